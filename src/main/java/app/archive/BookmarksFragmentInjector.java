/*
 * Static setters that write each dependency straight into BookmarksFragment's package-private
 * fields; sharing its package is what gives them that access. Each setter only stores its
 * argument, so a second call replaces the earlier value. The fragment's onCreateView reads these
 * fields, so they must be set before it runs.
 */
package app.archive;

import app.config3.ItemBinder;
import app.presentation.Session;
import app.presentation2.IssueLayoutHelper;

import stores.Store;

import navigation.IssueTarget;

import repository.PublicationRepository;

public abstract class BookmarksFragmentInjector {
    public static void injectStore(BookmarksFragment fragment, Store store) {
        fragment.store = store;
    }

    public static void injectSession(BookmarksFragment fragment, Session session) {
        fragment.session = session;
    }

    public static void injectItemBinder(BookmarksFragment fragment, ItemBinder itemBinder) {
        fragment.itemBinder = itemBinder;
    }

    public static void injectIssueTarget(BookmarksFragment fragment, IssueTarget issueTarget) {
        fragment.issueTarget = issueTarget;
    }

    public static void injectPublicationRepository(BookmarksFragment fragment, PublicationRepository repository) {
        fragment.publicationRepository = repository;
    }

    public static void injectLayoutHelper(BookmarksFragment fragment, IssueLayoutHelper layoutHelper) {
        fragment.layoutHelper = layoutHelper;
    }
}
