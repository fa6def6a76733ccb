/*
 * Stand-in for the billing library's Price (com.ralsavia.billing, outside code that cannot be had here): a
 * store price of one product. Only the members the app calls.
 */
package com.ralsavia.billing;

public class Price {
    private final String itemName;
    private final String amount;
    private final String currency;

    public Price(String itemName, String amount, String currency) {
        this.itemName = itemName;
        this.amount = amount;
        this.currency = currency;
    }

    public String getItemName() {
        return itemName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
