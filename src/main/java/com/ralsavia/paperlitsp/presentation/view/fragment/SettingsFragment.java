/*
 * Shows the settings dialog: a push-notification switch saved in SharedPreferences, links to the
 * licenses, privacy and terms pages, two logos, the app version and the device id. Injected
 * objects supply the push manager, configuration, cached drawables and theme binder. onCreateView
 * uses all of them, so injection runs right after the views are bound and before any setup. Pages
 * open in an embedded WebView that slides in over the settings container, and back press slides it
 * out again before dismissing. Theme bindings made in applyTheme are removed one by one in
 * onDestroy.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavia.reader.util.PPUtilities;
import com.ralsavia.reader.view.PPWebView;

import cache.DataCache;

import app.config3.AppConfiguration;
import app.config3.ItemBinder;

import device.DeviceManager;

import app.support.AppInjector;

import push.PushManager;

import app.archive.ModalDialogFragment;

import it.hearst.cosmopolitan.R;

public class SettingsFragment extends ModalDialogFragment {
    @BindView(R.id.close) ImageView close;
    @BindView(R.id.settings_container) RelativeLayout settingsContainer;
    @BindView(R.id.loading_progress) View loader;

    @BindView(R.id.logo) ImageView logo;
    @BindView(R.id.logo_small) ImageView powerByLogo;
    @BindView(R.id.push_icon) ImageView pushIcon;
    @BindView(R.id.tv_push) TextView tvPush;
    @BindView(R.id.switch_push) Switch pushSwitch;
    @BindView(R.id.libraries_icon) ImageView librariesIcon;
    @BindView(R.id.tv_libraries_info) TextView librariesInfo;

    @BindView(R.id.ll_privacy) LinearLayout privacyLayout;
    @BindView(R.id.ll_terms) LinearLayout termsLayout;
    @BindView(R.id.privacy_icon) ImageView privacyIcon;
    @BindView(R.id.terms_icon) ImageView termsIcon;
    @BindView(R.id.tv_privacy) TextView tvPrivacy;
    @BindView(R.id.tv_terms) TextView tvTerms;

    @BindView(R.id.settings_webview) PPWebView settingsWebView;
    @BindView(R.id.last_separator) View separator;

    @BindView(R.id.tv_version) TextView versionTextView;
    @BindView(R.id.device_id) TextView deviceIdTextView;

    @Inject DataCache dataCache;
    @Inject LocalBroadcastManager broadcastManager;
    @Inject PushManager pushManager;
    @Inject AppConfiguration configuration;
    @Inject ItemBinder themeManager;
    /**
     * Root view kept so that onDestroy can remove the background binding applyTheme placed on it.
     */
    private View contentView;

    private void onCloseClicked(View view){
        dismiss();
    }

    /**
     * Applies minVisibility when the animation starts and maxVisibility when it ends. The fill
     * flags keep the first and last frames applied outside the run, so the view does not jump back
     * to its untransformed position.
     */
    private void animateVisibility( View view,  int animation,  final int minVisibility,  final int maxVisibility){
        Animation anim = AnimationUtils.loadAnimation(getContext(), animation);

        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        anim.setFillBefore(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart( Animation animation) {
                view.setVisibility(minVisibility);
            }

            @Override
            public void onAnimationEnd( Animation animation) {
                view.setVisibility(maxVisibility);
            }

            @Override
            public void onAnimationRepeat( Animation animation) {

            }
        });

        view.startAnimation(anim);
    }

    /**
     * Reads the same preference file that savePreference writes. A missing key gives true, so push
     * shows as on until the user turns it off; false comes back only when no preferences object is
     * returned.
     */
    private boolean getBooleanPreference(String preference) {
        SharedPreferences prefs = getContext().getSharedPreferences("settings.preferences.key", Context.MODE_PRIVATE);
        boolean value = false;

        if (prefs != null){
            value = prefs.getBoolean(preference,  true);
        }

        return value;
    }

    /**
     * Loading a blank page replaces the shown page before the panel slides away. The container
     * goes from INVISIBLE to VISIBLE while the WebView goes from VISIBLE to GONE, the reverse of
     * loadPage.
     */
    private void hideWebView() {
        settingsWebView.loadUrl("about:blank");
        animateVisibility(settingsContainer, R.anim.settings_slide_in_to_right, View.INVISIBLE, View.VISIBLE);
        animateVisibility(settingsWebView, R.anim.settings_slide_out_to_right, View.VISIBLE, View.GONE);
    }

    /**
     * The final visibility is set when the animation ends, so this reflects the last slide that
     * finished.
     */
    private boolean isWebViewVisible(){
        return settingsWebView.getVisibility() == View.VISIBLE;
    }

    /**
     * The state goes to the push manager first, then is stored under the key that setupPush reads
     * back.
     */
    private void onPushToggled(CompoundButton compoundButton, boolean state) {
        pushManager.setPushEnabled(state);
        savePreference(state, "settings.preferences.push.enabled");
    }

    private void openLicenses(View view) {
        String url = "https://static.example/licenses/licenses_android.html";

        loadPage(url);
    }

    /**
     * Starts the load and both slide animations together. The WebView goes from GONE to VISIBLE,
     * and the settings panel from VISIBLE to INVISIBLE, so the panel keeps its layout space.
     */
    private void loadPage(String url) {
        settingsWebView.loadUrl(url);
        animateVisibility(settingsContainer, R.anim.settings_slide_out_to_left, View.VISIBLE, View.INVISIBLE);
        animateVisibility(settingsWebView, R.anim.settings_slide_in_to_left, View.GONE, View.VISIBLE);
    }

    /**
     * A URL ending in "pdf" is wrapped in an embedded viewer page: a link ending in policy.pdf,
     * for example, becomes that page's url parameter. The check is case-sensitive, so a URL ending
     * in .PDF is loaded as is.
     */
    private void openPrivacy(View view) {
        String url = configuration.getPrivacyUrl();

        if (url.endsWith("pdf")){
            url = "http://docs.google.com/gview?embedded=true&url=" + url;
        }

        loadPage(url);
    }

    /**
     * Handles PDF links the same way as openPrivacy, but uses the terms URL.
     */
    private void openTerms(View view) {
        String url = configuration.getTermsUrl();

        if (url.endsWith("pdf")){
            url = "http://docs.google.com/gview?embedded=true&url=" + url;
        }

        loadPage(url);
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so
     * getBooleanPreference sees the new value immediately.
     */
    private void savePreference(boolean state, String preference) {
        SharedPreferences prefs = getContext().getSharedPreferences("settings.preferences.key", Context.MODE_PRIVATE);
        if (prefs != null){
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(preference, state);
            editor.apply();
        }
    }

    /**
     * A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
     * another app; JavaScript and DOM storage are both enabled.
     */
    private void setupWebView() {
        settingsWebView.getSettings().setJavaScriptEnabled(true);
        settingsWebView.getSettings().setDomStorageEnabled(true);
        settingsWebView.setWebViewClient(new WebViewClient());
    }

    /**
     * getDimension returns pixels as a float and the cast truncates it, so 40.7 becomes 40. The
     * drawable is then looked up by name and that height.
     */
    private void loadHeaderLogo(int size, ImageView icon) {
        int logoHeightPx = (int)getResources().getDimension(size);

        Drawable drawable = dataCache.getDrawable("newsstand-header-logo", logoHeightPx );

        icon.setImageDrawable(drawable);
    }

    private void loadPoweredByLogo(int size, ImageView icon) {
        int logoHeightPx = (int)getResources().getDimension(size);

        Drawable drawable = dataCache.getDrawable("powered_by_logo", logoHeightPx );

        icon.setImageDrawable(drawable);
    }

    private void setupLibraries() {
        tintImage(librariesIcon, R.color.primary_tint_color_1);

        View.OnClickListener mClickListener = this::openLicenses;

        librariesIcon.setOnClickListener(mClickListener);
        librariesInfo.setOnClickListener(mClickListener);
    }

    private void applyTheme( View contentView) {
        // Skipped entirely when no theme binder was injected. onDestroy makes the same check, so
        // bindings and removals stay paired.
        if (themeManager == null) return;

        // Every view bound here must also be removed in onDestroy, so adding a binding means
        // adding its removal there.
        themeManager.bindBackground(R.string.key_primary_background_color_1, contentView);
        themeManager.bindTextColor(R.string.key_primary_tint_color_1, tvPush);
        themeManager.bindImageTint(R.string.key_primary_tint_color_1, pushIcon);
        themeManager.bindTextColor(R.string.key_primary_tint_color_1, librariesInfo);
        themeManager.bindImageTint(R.string.key_primary_tint_color_1, librariesIcon);
        themeManager.bindTextColor(R.string.key_primary_tint_color_1, tvPrivacy);
        themeManager.bindImageTint(R.string.key_primary_tint_color_1, privacyIcon);
        themeManager.bindTextColor(R.string.key_primary_tint_color_1, tvTerms);
        themeManager.bindImageTint(R.string.key_primary_tint_color_1, termsIcon);
        themeManager.bindBackground(R.string.key_primary_tint_color_1, separator);
    }

    private void loadLogos() {
        loadHeaderLogo(R.dimen.settings_logo_height, logo);
        loadPoweredByLogo(R.dimen.settings_logo_small_height, powerByLogo);
    }

    private void setupSections() {
        setupPush();
        setupLibraries();
        setupPrivacy();
        setupTerms();
    }

    /**
     * The row becomes visible and clickable only when the configuration enables it; otherwise it
     * keeps the visibility set in the layout.
     */
    private void setupPrivacy() {
        if (configuration.isPrivacyEnabled()){
            privacyLayout.setVisibility(View.VISIBLE);

            View.OnClickListener mClickListener = this::openPrivacy;

            privacyLayout.setOnClickListener(mClickListener);
            privacyIcon.setOnClickListener(mClickListener);
            tintImage(privacyIcon, R.color.primary_tint_color_1);
        }
    }

    /**
     * The listener is set before setChecked. If the stored value differs from the layout's checked
     * state, onPushToggled runs and applies that value to the push manager and preferences again.
     */
    private void setupPush() {
        tintImage(pushIcon, R.color.primary_tint_color_1);
        pushSwitch.setOnCheckedChangeListener(this::onPushToggled);

        boolean pushEnabled = getBooleanPreference("settings.preferences.push.enabled");
        pushSwitch.setChecked(pushEnabled);
    }

    private void setupTerms() {
        if (configuration.isTermsEnabled()){
            termsLayout.setVisibility(View.VISIBLE);

            View.OnClickListener mClickListener = this::openTerms;

            termsLayout.setOnClickListener(mClickListener);
            termsIcon.setOnClickListener(mClickListener);
            tintImage(termsIcon, R.color.primary_tint_color_1);
        }
    }

    /**
     * The version comes from PPUtilities and the device id from the DeviceManager singleton; each
     * is formatted into its own string resource.
     */
    private void setupVersionInfo() {
        String versionName = PPUtilities.getVersionName(getContext());

        versionTextView.setText(getString(R.string.sp_app_version, versionName));
        deviceIdTextView.setText(getString(R.string.sp_device_id, DeviceManager.getInstance().getDeviceId()));
    }

    /**
     * Back first closes an open page, so a second back press is needed to close the dialog.
     */
    @Override
    protected void onBackPressedDismiss() {
        if (isWebViewVisible()){
            hideWebView();
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = contentView = inflater.inflate(R.layout.fragment_settings, container, false);

        // Views are bound before injection and setup, because every setup step below writes to
        // them.
        ButterKnife.bind(this, view);

        // Injection must come before loadLogos, setupSections and applyTheme, which use dataCache,
        // configuration, pushManager and themeManager.
        AppInjector.injectSettings(this);

        setTintedClickListener(close, R.color.primary_tint_color_1, this::onCloseClicked);

        loadLogos();
        setupWebView();
        setupSections();

        setupVersionInfo();

        applyTheme(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinds what applyTheme bound.
        if (themeManager == null) return;

        themeManager.remove(contentView);
        themeManager.remove(tvPush);
        themeManager.remove(pushIcon);

        themeManager.remove(librariesInfo);
        themeManager.remove(librariesIcon);

        themeManager.remove(tvPrivacy);
        themeManager.remove(privacyIcon);

        themeManager.remove(tvTerms);
        themeManager.remove(termsIcon);
        themeManager.remove(separator);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
