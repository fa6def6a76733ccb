/*
 * Assigns already-built dependencies to the home activity's fields, one assignment per argument,
 * with no lookup or checks of its own. injectMembers fills the activity's own fields plus
 * appConfiguration and analytics, while injectTabBarPresenter sets the tab-bar presenter on its
 * own, so both must be called for every shown field to be filled.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import analytics.Dispatcher;
import app.config3.AppConfiguration;
import app.config3.ConfigurationManager;
import app.config3.ItemBinder;
import app.presentation.BottomTabBarPresenter;
import app.presentation.PageLoader;
import app.presentation.StartupPresenter;
import app.presentation2.IssueLayoutHelper;
import app.support.MenuController;
import cache.DataCache;
import content.ContentLoader;
import events.EventBus;
import events.PageTracker;
import intents.IntentHandler;
import navigation.IssueTarget;
import repository.PublicationRepository;
import session.HomeSessionController;

/** Sets the activity's injected fields and those of BaseNativeActivity, in the form of Dagger's members injectors. */
public final class PPNativeHomeActivity_MembersInjector {
  /**
   * The private constructor leaves only the static methods usable from other classes.
   */
  private PPNativeHomeActivity_MembersInjector() {
  }

  /**
   * Each argument goes to the field of the same name, except remoteConfig, which receives the
   * ItemBinder; a null argument is stored as null without complaint.
   */
  public static void injectMembers(PPNativeHomeActivity instance, IntentHandler intentHandler, DataCache dataCache,
      IssueLayoutHelper newsstandHelper, IssueTarget navigator, PublicationRepository publicationRepository,
      HomeSessionController sessionController, MenuController menuController, ConfigurationManager configurationManager,
      PageTracker pageTracker, PageLoader pageLoader, StartupPresenter startupPresenter, EventBus eventBus,
      ContentLoader contentLoader, ItemBinder remoteConfig, AppConfiguration appConfiguration, Dispatcher analytics) {
    instance.intentHandler = intentHandler;
    instance.dataCache = dataCache;
    instance.newsstandHelper = newsstandHelper;
    instance.navigator = navigator;
    instance.publicationRepository = publicationRepository;
    instance.sessionController = sessionController;
    instance.menuController = menuController;
    instance.configurationManager = configurationManager;
    instance.pageTracker = pageTracker;
    instance.pageLoader = pageLoader;
    instance.startupPresenter = startupPresenter;
    instance.eventBus = eventBus;
    instance.contentLoader = contentLoader;
    instance.remoteConfig = remoteConfig;
    // appConfiguration and analytics are BaseNativeActivity's protected fields, reachable here
    // because both classes share a package.
    instance.appConfiguration = appConfiguration;
    instance.analytics = analytics;
  }

  /**
   * Kept separate from injectMembers, so the tab-bar presenter can be set at a different moment
   * from the other fields.
   */
  public static void injectTabBarPresenter(PPNativeHomeActivity instance, BottomTabBarPresenter tabBarPresenter) {
    instance.tabBarPresenter = tabBarPresenter;
  }
}
