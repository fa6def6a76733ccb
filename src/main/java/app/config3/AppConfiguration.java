/*
 * Loads the app configuration from a phone or tablet settings asset and, when the app version is
 * unchanged, overlays the remote configuration saved by an earlier run. It then builds typed
 * section objects from the merged keys and exposes them through getters. The constructor fixes the
 * order: asset settings, resource strings, preferences, saved overlay, applyModules, and finally
 * the legacy JSON handed to UserSession. Later updates arrive through mergeConfiguration or
 * applyRemoteConfiguration. Both merge new keys and rebuild sections with applyModules, and only
 * the second persists the result for the next start. The same "Ralsavia" preferences also hold the
 * onboarding flag, per-bundle flags and the in-app rating counter.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;

import config.LinkItem;

import reader.ui.AppHolder;
import com.ralsavia.reader.util.BaseConfiguration;
import com.ralsavia.reader.util.PPUtilities;
import logging.Logger;
import model.ConfigurationPayload;
import model.IssueSnapshot;
import model.ScreenConfig;
import it.hearst.cosmopolitan.R;
import session.UserSession;
import util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides access to the entire configuration
 */
public class AppConfiguration extends BaseConfiguration
{
	/**
	 * Static, so one value is shared by every instance in the process; it is written and read only
	 * through setSessionValue and getSessionValue, as cachedValue is through its own pair.
	 */
	private static String sessionValue = "";
	private static String cachedValue = "";

	/**
	 * Each section object is built by applyModules from the configuration key of the matching name
	 * and stays null while that key is absent; getters that call a section directly need it to
	 * have been built first.
	 */
	private MetadataContract reader;
	private WebContentsConfig webContents;
	private FeedConfig feed;
	private FeaturedArticlesConfig featuredArticles;
	/* Payments */
	private BillingConfig billing;
	/**
	 * Unlike most sections, platform, reports, paywall and customBehaviours are created on the
	 * first applyModules call even without their key, and later calls keep that first object
	 * instead of rebuilding it from merged data.
	 */
	private PlatformConfig platform;
	private AdvertisingConfig advertising;
	private AnalyticsConfig analytics;
	private HeadersConfig headersConfig;
	private GalleryConfig gallery;
	private BehavioursConfig behaviours;
	private ReportsConfig reports;
	private PaywallConfig paywall;
	private CustomBehavioursConfig customBehaviours;

	private UiConfig ui;
	private SupportConfig support;
	private WhitelistConfig whitelist;
	private NewsstandConfig newsstand;
	private MenuConfig menu;
	private StartupConfig startup;
	private OauthConfig oauth;
	private RalsaviaFeedsConfig ralsaviaFeeds;
	private OnboardingConfig onboarding;

	/**
	 * Both strings are read once from resources in the constructor and are not refreshed by later
	 * merges.
	 */
	private String primaryString;
	private String secondaryString;

	private NewsstandManager newsstandManager;
	private Context context;
	private SharedPreferences preferences;
 	/**
 	 * Only toggled by markReloading and clearReloading and reported by isReloading; nothing in
 	 * this class acts on it.
 	 */
 	private boolean reloading;
 	/**
 	 * Holds the credential check result that ConfigurationManager.fetchUpdate stores through
 	 * setFlag; read back by isBehavioursFlag.
 	 */
 	private boolean flag;

	/**
	 * App config
	 */
	public AppConfiguration(Context context, AppHolder.DisplayType displayType)
	{
		this.context = context;
		// A failed asset read yields an empty string, so setData still runs and the configuration
		// starts with whatever data that gives.
		String settings = loadSettings(context.getAssets(), displayType);
		setData(settings);
		primaryString = context.getString(R.string.primary_value);
		secondaryString = context.getString(R.string.secondary_value);
		// Preferences must be assigned before loadSavedConfiguration, which reads them and may
		// clear the saved entry.
		preferences = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);
		String saved = loadSavedConfiguration();
		// The saved overlay is merged before applyModules so every section is built from the
		// overridden values rather than only the asset ones.
		applySavedConfiguration(saved);
		applyModules();
		// Runs last because it reads the billing, ui and advertising sections that applyModules
		// has just built.
		loadLegacyConfiguration(context);
	}

	/**
	 * Retrieve partial support for the previous configuration format.
	 * @param context current context
	 */
	private void loadLegacyConfiguration(Context context)
	{
		AssetManager am = context.getAssets();
		try
		{
			// Any failure here, such as a missing asset, bad JSON or an absent section, is caught
			// below and only logged, leaving UserSession without the legacy JSON.
			String oldConfig = PPUtilities.readStreamToString(am.open("merged.json"), "UTF-8");
			JSONObject json = new JSONObject(oldConfig);
			json.put("billing-inapp-transactions-url", billing.getInAppTransactionsUrl());
			json.put("billing-restore-transactions-url", billing.getRestoreTransactionsUrl());
			json.put("ui-background-color", ui.getStringForKey("primaryBackgroundColor3"));
			// Advertising fields are added only when enabled; the interstitial URL and refresh
			// share a single enabled check, so they appear together or not at all.
			putIfEnabled(json, isAdvertisingEnabled(), "advertising-banner-url", getAdvertisingUrl());

			boolean isInterstitialEnabled = isInterstitialEnabled();
			putIfEnabled(json, isInterstitialEnabled, "advertising-interstitial-url", getInterstitialUrl());
			putIfEnabled(json, isInterstitialEnabled, "advertising-interstitial-refresh", getInterstitialRefresh());

			UserSession.instance().setJson(json.toString());
		} catch (Exception ex)
		{
			Logger.warn("Failed to load the legacy configuration file: "+ex.getMessage());
		}
	}

	/**
	 * The stored version code is what loadSavedConfiguration compares against to decide whether
	 * the saved configuration still applies.
	 */
	private void saveAppVersion(int saveVersion)
	{
		preferences.edit().putInt("SPConfiguration.appVersion", saveVersion).apply();
	}

	private void putIfEnabled(JSONObject json, boolean enabled, String field, String value) throws JSONException
	{
		if (enabled)
			json.put(field, value);
	}

	/**
	 * Create modules based on the current configuration
	 */
	private void applyModules()
	{
        // Sections whose key is present are replaced on every call, so a call after a merge
        // rebuilds them from the merged data.
        if (hasKey("newsstand"))
            newsstandManager = new NewsstandManager(context);

		if (hasKey("behaviours"))
			this.behaviours = (BehavioursConfig) new BehavioursConfig().setData(getStringForKey("behaviours"));

		if (hasKey("billing"))
			billing = (BillingConfig) new BillingConfig().setData(getStringForKey("billing"));

		if (hasKey("advertising"))
			advertising = (AdvertisingConfig) new AdvertisingConfig().setData(getStringForKey("advertising"));

		if (hasKey("analytics"))
			analytics = (AnalyticsConfig) new AnalyticsConfig().setData(getStringForKey("analytics"));

		if (hasKey("support"))
			support = (SupportConfig) new SupportConfig().setData(getStringForKey("support"));

		if (hasKey("whitelist"))
			whitelist = (WhitelistConfig) new WhitelistConfig().setData(getStringForKey("whitelist"));

		if (hasKey("newsstand"))
			newsstand = (NewsstandConfig) new NewsstandConfig().setData(getStringForKey("newsstand"));

		if (hasKey("oauth"))
			oauth = (OauthConfig) new OauthConfig().setData(getStringForKey("oauth"));

		if (hasKey("ui"))
		{
			ui = (UiConfig) new UiConfig().setData(getStringForKey("ui"));
			// The menu section follows the UI mode: TABBAR reads the "tabbar" key, any other mode
			// reads "menu", and the menu is rebuilt only when the "ui" key exists.
			String menuKey = ui.getMode() == UiConfig.Mode.TABBAR ? "tabbar" : "menu";
			menu = (MenuConfig) new MenuConfig().setData(getStringForKey(menuKey));
		}

		if (hasKey("feed"))
			feed = (FeedConfig) new FeedConfig().setData(getStringForKey("feed"));

		if (hasKey("reader"))
			reader = (MetadataContract) new MetadataContract().setData(getStringForKey("reader"));

		if (hasKey("webContents"))
			webContents = (WebContentsConfig) new WebContentsConfig().setData(getStringForKey("webContents"));

		if (hasKey("gallery"))
			gallery = (GalleryConfig) new GalleryConfig().setData(getStringForKey("gallery"));

		if (hasKey("startup"))
			startup = (StartupConfig) new StartupConfig().setData(getStringForKey("startup"));

		// The null test means these four are set once; getStringForKey is called even when the key
		// is missing, so the section is built from whatever that returns.
		if (platform == null)
			platform = (PlatformConfig) new PlatformConfig().setData(getStringForKey("platform"));

		if (reports == null)
			reports = (ReportsConfig) new ReportsConfig().setData(getStringForKey("reports"));
		
		if (paywall == null)
			paywall = (PaywallConfig) new PaywallConfig().setData(getStringForKey("paywall"));

		if (customBehaviours == null)
			customBehaviours = (CustomBehavioursConfig) new CustomBehavioursConfig().setData(getStringForKey("customBehaviours"));

		if (hasKey("headers"))
			headersConfig = (HeadersConfig) new HeadersConfig().setData(getStringForKey("headers"));

		if (hasKey("featuredArticles"))
			featuredArticles = (FeaturedArticlesConfig) new FeaturedArticlesConfig().setData(getStringForKey("featuredArticles"));

		if (hasKey("ralsaviaFeeds"))
			ralsaviaFeeds = (RalsaviaFeedsConfig) new RalsaviaFeedsConfig().setData(getStringForKey("ralsaviaFeeds"));

		if (hasKey("onboarding"))
			onboarding = (OnboardingConfig) new OnboardingConfig().setData(getStringForKey("onboarding"));
	}

	private boolean isAdvertisingEnabled()
	{
		return advertising.isBannerEnabled();
	}

	private boolean isAnalyticsActive()
	{
		return analytics != null && analytics.isActive();
	}

	private void saveConfiguration()
	{
		// Persists the whole merged configuration as its string form; loadSavedConfiguration
		// returns it on the next start if the version code still matches.
		preferences.edit().putString("SPConfiguration.savedConfiguration", toString()).apply();
	}
	
	private String getInterstitialRefresh()
	{
		return advertising.getInterstitialRefresh();
	}

	private boolean isInterstitialEnabled()
	{
		return advertising.isInterstitialEnabled();
	}

	private String getInterstitialUrl()
	{
		return advertising.getInterstitialUrl();
	}

	private int getSavedAppVersion()
	{
		return preferences.getInt("SPConfiguration.appVersion", -1);
	}

	private String loadSavedConfiguration()
	{
		// Returns the saved configuration only when the stored version equals the installed one.
		// Example: stored 41, installed 42 stores 42, removes the saved entry and returns "". The
		// stored default of -1 means a first run never reuses anything. If the package lookup
		// fails, currentVersion stays 0, so a saved entry survives only if 0 was stored too.
		String saved = preferences.getString("SPConfiguration.savedConfiguration", "");
		int saveVersion = getSavedAppVersion();
		int currentVersion = 0;
		try {
			currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (currentVersion == saveVersion)
			return saved;
		saveAppVersion(currentVersion);
		// Dropping the entry on a version change keeps configuration saved by an older build from
		// overriding the new build's asset settings.
		preferences.edit().remove("SPConfiguration.savedConfiguration").apply();
		return "";
	}

	private void applySavedConfiguration(String saved)
	{
		try
		{
			// An empty string means nothing was saved or it was just discarded, so no merge
			// happens.
			if (!StringUtils.isEmpty(saved))
				mergeAll(saved);
		} catch (IllegalArgumentException ex)
		{
			// Only IllegalArgumentException from mergeAll is handled; removing the entry stops the
			// next start from failing on the same data, while other exceptions propagate out of
			// the constructor.
			Logger.warn("Exception applying the saved configuration. Removing it for safety");
			preferences.edit().remove("SPConfiguration.savedConfiguration").apply();
		}
	}

	private void addBillingModule(ConfigurationPayload cfg)
	{
		// Whether "billing" is added depends on the platform section, not the billing section;
		// applyRemoteConfiguration calls this before merging so the merge includes that module.
		if (isBillingEnabled())
			cfg.addModule("billing");
	}

	private String loadSettings(AssetManager am, AppHolder.DisplayType displayType)
	{
		// Any display type other than DISPLAY_PHONE reads the tablet asset, so the asset name is
		// either "settings.phone" or "settings.tablet".
		String type = displayType == AppHolder.DisplayType.DISPLAY_PHONE ? ".phone" : ".tablet";
		String settings;
		try
		{
			settings = PPUtilities.readStreamToString(am.open("settings" + type), "UTF-8");
		} catch (IOException e)
		{
			Logger.error("Failed to load settings from assets");
			settings = "";
		}
		return settings;
	}

	private List createItemsWithContext(BaseConfiguration configRoot)
	{
		// A section without data gives an immutable empty list; otherwise ItemFactory builds the
		// items and also receives the context and this configuration.
		if(!configRoot.hasData()) {
			return Collections.emptyList();
		}
		else {
			return ItemFactory.createWithContext(context, this, configRoot);
		}
	}

	private List createItems(BaseConfiguration root)
	{
		// Same empty-list rule as createItemsWithContext, but ItemFactory gets only the section.
		if(!root.hasData()) {
			return Collections.emptyList();
		}
		else {
			return ItemFactory.create(root);
		}
	}

	public String getNewsstandPrimaryId()
	{
		return this.newsstand.getPrimaryId();
	}

	public String getStartupUrl()
	{
		return startup.getUrl();
	}

	public void clearReloading()
	{
		this.reloading = false;
	}

	public String getNewsstandSecondaryId()
	{
		return this.newsstand.getSecondaryId();
	}

	public String getNewsstandTitle()
	{
		return this.newsstand.getTitle();
	}
	
	void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public String getSupportEmail()
	{
		return this.support.getEmail();
	}

	public String getNewsstandLabel()
	{
		return newsstand.getLabel();
	}

	public String getBillingKey()
	{
		return billing.getKey();
	}

	public void setSessionValue(String value)
	{
		sessionValue = value;
	}

	public PurchaseOptions getPurchaseOptions()
	{
		return billing.getPurchaseOptions();
	}

	public List createWebContentsItems()
	{
		return createItems(webContents);
	}

	public String getCustomBehaviourValue()
	{
		return customBehaviours.getValue();
	}

	public String getNewsstandDescription()
	{
		return newsstand.getDescription();
	}

	public String getNewsstandVersion()
	{
		return newsstand.getVersion();
	}

	/**
	 * Merge a remote configuration with the current one
	 * @param value JSON encoded configuration values
	 */
	void mergeConfiguration(String value)
	{
		// Malformed JSON is printed and skipped, yet applyModules still runs and rebuilds the
		// sections from the current keys. When parsing succeeds, ConfigMerger processes the object
		// first and its serialised form is merged. Unlike applyRemoteConfiguration, nothing is
		// saved to preferences here.
		JSONObject json = null;
		try
		{
			json = new JSONObject(value);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		if (json != null)
		{
			new ConfigMerger().merge(json);
			mergeAll(json.toString());
		}
		applyModules();
	}

	public String getNewsstandTheme()
	{
		return newsstand.getTheme();
	}

	public String getAnalyticsKey()
	{
		// This and the other analytics getters gated on isAnalyticsSupported return null when the
		// analytics section is missing or unsupported; getAnalyticsApiKey is gated on
		// isAnalyticsReady instead.
		return isAnalyticsSupported() ? analytics.getKey() : null;
	}

	public String getNewsstandBaseUrl()
	{
		return newsstand.getBaseUrl();
	}

	public String getNewsstandEdition()
	{
		return newsstand.getEdition();
	}

	public String getAnalyticsToken()
	{
		return isAnalyticsSupported() ? analytics.getToken() : null;
	}

	void setBundleId(String value)
	{
		platform.setBundleId(value);
	}

	public String getPlatformId()
	{
		return platform.getId();
	}

	public Boolean getNewsstandEnabled()
	{
		return newsstand.isNewsstandEnabled();
	}

	public String getAnalyticsProjectId()
	{
		return isAnalyticsSupported() ? analytics.getProjectId() : null;
	}

	public void setOnboardingShown(Boolean value)
	{
		// The flag is written only when preferences exist; apply updates the in-memory value at
		// once and writes to disk later.
		if (preferences != null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("PREF_KEY_ONBOARDING_SHOWN", value);
			editor.apply();
		}
	}

	public void setProductBundleShown(String productBundleId)
	{
		if (preferences != null)
		{
			SharedPreferences.Editor editor = preferences.edit();
			// The key includes the bundle id, so each bundle has its own flag;
			// isProductBundleShown reads the same key.
			editor.putBoolean("PREF_KEY_PRODUCT_BUNDLE_" + productBundleId, true);
			editor.apply();
		}
	}

	public List getWebContents()
	{
		// A disabled web contents section yields an immutable empty list instead of its items.
		return webContents.isEnabled() ? webContents.getItems() : Collections.emptyList();
	}

	public List getNewsstandItems()
	{
		return createItems(newsstand);
	}

	public String getAnalyticsHost()
	{
		return isAnalyticsSupported() ? analytics.getHost() : null;
	}

	public void setProjectId(String value)
	{
		platform.setProjectId(value);
	}

	public String getNewsstandRegion()
	{
		return newsstand.getRegion();
	}

	public String getWhitelistEntries()
	{
		return whitelist.getEntries();
	}

	public void setCachedValue(String value)
	{
		cachedValue = value;
	}

	public String getSessionValue()
	{
		return sessionValue;
	}

	public int getInAppRatingThreshold(){
		return behaviours.getInAppRatingThreshold();
	}

	public boolean isHeadersEnabled()
	{
		return headersConfig != null && headersConfig.hasHeaders();
	}

	public Boolean shouldShowInAppRatingDialog() {
		// With threshold 3 and a fresh counter, calls 1 to 3 return false and raise the counter to
		// 3; call 4 returns true. The counter is not advanced on true, so every later call stays
		// true until resetInAppRatingCounter. A threshold of 0 always returns false, and a counter
		// above the threshold returns false without changing it.
		if (preferences == null)
			return Boolean.FALSE;

		int counter = preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
		if (getInAppRatingThreshold() == 0)
			return Boolean.FALSE;
		if (counter == getInAppRatingThreshold()) {
				Logger.debug("shouldShowInAppRatingDialog - true - counter: "+counter);
				return Boolean.TRUE;
		}
		else {
			Logger.debug("shouldShowInAppRatingDialog - false - counter: "+counter);
			if (counter < getInAppRatingThreshold())
				this.increaseInAppRatingCounter();
		}
		return Boolean.FALSE;
	}

	public FeaturedArticlesConfig getFeaturedArticles()
	{
		return featuredArticles;
	}

	public PianoSettings getStartupAction()
	{
		// Null when there is no startup section or it has no action.
		return startup != null && startup.getAction() != null ? startup.getAction() : null;
	}

	public boolean hasEnabledHeader()
	{
		// Returns true on the first enabled header; a missing section or an empty header set gives
		// false.
		if (headersConfig == null || !headersConfig.hasHeaders())
			return false;
		ArrayList<HeaderItem> headers = headersConfig.getHeaders();
		for (int i = 0; i < headers.size(); i++)
			if (headers.get(i).isEnabled())
				return true;
		return false;
	}

	public boolean isUiFeatureEnabled()
	{
		return ui.isFeatureEnabled();
	}

	public String getPlatformOrigin()
	{
		return platform.getOrigin();
	}

	public boolean isNewsstandPremium()
	{
		return newsstand != null && newsstand.isPremium();
	}

	public boolean isUiCustomized()
	{
		return ui.isCustomized();
	}

	public String getFeedUrl()
	{
		return feed.getUrl();
	}
	
	public String getBillingUrl()
	{
		return billing.getUrl();
	}
	
	public boolean isSupportEnabled()
	{
		return support.isActive();
	}

	public boolean isBehavioursEnabled()
	{
		return behaviours.isActive();
	}

	public String getRalsaviaFeedUrl()
	{
		return ralsaviaFeeds != null ? ralsaviaFeeds.getUrl() : null;
	}

	public Boolean isOnboardingShown()
	{
		if (preferences != null)
			return preferences.getBoolean("PREF_KEY_ONBOARDING_SHOWN", Boolean.FALSE);
		else
			return Boolean.FALSE;
	}

	/**
	 * newsstandManager exists only when the "newsstand" key was present during an applyModules
	 * call; getScreenConfig has the same requirement.
	 */
	public void showNewsstand(String issue, String platform, DisplayMetrics dm, AppHolder.DisplayType displayType)
	{
		newsstandManager.prepare(issue, platform, dm, displayType).show();
	}

	public String getPaywallValue()
	{
		return paywall.getValue();
	}

	public boolean isSupportChatEnabled()
	{
		return support.isChatEnabled();
	}

	public Boolean isBillingSandbox()
	{
		return billing.isSandbox();
	}

	public String getFeedValue()
	{
		return feed.getValue();
	}

	public String getPaywallUrl()
	{
		return paywall.getUrl();
	}

	/**
	 * An account counts as present when the tracking id is non-empty; a missing analytics section
	 * gives a null id and so false.
	 */
	public boolean hasAnalyticsAccount()
	{
		return !StringUtils.isEmpty(getAnalyticsTrackingId());
	}

	public List createFeedItems()
	{
		return createItems(feed);
	}

	public String getPaywallProductId()
	{
		return paywall.getProductId();
	}

	public void increaseInAppRatingCounter() {
		// Reads the stored value and writes it plus one; without preferences the call does
		// nothing.
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			int counter = this.preferences.getInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
			counter++;
			editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", counter);
			editor.apply();
			Logger.debug("increaseInAppRatingCounter - new value: "+counter);
		}
	}

	public String getAnalyticsApiKey()
	{
		return isAnalyticsReady() ? analytics.getApiKey() : null;
	}

	public String getPaywallVersion()
	{
		return paywall.getVersion();
	}
	
	public TransactionInfo getTransaction(String token)
	{
		return billing.getTransaction(token);
	}

	public ArrayList getPaywallPlans()
	{
		return paywall.getPlans();
	}

	public Boolean isBillingInitialised()
	{
		return billing.isInitialised();
	}

	public String getReaderValue()
	{
		return reader.getValue();
	}

	public boolean isReaderEnabled()
	{
		return reader.isReaderEnabled();
	}

	public String getBillingStore()
	{
		return billing.getStore();
	}

	public boolean isBillingEnabled()
	{
		return platform.isBillingEnabled();
	}

	public boolean isBillingActive()
	{
		return billing != null && billing.isActive();
	}

	public String getPlatformLanguage()
	{
		return platform.getLanguage();
	}

	public String getSupportUrl()
	{
		return support.getUrl();
	}

	/**
	 * Premium access is granted by either a billing trial or gallery mode; both paths need the
	 * billing section.
	 */
	public boolean isPremiumAccess()
	{
		return isBillingTrial() || isGalleryActive();
	}

	public String getBillingProvider()
	{
		return billing != null ? billing.getProvider() : null;
	}

	public String getBillingPriceList()
	{
		return billing.getPriceList();
	}

	public boolean isReloading()
	{
		return reloading;
	}

	public String getGalleryUrl()
	{
		return gallery.getUrl();
	}

	public boolean isBillingRestoreAllowed()
	{
		return billing.isRestoreAllowed();
	}

	public String getAdvertisingKey()
	{
		return advertising.getKey();
	}

	public String getAnalyticsDomain()
	{
		// Null unless the analytics section exists and reports itself active.
		return analytics != null && isAnalyticsActive() ? analytics.getDomain() : null;
	}

	public String getPlatformName()
	{
		return platform.getName();
	}

	public boolean isBillingInAppEnabled()
	{
		return billing.isInAppEnabled();
	}

	public String getOauthUrl()
	{
		return oauth.getUrl();
	}

	public String getEmptyString()
	{
		return "";
	}
	
	public boolean isBehavioursFlag()
	{
		return flag;
	}

	public List createReaderItems()
	{
		return createItems(reader);
	}

	public boolean isAnalyticsReady()
	{
		return analytics != null && analytics.isReady();
	}

	public String getOauthKey()
	{
		return oauth.getKey();
	}

	public String getBillingPlanId()
	{
		return billing.getPlanId();
	}

	public boolean isReaderActive()
	{
		return reader.isReaderActive();
	}

	public ArrayList getHeaders()
	{
		// Without a headers section a fresh empty list is returned, so callers can iterate without
		// a null check.
		return headersConfig != null ? headersConfig.getHeaders() : new ArrayList<>();
	}

	public String getBillingMerchant()
	{
		return billing.getMerchant();
	}

	public String getUiValue()
	{
		return ui.getValue();
	}

	public String getBehavioursValue()
	{
		return behaviours.getValue();
	}

	public boolean isHeadersActive()
	{
		return headersConfig != null && headersConfig.isEnabled();
	}

	public Boolean isBillingFree()
	{
		return billing.isFree();
	}

	public String getBillingCurrency()
	{
		return billing.getCurrency();
	}

	public boolean isBillingTrial()
	{
		return billing.isTrial();
	}

	public String getBillingId()
	{
		return billing.getId();
	}

	public String getBillingLocale()
	{
		return billing.getLocale();
	}

	public String getBillingSku()
	{
		return billing.getSku();
	}

	public boolean isNewsstandOpen()
	{
		return newsstand.isOpen();
	}

	public String getBillingToken()
	{
		return billing.getToken();
	}

	public String getBillingItem(String item)
	{
		return billing.getItem(item);
	}

	public boolean isNewsstandClosed()
	{
		// Negates isAvailable, which is a different check from isNewsstandOpen, so the two are not
		// necessarily opposites.
		return !newsstand.isAvailable();
	}

	public String getBillingSecret()
	{
		return billing.getSecret();
	}

	public String getBillingSubscription()
	{
		return billing.getSubscription();
	}

	public boolean isAnalyticsTracking()
	{
		return analytics != null && analytics.isTracking();
	}

	public String getBillingHost()
	{
		return billing.getHost();
	}

	public String getReportsUrl()
	{
		return reports.getUrl();
	}

	public boolean isAdvertisingActive()
	{
		return advertising.isActive();
	}

	public String getBehavioursUrl()
	{
		return behaviours.getUrl();
	}

	public ScreenConfig getScreenConfig(DisplayMetrics dm, AppHolder.DisplayType displayType)
	{
		return newsstandManager.getScreenConfig(dm, displayType);
	}
	
	public Boolean isPianoGeneric()
	{
    		// Checks whether the string form of the billing plans list contains "piano/generic";
    		// the check is on text, not on structured plan data.
    		return this.getBillingPlans().toString().contains("piano/generic") ? true : false;
	}

	public String getPlatformUrl()
	{
		return platform.getUrl();
	}

	public String getBillingHostName()
	{
		return billing.getHostName();
	}

	public Boolean isProductBundleShown(String productBundleId)
	{
		if (preferences != null)
			return preferences.getBoolean("PREF_KEY_PRODUCT_BUNDLE_" + productBundleId, Boolean.FALSE);
		else
			return Boolean.FALSE;
	}
	
	public List getBillingPlans()
	{
		return billing.getPlans();
	}

	public String getPlatformMode()
	{
		return platform.getMode();
	}

	public boolean isGalleryActive()
	{
		// Gallery mode applies only when the platform section disables billing and the billing
		// section enables the gallery.
		return !isBillingEnabled() && billing.isGalleryEnabled();
	}

	public boolean isNewsstandInitialized()
	{
		return newsstand.isInitialized();
	}

	public boolean isBillingPromoActive()
	{
		return billing.isPromoActive();
	}

	public String getSecondaryValue()
	{
		return secondaryString;
	}

	public MenuConfig getMenuConfig()
	{
		return menu;
	}

	public String getAdvertisingBanner()
	{
		return advertising.getBannerId();
	}

	public boolean isAdvertisingStub()
	{
		return advertising.isStub();
	}

	public String getPrimaryValue()
	{
		return primaryString;
	}

	public UiConfig.Mode getUiMode()
	{
		return ui.getMode();
	}

	public String getCachedValue()
	{
		return cachedValue;
	}

	public boolean isAnalyticsSupported()
	{
		return analytics != null && analytics.isSupported();
	}

	public String getNewsstandSessionId()
	{
		// Null when the newsstand section is missing.
		return newsstand != null ? newsstand.getSessionId() : null;
	}

	public String getBehavioursBase()
	{
		return behaviours.getBase();
	}

	public String getStartupKey()
	{
		return startup.getKey();
	}

	public boolean hasPaywall()
	{
		// A missing paywall or one marked disabled means no paywall; isPaywallEnabled returns the
		// same result.
		return paywall != null && !paywall.isDisabled();
	}

	public String getAdvertisingUrl()
	{
		return advertising.getBannerUrl();
	}

	public String getStartupRegion()
	{
		return startup.getRegion();
	}

	public NewsstandDetails getNewsstandDetails()
	{
	    return newsstand.getDetails();
	}

	public String getStartupToken()
	{
		return startup.getToken();
	}
	
	public void resetInAppRatingCounter() {
		// Setting the counter to 0 restarts the count used by shouldShowInAppRatingDialog.
		Logger.debug("resetInAppRatingCounter");
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("PREF_KEY_IN_APP_RATING_DIALOG_COUNTER", 0);
			editor.apply();
		}
	}

	public String getAnalyticsTrackingId()
	{
		return analytics != null ? analytics.getTrackingId() : null;
	}

	public String getBillingPrice()
	{
		return billing.getPrice();
	}

	public String getAnalyticsPath()
	{
		return analytics != null ? analytics.getPath() : null;
	}

	public List getNewsstandAllItems()
	{
		return newsstand.getAllItems();
	}

	public String getBillingPlatformUrl()
	{
		// Joins the billing base URL and the platform name with a slash; for example, base "B" and
		// name "N" give "B/N".
		return billing.getBaseUrl() + "/" + getPlatformName();
	}

	public ArrayList getAdvertisingList()
	{
		return advertising.getItems();
	}

	public String getSupportChatUrl()
	{
		return support.getChatUrl();
	}

	/**
	 * Apply a received configuration
	 * @param cfg keys/values to apply
	 */
	void applyRemoteConfiguration(ConfigurationPayload cfg)
	{
		// The steps run in order: add the billing module, merge, rebuild sections, save. A
		// NullPointerException or IllegalArgumentException stops the remaining steps and is only
		// logged. Steps already done stay applied, and the earlier saved configuration is kept
		// because saving comes last.
		try
		{
			addBillingModule(cfg);
			mergeAll(cfg.toString());
			applyModules();
			saveConfiguration();
		} catch (NullPointerException | IllegalArgumentException e)
		{
			Logger.error("Error parsing configuration data: "+e.getMessage());
		}
	}

	public String getPlatformKey()
	{
		return platform.getKey();
	}

	public List createNewsstandItemsWithContext()
	{
		return createItemsWithContext(newsstand);
	}

	public String getBillingReceipt()
	{
		return billing.getReceipt();
	}

	public void markReloading()
	{
		this.reloading = true;
	}

	public boolean isPublicationSelectionEnabled()
	{
		return newsstand != null && newsstand.isPublicationSelectionEnabled();
	}

	public List getFeeds()
	{
		// Builds a new list on each call, through the same path as createFeedItems.
		return createFeedItems();
	}

	public List<String> getPublicationIds()
	{
		return newsstand.getPublicationIds();
	}

	public OnboardingConfig getOnboarding()
	{
		return onboarding;
	}

	public boolean hasStartupPage()
	{
		return startup != null && !StringUtils.isEmpty(startup.getUrl());
	}

	public String getPrivacyUrl()
	{
		return support.getPrivacyUrl();
	}

	public String getTermsUrl()
	{
		return support.getTermsUrl();
	}

	public boolean isPrivacyEnabled()
	{
		return support != null && support.isPrivacyEnabled();
	}

	public boolean isTermsEnabled()
	{
		return support != null && support.isTermsEnabled();
	}

	public boolean isPriceByKey()
	{
		return billing != null && billing.isPriceByKey();
	}

	public boolean isSubscribed()
	{
		return billing != null && billing.isSubscribed();
	}

	public boolean isPaywallEnabled()
	{
		return hasPaywall();
	}

	public List<LinkItem> getLinkItems()
	{
		// Builds LinkItem objects from the "links" key through ItemFactory, passing this
		// configuration as the source.
		return ItemFactory.list(this, "links", LinkItem::new);
	}

	/**
	 * The issue the configuration names as current; without one its publication code is null.
	 */
	public IssueSnapshot getCurrentIssue(DisplayMetrics dm, AppHolder.DisplayType displayType)
	{
		// Builds a new snapshot from the "currentIssue" key on each call; the display arguments do
		// not affect the result.
		return (IssueSnapshot) new IssueSnapshot().setData(getStringForKey("currentIssue"));
	}

	/**
	 * The value of a theme key (a key_* string naming a value of the ui section); null without one.
	 */
	String getThemeValue(int key)
	{
		// The argument is a string resource id whose text is the ui key; context.getString throws
		// if the id does not exist.
		return ui != null ? ui.getStringForKey(context.getString(key)) : null;
	}
}
