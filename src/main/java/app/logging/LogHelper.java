/*
 * A static-only helper with a private constructor that logs an issue's publication id, id and
 * update date.
 */
package app.logging;

import com.ralsavia.reader.model.issue.PPIssue;

import logging.Logger;

/**
 * Logs the state of app objects.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logIssue(PPIssue issue) {
        Logger.debug("Issue " + issue.getPublicationId() + "/" + issue.getId() + " updated " + issue.getUpdateDate());
    }
}
