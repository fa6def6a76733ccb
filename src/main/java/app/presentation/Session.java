package app.presentation;

import viewmodels.IssueSelection;

/** The user's current session state: the selection the visible list is editing. */
public class Session {
    private IssueSelection selection;

    /**
     * Replaces any earlier selection; passing null clears it.
     */
    public void setSelection(IssueSelection selection) {
        this.selection = selection;
    }
}
