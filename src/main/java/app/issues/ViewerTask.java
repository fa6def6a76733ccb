package app.issues;

import errors.ErrorMessage;
import model.IssueResponse;

/**
 * A runnable task that loads issue data for one viewer type and reports progress through Callback.
 */
public interface ViewerTask extends Runnable, TitleProvider {

    interface Callback {

        void onRefreshRequested();

        void onShowErrorView();

        void onError(ErrorMessage error);

        void onLoaded(IssueResponse data);

        void onNoFeedList();

        void onPageUpdated(IssueResponse data);

        /** A refresh found the feed unchanged. */
        void onUnchanged();
    }

    /**
     * ignoreCache asks for a fresh load rather than cached data.
     */
    void load(int viewerType, Callback listener, boolean ignoreCache);

    void setListener(int viewerType, Callback listener);

    void destroy();

    void reset();

    void refresh();
}
