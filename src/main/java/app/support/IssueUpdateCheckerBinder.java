/*
 * Assigns the package-private updateSource field of an IssueUpdateChecker from outside that class.
 */
package app.support;

import http.HttpResponse;

public abstract class IssueUpdateCheckerBinder {

    public static void setUpdateSource(IssueUpdateChecker target,
                                       HttpResponse source) {
        target.updateSource = source;
    }

}
