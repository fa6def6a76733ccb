/*
 * Keeps the configuration, item binder, router and issue target given at construction. The
 * settings, navigator, subscription presenter and bundle loader fields are package-visible and
 * stay null until they are assigned. It overrides none of the Presenter lifecycle defaults.
 */
package app.presentation;

import com.ralsavia.reader.util.ReaderSettings;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;
import navigation.IssueTarget;
import routing.Dispatcher;
import subscription.presenter.SubscriptionPresenter;

/** The reader screen's presenter: the reader's settings, navigation, subscription panel and product bundles. */
public class ReaderPresenter implements Presenter {
    final AppConfiguration configuration;
    final ItemBinder itemBinder;
    final Dispatcher router;
    final IssueTarget target;
    ReaderSettings settings;
    ReaderNavigator navigator;
    SubscriptionPresenter subscriptionPresenter;
    ProductBundlesLoader productBundlesLoader;

    public ReaderPresenter(AppConfiguration configuration, ItemBinder itemBinder, Dispatcher router, IssueTarget target) {
        this.configuration = configuration;
        this.itemBinder = itemBinder;
        this.router = router;
        this.target = target;
    }
}
