/*
 * Fulfils the loader contract for logout. load stores the listener and queues this object on the
 * background executor. run then calls service.logout() and posts the outcome to the listener
 * through the main-thread executor.
 */
package app.issues;

import app.network.RalsaviaService;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/** Logs the user out of the API session, off the main thread; the listener hears on the main thread. */
public class AccountLogout implements IssueLoader {
    private final RalsaviaService service;
    private final BackgroundExecutor background;
    private final MainThreadExecutor mainThread;
    private IssueLoadListener listener;

    public AccountLogout(RalsaviaService service, BackgroundExecutor background, MainThreadExecutor mainThread) {
        this.service = service;
        this.background = background;
        this.mainThread = mainThread;
    }

    @Override
    public void load(IssueLoadListener listener) {
        this.listener = listener;
        background.execute(this);
    }

    @Override
    public void run() {
        // Copied to a local so a later load() cannot redirect this run's result.
        IssueLoadListener target = listener;
        try {
            // Any exception thrown here skips the success post and goes to the catch below
            // instead.
            service.logout();
            mainThread.post(target::onSuccess);
        } catch (Exception e) {
            // The exception is adapted to ErrorMessage by a method reference, so its message is
            // read only when the listener asks for it.
            mainThread.post(() -> target.onError(e::getMessage));
        }
    }
}
