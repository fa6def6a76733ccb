/*
 * An empty class; it holds no data and defines no behaviour.
 */
package app.presentation;

public class PublicationModel {
}
