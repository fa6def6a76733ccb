/*
 * A class with no fields or methods, only the implicit default constructor.
 */
package app.account;

public class AccountManager {
}
