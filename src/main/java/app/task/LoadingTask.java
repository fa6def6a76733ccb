/*
 * Maps the paging.LoadingTask callbacks onto the item loaders' names through default methods.
 * loadPage calls fetch, onPage calls onPageLoaded with the same arguments, onError calls onFailed
 * and onComplete calls onFinished. Implementers therefore supply only the four new methods.
 */
package app.task;

import com.ralsavia.reader.util.JsonModel;

/** A paged load in the item loaders' words; a PaginatedApiCaller drives it under paging.LoadingTask's. */
public interface LoadingTask extends paging.LoadingTask {
    JsonModel fetch(int startIndex);

    void onPageLoaded(JsonModel page, int startIndex, int completed, int total);

    void onFailed(Exception error);

    void onFinished();

    @Override
    default JsonModel loadPage(int startIndex) {
        return fetch(startIndex);
    }

    @Override
    default void onPage(JsonModel page, int startIndex, int completed, int total) {
        onPageLoaded(page, startIndex, completed, total);
    }

    @Override
    default void onError(Exception exc) {
        onFailed(exc);
    }

    @Override
    default void onComplete() {
        onFinished();
    }
}
