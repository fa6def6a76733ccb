/*
 * A class with no fields or methods, only the implicit default constructor.
 */
package app.archive;

public class AccountModel {
}
