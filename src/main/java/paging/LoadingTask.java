package paging;

import com.ralsavia.reader.util.JsonModel;

/** What a PaginatedApiCaller loads and whom it tells: one page by its start index, each page, the end or a failure. */
public interface LoadingTask {
    /**
     * startIndex is the item offset: 0 for the first page, then multiples of its size.
     */
    JsonModel loadPage(int startIndex);

    void onPage(JsonModel page, int startIndex, int completed, int total);

    void onError(Exception exc);

    void onComplete();
}
