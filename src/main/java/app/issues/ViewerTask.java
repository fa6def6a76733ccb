package app.issues;

import errors.ErrorMessage;
import model.IssueResponse;

/**
 * A runnable task that loads issue data for one viewer type and reports progress through Listener.
 */
public interface ViewerTask extends Runnable, TitleProvider {

    interface Listener {

        void onFinish();

        void onCancel();

        void onError(ErrorMessage error);

        void onSuccess(IssueResponse data);

        void onStart();

        void onUpdate(IssueResponse data);
    }

    /**
     * ignoreCache asks for a fresh load rather than cached data.
     */
    void load(int viewerType, Listener listener, boolean ignoreCache);

    void setListener(int viewerType, Listener listener);

    void destroy();

    void reset();

    void refresh();
}
