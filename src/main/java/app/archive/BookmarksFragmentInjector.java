package app.archive;

import app.config3.ItemBinder;
import app.presentation.Session;
import app.presentation2.IssueLayoutHelper;

import stores.Store;

import navigation.IssueTarget;

import repository.PublicationRepository;

/**
 * Static setters that fill BookmarksFragment's package-visible dependency fields. They must run
 * before onCreate, which uses session.
 */
public abstract class BookmarksFragmentInjector {
    public static void injectStore(BookmarksFragment fragment, Store store) {
        fragment.store = store;
    }

    public static void injectSession(BookmarksFragment fragment, Session session) {
        fragment.session = session;
    }

    public static void injectNavigator(BookmarksFragment fragment, ItemBinder navigator) {
        fragment.itemBinder = navigator;
    }

    public static void injectPaywall(BookmarksFragment fragment, IssueTarget paywall) {
        fragment.issueTarget = paywall;
    }

    public static void injectSubscriptions(BookmarksFragment fragment, PublicationRepository repository) {
        fragment.publicationRepository = repository;
    }

    public static void injectPermissions(BookmarksFragment fragment, IssueLayoutHelper loader) {
        fragment.layoutHelper = loader;
    }
}
