package storage;

import com.ralsavia.reader.model.issue.PPIssue;

import logging.Logger;

/**
 * Hears how loading an issue ended; by default only the failure is logged.
 */
public class IssueCallbackAdapter {
    public void onError(Exception e) {
        Logger.error("Issue not loaded: " + e.getMessage());
    }

    /**
     * Does nothing by default; subclasses override the outcome they need.
     */
    public void onSuccess(PPIssue issue) {
    }
}
