/*
 * Runs a paged load on its own thread pool, forwarding each page to a LoadingTask and reporting
 * completion once enough pages are counted. start() builds the pool and submits an
 * InitialPageTask. Pages then arrive through onPage, which forwards them and calls dispatchNext to
 * either finish or run the next task queued in pendingTasks. The completion counter, the total and
 * the pending list are set from outside through incrementCompleted, setTotalCount and
 * setPendingTasks.
 */
package app.network;

import com.ralsavia.reader.util.JsonModel;

import logging.Logger;

import paging.InitialPageTask;
import paging.LoadingTask;
import paging.PageTask;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PaginatedApiCaller {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Three threads per processor for both core and maximum size, so a 4-core device runs up to 12
     * tasks at once while the unbounded queue holds the rest.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT * 3;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 3;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    private ThreadPoolExecutor executor;
    private ArrayList pendingTasks;
    private volatile AtomicInteger completedCount = new AtomicInteger(0);
    /**
     * Starts at 0, so a dispatchNext before setTotalCount sees completed >= total and reports
     * completion at once.
     */
    private int totalCount = 0;
    private LoadingTask listener;

    public PaginatedApiCaller(LoadingTask listener) {
        this.listener = listener;
    }

    private boolean isRunning() {
        return !(this.executor == null || this.executor.isShutdown() || this.executor.isTerminated() || this.executor.isTerminating());
    }

    // Finishes once all pages are done, otherwise schedules the next pending page
    private void dispatchNext() {
        // With a total of 5, completion fires once the counter reaches 5; until then pending tasks
        // are taken first in, first out.
        if (this.completedCount.get() >= this.totalCount) {
            this.listener.onComplete();
            this.executor.shutdown();
        } else if (this.pendingTasks != null && !this.pendingTasks.isEmpty()) {
            this.executor.execute((Runnable) this.pendingTasks.remove(0));
        }
    }

    public void cancel() {
        // Reports cancellation as an error.
        this.listener.onError(new java.util.concurrent.CancellationException("Paged call cancelled"));
        if (isRunning()) {
            this.executor.shutdownNow();
        }
    }

    public void onError(Exception exc) {
        this.listener.onError(exc);
    }

    public void start() {
        this.executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 60L, KEEP_ALIVE_UNIT, new LinkedBlockingQueue());
        // A call that fails never reaches the shutdown in dispatchNext, so idle threads end after
        // the keep-alive.
        this.executor.allowCoreThreadTimeOut(true);
        submit(new InitialPageTask(this, this.listener));
    }

    public void onPage(JsonModel jsonModel, int startIndex) {
        // onPage does not increment the counter; only incrementCompleted does, so the figure
        // passed on counts just the pages recorded before this call.
        int completed = this.completedCount.get();
        Logger.debug("PaginatedApiCaller -  - Call made. Start index: " + startIndex + ". Completed: " + completed + " of " + this.totalCount);
        this.listener.onPage(jsonModel, startIndex, completed, this.totalCount);
        dispatchNext();
    }

    public void submit(PageTask task) {
        this.executor.execute(task);
    }

    public int getMaxPoolSize() {
        return MAX_POOL_SIZE;
    }

    public void incrementCompleted() {
        this.completedCount.incrementAndGet();
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPendingTasks(ArrayList arrayList) {
        this.pendingTasks = arrayList;
    }
}
