package app.inject;

import app.config3.ItemBinder;
import app.presentation2.IssueLayoutHelper;

/**
 * Something that Injector fills with the theming binder and the layout helper.
 */
public class InjectionTarget {
    /**
     * Public, so Injector fills it by plain assignment; it stays null until then.
     */
    public ItemBinder itemBinder;
    public IssueLayoutHelper issueLayoutHelper;
}
