/*
 * Receives a publication's issues with their payload, or a bare error signal.
 */
package app.issues;

import model.IssuesPayload;

import java.util.List;

public interface IssuesCallback {

    void onIssuesLoaded(String publicationId, IssuesPayload payload, List issues);

    void onError();
}
