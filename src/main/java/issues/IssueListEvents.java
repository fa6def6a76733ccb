package issues;

import app.issues.IssueListListener;
import app.network.RalsaviaService;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/** Loads one product bundle (by id) from the API, off the main thread; the callback hears on the main thread. */
public class IssueListEvents implements IssueListListener {
    private final RalsaviaService service;
    private final BackgroundExecutor background;
    private final MainThreadExecutor mainThread;
    private int index;
    private IssueResultCallback callback;

    public IssueListEvents(RalsaviaService service, BackgroundExecutor background, MainThreadExecutor mainThread) {
        this.service = service;
        this.background = background;
        this.mainThread = mainThread;
    }

    @Override
    public void onResult(int index, IssueResultCallback callback) {
        // Overwritten by each call; a call made before the previous run reads them replaces its
        // index and callback.
        this.index = index;
        this.callback = callback;
        background.execute(this);
    }

    @Override
    public void run() {
        // Read once, so this run's answer goes to the callback it read.
        IssueResultCallback target = callback;
        try {
            model.IssueUpdate update = service.getIssueInfo(index);
            mainThread.post(() -> target.onUpdated(update));
        } catch (Exception e) {
            // Any exception becomes an ErrorMessage, whose text is null when the exception has
            // none.
            mainThread.post(() -> target.onError(e::getMessage));
        }
    }
}
