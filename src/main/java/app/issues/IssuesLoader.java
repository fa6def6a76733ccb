package app.issues;

import content.ContentSource;

interface IssuesLoader {

    /**
     * Results go to the given callback, including the empty case.
     */
    void loadIssues(String publicationId, ContentSource.IssuesResultCallback callback);

}
