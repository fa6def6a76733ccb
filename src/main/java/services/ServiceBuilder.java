/*
 * An empty class, with no fields, constructors or methods declared.
 */
package services;

public class ServiceBuilder {
}
