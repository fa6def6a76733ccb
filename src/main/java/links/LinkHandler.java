package links;

import androidx.fragment.app.FragmentActivity;

/** Opens a link on an activity; false when the link could not be opened. */
public interface LinkHandler {
    /**
     * A false return leaves the link to the caller.
     */
    boolean openLink(FragmentActivity activity, String link);
}
