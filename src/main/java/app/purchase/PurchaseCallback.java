/*
 * An empty class; it declares no fields, constructors or methods.
 */
package app.purchase;

public class PurchaseCallback {
}
