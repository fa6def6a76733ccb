/*
 * Registers a purchase transaction by paging through the service's purchase lookup, then reports
 * one combined result. run() turns the request into JSON and starts a PaginatedApiCaller. Its
 * listener, the inner PageListener, loads each page through RalsaviaService.parsePurchases and
 * folds the pages into one list. When the caller reports completion or an error, the listener
 * marks the task done and passes the callback a TransactionResult built from the request, the
 * merged list and a success or failure status. The done flag is the only state the task and its
 * listener share.
 */
package app.billing;

import com.ralsavia.billing.registration.TransactionRegistrationRequestData;
import com.ralsavia.billing.services.TransactionResult;
import com.ralsavia.paperlitcore.api.ApiResponseStatus;
import com.ralsavia.paperlitcore.domain.PurchasedTransactionList;
import com.ralsavia.reader.util.JsonModel;

import app.network.PaginatedApiCaller;
import app.network.RalsaviaService;

import paging.LoadingTask;

import org.json.JSONObject;

public class TransactionRegistrationTask implements Runnable {
    private final RalsaviaService service;
    private final TransactionRegistrationRequestData request;
    private final TransactionCallback callback;
    /**
     * Set only by PageListener once the paged call has finished or failed; after that run() skips
     * the work, so a finished task does not register again.
     */
    private boolean done;

    public TransactionRegistrationTask(RalsaviaService service, TransactionRegistrationRequestData request, TransactionCallback callback) {
        this.done = false;
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    private boolean isDone() {
        return this.done;
    }

    private void deliverResult(ApiResponseStatus apiResponseStatus, PurchasedTransactionList purchasedTransactionList) {
        // A null callback is allowed; the result is then not built and nothing is reported.
        if (this.callback != null) {
            TransactionResult transactionResult = new TransactionResult(this.request, purchasedTransactionList, apiResponseStatus);
            this.callback.onResult(transactionResult);
        }
    }

    void notifyResult(ApiResponseStatus apiResponseStatus, PurchasedTransactionList purchasedTransactionList) {
        deliverResult(apiResponseStatus, purchasedTransactionList);
    }

    void setDone(boolean done) {
        this.done = done;
    }

    RalsaviaService getService() {
        return this.service;
    }

    private void registerTransaction() {
        JSONObject requestJson = this.request.toJson();
        new PaginatedApiCaller(new PageListener(requestJson)).start();
    }

    @Override
    public void run() {
        if (!this.done) {
            registerTransaction();
        }
    }

    @Override
    public String toString() {
        return super.toString() + " // hasDone: " + isDone();
    }

    private class PageListener implements LoadingTask {
        private final JSONObject requestJson;
        private PurchasedTransactionList purchases;

        PageListener(JSONObject requestJson) {
            this.requestJson = requestJson;
        }

        @Override
        public void onPage(JsonModel jsonModel, int startIndex, int completed, int total) {
            // The cast assumes each page is the PurchasedTransactionList that loadPage returned.
            mergePage((PurchasedTransactionList) jsonModel, startIndex, completed, total);
        }

        @Override
        public void onError(Exception exc) {
            String message = exc.getMessage();
            TransactionRegistrationTask.this.setDone(true);
            // purchases holds whatever pages were merged before the failure, or null if none were;
            // the exception's message becomes the status text.
            TransactionRegistrationTask.this.notifyResult(new ApiResponseStatus(false, message), this.purchases);
        }

        @Override
        public void onComplete() {
            TransactionRegistrationTask.this.setDone(true);
            TransactionRegistrationTask.this.notifyResult(new ApiResponseStatus(true, null), this.purchases);
        }

        public void mergePage(PurchasedTransactionList purchasedTransactionList, int startIndex, int completed, int total) {
            if (this.purchases == null) {
                // The first page's list becomes the accumulator, and later pages are appended onto
                // that same object.
                this.purchases = purchasedTransactionList;
            } else {
                this.purchases.append(purchasedTransactionList);
            }
        }

        @Override
        public PurchasedTransactionList loadPage(int startIndex) {
            return TransactionRegistrationTask.this.getService().parsePurchases(this.requestJson, startIndex);
        }
    }
}
