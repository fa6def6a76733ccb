/*
 * Stand-in for the billing library's TransactionRegistrationRequestData (outside code that cannot be had
 * here): one store purchase to register with the backend. Only the members the app calls.
 */
package com.ralsavia.billing.registration;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionRegistrationRequestData {
    private final String userId;
    private final String productId;
    private final String purchaseToken;

    public TransactionRegistrationRequestData(String userId, String productId, String purchaseToken) {
        this.userId = userId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("userId", userId).put("productId", productId).put("purchaseToken", purchaseToken);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
