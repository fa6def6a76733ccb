/*
 * Stand-in for the billing library's TransactionResult (outside code that cannot be had here): the outcome of
 * one transaction registration. Only the members the app calls.
 */
package com.ralsavia.billing.services;

import com.ralsavia.billing.registration.TransactionRegistrationRequestData;
import com.ralsavia.paperlitcore.api.ApiResponseStatus;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;

public class TransactionResult {
    public final TransactionRegistrationRequestData request;
    public final PurchasedTransactionList transactions;
    public final ApiResponseStatus status;

    public TransactionResult(TransactionRegistrationRequestData request, PurchasedTransactionList transactions, ApiResponseStatus status) {
        this.request = request;
        this.transactions = transactions;
        this.status = status;
    }
}
