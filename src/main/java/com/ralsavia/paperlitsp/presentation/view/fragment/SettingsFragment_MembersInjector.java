/*
 * Copies each injected dependency straight into the matching field of a SettingsFragment. The
 * private constructor blocks instances, so the static method is the only way in.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;
import cache.DataCache;
import push.PushManager;

/** Sets the fragment's injected fields, in the form of Dagger's members injectors. */
public final class SettingsFragment_MembersInjector {
  private SettingsFragment_MembersInjector() {
  }

  /**
   * This is plain field assignment with no null checks, so whatever is passed, null included,
   * lands on the fragment; the ItemBinder goes into themeManager.
   */
  public static void injectMembers(SettingsFragment instance, DataCache dataCache,
      LocalBroadcastManager broadcastManager, PushManager pushManager, AppConfiguration configuration,
      ItemBinder themeManager) {
    instance.dataCache = dataCache;
    instance.broadcastManager = broadcastManager;
    instance.pushManager = pushManager;
    instance.configuration = configuration;
    instance.themeManager = themeManager;
  }
}
