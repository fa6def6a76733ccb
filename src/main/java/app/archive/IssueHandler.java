package app.archive;

import android.os.Bundle;

import com.ralsavia.paperlitsp.presentation.view.fragment.IssueDetailsFragment;
import com.ralsavia.reader.model.IssueModel;

import app.config3.AppConfiguration;
import settings.SettingsStore;
import states.IssueState;

/** Decides whether a broadcast's extras concern the issue on the details screen, and the state they give it. */
public abstract class IssueHandler {
    /** The handlers decide from the extras and the issue alone. */
    public IssueHandler(IssueDetailsFragment fragment, AppConfiguration config, SettingsStore store) {
    }

    /**
     * The constructor keeps none of its arguments, so subclasses hold whatever state this returns.
     */
    public abstract IssueState getState();

    /**
     * Called with each broadcast's extras and the issue on screen.
     */
    public abstract boolean matches(Bundle extras, IssueModel issue);
}
