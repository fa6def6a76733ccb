/*
 * An empty class; it declares no state and no behaviour.
 */
package app.presentation;

public class TransactionModel {
}
