/*
 * Binds SettingsFragment's twenty annotated view fields to the views of the inflated settings
 * layout by id, and clears them again in unbind. No listeners are attached here, because the
 * fragment sets its own click and toggle handlers after binding.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavia.reader.view.PPWebView;

import it.hearst.cosmopolitan.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide all twenty views. The field name in the message shows which one failed.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.settings_container, "field 'settingsContainer'", RelativeLayout.class);
    // loader and separator are bound as plain View with no type cast, so any view type under these
    // ids satisfies them.
    target.loader = Utils.findRequiredView(source, R.id.loading_progress, "field 'loader'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.powerByLogo = Utils.findRequiredViewAsType(source, R.id.logo_small, "field 'powerByLogo'", ImageView.class);
    target.pushIcon = Utils.findRequiredViewAsType(source, R.id.push_icon, "field 'pushIcon'", ImageView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'pushSwitch'", Switch.class);
    target.librariesIcon = Utils.findRequiredViewAsType(source, R.id.libraries_icon, "field 'librariesIcon'", ImageView.class);
    target.librariesInfo = Utils.findRequiredViewAsType(source, R.id.tv_libraries_info, "field 'librariesInfo'", TextView.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'privacyLayout'", LinearLayout.class);
    target.termsLayout = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'termsLayout'", LinearLayout.class);
    target.privacyIcon = Utils.findRequiredViewAsType(source, R.id.privacy_icon, "field 'privacyIcon'", ImageView.class);
    target.termsIcon = Utils.findRequiredViewAsType(source, R.id.terms_icon, "field 'termsIcon'", ImageView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    // Typed as PPWebView, so a plain WebView under this id would fail the type check.
    target.settingsWebView = Utils.findRequiredViewAsType(source, R.id.settings_webview, "field 'settingsWebView'", PPWebView.class);
    target.separator = Utils.findRequiredView(source, R.id.last_separator, "field 'separator'");
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTextView'", TextView.class);
    target.deviceIdTextView = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceIdTextView'", TextView.class);
  }

  /**
   * Clears the fields so the fragment no longer holds the views; reading them afterwards gives
   * null.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws IllegalStateException rather than returning quietly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.close = null;
    target.settingsContainer = null;
    target.loader = null;
    target.logo = null;
    target.powerByLogo = null;
    target.pushIcon = null;
    target.tvPush = null;
    target.pushSwitch = null;
    target.librariesIcon = null;
    target.librariesInfo = null;
    target.privacyLayout = null;
    target.termsLayout = null;
    target.privacyIcon = null;
    target.termsIcon = null;
    target.tvPrivacy = null;
    target.tvTerms = null;
    target.settingsWebView = null;
    target.separator = null;
    target.versionTextView = null;
    target.deviceIdTextView = null;
  }
}
