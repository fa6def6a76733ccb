/*
 * Contract for loading a publication's issues and reporting loads, refreshes, no-change results
 * and errors to an IssuesListener. It also exposes the publication id and sync and refresh
 * triggers.
 */
package app.issues;

import model.IssuesPayload;
import errors.ErrorMessage;

import java.util.List;

public interface IssuesPresenter extends Runnable, TitleProvider {

    void loadIssues(String id, IssuesListener listener);

    void execute();

    void useRemoteLoader();

    String getPublicationId();

    void reload();

    void startSync();

    void attachCallback(IssuesListener issuesCallback);

    void requestRefresh();

    /**
     * Initial-load and refresh outcomes have separate callbacks. onNoChanges and onRefreshError
     * carry no data.
     */
    interface IssuesListener {
        void onError(ErrorMessage message);

        void onIssuesLoaded(String publicationId, IssuesPayload payload, List issues);

        void onNoChanges();
        
        void onIssuesRefreshed(String publicationId, IssuesPayload payload, List issues);

        void onRefreshError();
    }

}
