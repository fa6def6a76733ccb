/*
 * A public class with no members. DaggerAppComponent2.getBillingClient hands out a new instance on
 * every call.
 */
package app.data;

public class BillingClient {
}
