/*
 * Static helpers that assign a binder and a layout helper straight into an InjectionTarget's
 * fields, replacing any value already set.
 */
package app.inject;

import app.config3.ItemBinder;

import app.presentation2.IssueLayoutHelper;

public abstract class Injector {

    public static void injectItemBinder(InjectionTarget instance, ItemBinder itemBinder) {
        instance.itemBinder = itemBinder;
    }

    public static void injectIssueLayoutHelper(InjectionTarget instance, IssueLayoutHelper issueLayoutHelper) {
        instance.issueLayoutHelper = issueLayoutHelper;
    }
}
