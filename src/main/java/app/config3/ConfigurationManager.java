/*
 * Refreshes the configuration from the server on a background executor, then hooks up
 * remote-config and Firebase updates. checkForConfigurationUpdates queues checkForUpdates. That
 * call deletes a previously stored user, fetches a payload by the stored project id or a default
 * one, applies it, and registers a RemoteConfigClient listener. With a cached Firebase URL, an
 * update receiver is registered and FirebaseService is started; otherwise a configurationLoaded
 * broadcast is sent. Any exception during the check sends a loadingError broadcast instead.
 */
package app.config3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.reader.activity.PPSignInActivity;
import com.ralsavia.reader.service.firebase.FirebaseService;
import com.ralsavia.reader.util.UrlUtilities;
import threading.BackgroundExecutor;
import threading.MainThreadExecutor;
import content.ContentSource;
import logging.Logger;
import model.ConfigurationPayload;
import app.network.RalsaviaService;
import remote.RemoteConfigClient;
import it.hearst.cosmopolitan.R;
import util.StringUtils;

/**
 * Makes the user configuration available before the startup phase
 */
public class ConfigurationManager
{
	private final BackgroundExecutor executor;
	private RalsaviaService configurationService;
	private AppConfiguration configuration;
	private ContentSource contentSource;
	private MainThreadExecutor scheduler;
	private ItemBinder binder;

	public ConfigurationManager(AppConfiguration configuration,
		RalsaviaService configurationService,
		ContentSource contentSource,
		BackgroundExecutor executor,
		MainThreadExecutor scheduler,
		ItemBinder binder)
	{
		this.configuration = configuration;
		this.configurationService = configurationService;
		this.contentSource = contentSource;
		this.executor = executor;
		this.scheduler = scheduler;
		this.binder = binder;
	}

	private void applyConfiguration(ConfigurationPayload data, SharedPreferences sp, Context ctx, Boolean isTest)
	{
		// The payload is applied before registering Firebase, so later bundle id lookups see the
		// updated billing setting.
		configuration.applyRemoteConfiguration(data);
		registerFirebase(ctx, sp, isTest);
	}

	private String getBundleId(Context context, SharedPreferences sp)
	{
		// With billing enabled the bundle id comes from preferences, defaulting to an empty
		// string; otherwise it is the merchantId resource.
		if (configuration.isBillingEnabled())
			return readBundleId(sp);
		return getDefaultBundleId(context);
	}

	private String readBundleId(SharedPreferences sp)
	{
		return sp.getString("bundleId", "");
	}

	private String getDefaultBundleId(Context context)
	{
		return context.getResources().getString(R.string.merchantId);
	}

	private ConfigurationPayload loadConfiguration(SharedPreferences sp)
	{
		ConfigurationPayload data;
		// A stored project id makes the content source prepare and pushes the project and bundle
		// ids into the configuration before fetching that project's payload; without one the
		// service's default configuration is fetched.
		if (sp.contains("projectId"))
		{
			contentSource.prepare();
			String projectId = sp.getString("projectId", "");
			configuration.setProjectId(projectId);
			String bundleId = readBundleId(sp);
			configuration.setBundleId(bundleId);
			Logger.debug("checkForConfigurationUpdates - projectId found in preferences: prjId=" + projectId + " and bundleId=" + bundleId);
			data = configurationService.findConfiguration(projectId);
		}
		else
		{
			Logger.debug("checkForConfigurationUpdates - projectId not found in preferences");
			data = configurationService.getConfiguration();
		}
		return data;
	}

	private void updateUserId(SharedPreferences sp)
	{
		String previousUserId = sp.getString(PPSignInActivity.USER_ID_KEY, "");
		// Any stored user id is sent to deleteUser on every check; the preference itself is not
		// cleared here.
		if (!StringUtils.isEmpty(previousUserId))
			configurationService.deleteUser(previousUserId);
	}

	private void checkForUpdates(Context context, Boolean isTest)
	{
		SharedPreferences sp = context.getSharedPreferences("Ralsavia", Context.MODE_PRIVATE);
		try
		{
			updateUserId(sp);
			ConfigurationPayload data = loadConfiguration(sp);
			applyConfiguration(data, sp, context, isTest);
		}
		catch (Exception ex)
		{
			// Without the server the configuration included with the app is kept, and the home is told.
			Logger.error("checkForConfigurationUpdates - " + ex.getMessage());
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("SPApplication.loadingError"));
		}
	}

	private void registerFirebase(Context context, SharedPreferences sp, Boolean isTest)
	{
		RemoteConfigClient.Listener listener = new RemoteConfigClient.Listener() {

			@Override
			public void onUrl(String url)
			{
				// Credential validation is queued on the background executor when the URL arrives,
				// off the listener's calling thread.
				executor.execute(() -> this.applyUpdate(context, sp, url, isTest));
			}

			private void applyUpdate(Context context, SharedPreferences sp, String url, Boolean isTest)
			{
				ConfigurationManager.this.fetchUpdate(context, sp, url, isTest);
			}

			// Errors from the remote config client are ignored, so the behaviours flag keeps its
			// previous value.
			@Override
			public void onError(boolean disabled, String errorMessage, String errorText)
			{

			}
		};
		RemoteConfigClient.instance().addListener(listener);
		String cachedUrl = sp.getString("FirebaseService.firebaseUrl", "");
		// Only a cached Firebase URL starts the update receiver and service; without one,
		// configurationLoaded is broadcast right away.
		if (!StringUtils.isEmpty(cachedUrl))
			startFirebase(context, cachedUrl);
		else
		{
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("SPApplication.configurationLoaded"));
		}
	}

	private void registerUpdateReceiver(Context context)
	{
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		localBroadcastManager.registerReceiver(new ConfigUpdateReceiver(localBroadcastManager,
				configuration,
				this.binder),
			new IntentFilter("FirebaseService.configurationUpdate"));
	}

	private void startFirebase(Context context, String url)
	{
		registerUpdateReceiver(context);
		startFirebaseService(context, url);
	}

	private void fetchUpdate(Context context, SharedPreferences sp, String url, Boolean isTest)
	{
		try
		{
			String bundleId = getBundleId(context, sp);
			// The check is told to skip its non-test mode when isTest is true; the result becomes
			// the flag read through isBehavioursFlag, and a failure is only printed, leaving the
			// old flag.
			boolean flag = configurationService.validateCredentials(url, bundleId, !isTest);
			configuration.setFlag(flag);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void startFirebaseService(Context context, String url)
	{
		Intent intent = new Intent(context, FirebaseService.class);
		// The URL is encoded before parsing and travels to FirebaseService as the intent's data.
		intent.setData(Uri.parse(UrlUtilities.encode(url)));
		context.startService(intent);
	}

	/**
	 * Run a background job to check for configuration updates.
	 * Download the updated configuration from the server if available; if not
	 * just keep the one included with the app.
	 * @param context context used to launch the service
	 */
	public void checkForConfigurationUpdates(Context context, Boolean isTest)
	{
		Logger.debug("ConfigurationManager - checkForConfigurationUpdates()");
		// Returns at once; the network fetch and merge run on the background executor.
		this.executor.execute(() -> checkForUpdates(context, isTest));
	}

	public boolean isBillingEnabled()
	{
		return configuration.isBillingEnabled();
	}
}
