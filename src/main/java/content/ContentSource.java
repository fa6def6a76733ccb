package content;

import com.ralsavia.reader.model.PPArchivedIssue;

import java.util.List;

import errors.ErrorMessage;
import model.Document;
import model.IssueBundle;
import model.IssuesPayload;

/**
 * The app's content: the bundle of publications with its pages, and each publication's issues. Issue lists
 * come with the issues stored on the device.
 */
public interface ContentSource {

    /**
     * Loads the issues of one publication; the answer goes to the callback.
     */
    void loadIssues(String publicationId, String issueId, Callback callback);

    void fetch(ContentCallback callback);

    void fetchBundle(Listener listener);

    /** The bundle loaded last, or null before the first load. */
    IssueBundle getCachedBundle();

    /** Forgets the loaded bundle, so the next load asks the backend again. */
    void prepare();

    void addLoadListener(LoadListener listener);

    /**
     * PublicationLoader rebuilds the home's toolbar on onUpdated and onChanged alike, and also
     * treats onError as the end of the load.
     */
    void addIssueListener(IssueListener listener);

    /**
     * Hears one publication's issues, with the issues stored on the device, or an error.
     */
    interface Callback {
        void onIssuesLoaded(String publicationId, IssuesPayload payload, List<PPArchivedIssue> archive);

        void onError(ErrorMessage error);
    }

    interface IssuesPageCallback extends Callback {
    }

    interface IssuesResultCallback extends Callback {
        void onMoreIssues(String publicationId, IssuesPayload payload, List archive);

        void onEmpty();
    }

    interface Listener {
        void onError(ErrorMessage error);

        void onLoaded(IssueBundle bundle);

        void onFinished(IssueBundle bundle);
    }

    interface LoadListener {
        void onError(ErrorMessage error);

        void onPageLoaded(Document page);

        void onRefreshed(Document page);
    }

    interface IssueListener {
        void onError(ErrorMessage error);

        void onUpdated(IssueBundle bundle);

        void onChanged(IssueBundle bundle);
    }
}
