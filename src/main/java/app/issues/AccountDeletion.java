/*
 * Fulfils the refresher contract by sending one deleteAccount request through ApiRequest. refresh
 * stores the listener and runs at once. The result goes to onSuccess when no error comes back,
 * otherwise to onError.
 */
package app.issues;

import android.content.Context;

import app.network.RalsaviaService;

/** Deletes the signed-in user's account through the API. */
public class AccountDeletion implements IssueRefresher {
    private final RalsaviaService service;
    private final Context context;
    private IssueRefreshListener listener;

    public AccountDeletion(RalsaviaService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void refresh(IssueRefreshListener listener) {
        this.listener = listener;
        run();
    }

    @Override
    public void run() {
        // Captured into a local so this request reports to the listener stored when it started,
        // even if refresh is called again before the answer arrives.
        IssueRefreshListener target = listener;
        ApiRequest.send(service, context, error -> {
            if (error == null) {
                target.onSuccess();
            } else {
                target.onError(error);
            }
        }, "action", "deleteAccount");
    }
}
