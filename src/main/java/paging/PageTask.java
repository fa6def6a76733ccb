package paging;

import app.network.PaginatedApiCaller;

import com.ralsavia.reader.util.JsonModel;

/** Loads one page on the caller's pool and hands it over; pages are handed over one at a time. */
public class PageTask implements Runnable {
    final PaginatedApiCaller caller;
    final LoadingTask task;
    private final int startIndex;

    public PageTask(PaginatedApiCaller caller, LoadingTask task, int startIndex) {
        this.caller = caller;
        this.task = task;
        this.startIndex = startIndex;
    }

    @Override
    public void run() {
        try {
            JsonModel page = task.loadPage(startIndex);
            // The caller's lock keeps the completed count and onPage in step across pool threads,
            // one page at a time.
            synchronized (caller) {
                caller.incrementCompleted();
                caller.onPage(page, startIndex);
            }
        } catch (Exception e) {
            // A failed page goes to onError and is not counted as completed.
            caller.onError(e);
        }
    }
}
