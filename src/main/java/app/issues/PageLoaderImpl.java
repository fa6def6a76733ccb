package app.issues;

import app.network.RalsaviaService;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;

/**
 * The page loader IssueListerProvider builds; nothing calls it.
 */
public class PageLoaderImpl implements PageLoadInteractor {
    /**
     * The constructor keeps none of its arguments.
     */
    public PageLoaderImpl(BackgroundExecutor executor, MainThreadExecutor mainThread, RalsaviaService service) {
    }
}
