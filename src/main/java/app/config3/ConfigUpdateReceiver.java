package app.config3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Takes a configuration update ("FirebaseService.configurationUpdate", the JSON in the "configuration"
 * extra): merges it, applies the theme again and announces the configuration as loaded.
 */
public class ConfigUpdateReceiver extends BroadcastReceiver {
    private final LocalBroadcastManager broadcastManager;
    private final AppConfiguration configuration;
    private final ItemBinder binder;

    public ConfigUpdateReceiver(LocalBroadcastManager broadcastManager, AppConfiguration configuration, ItemBinder binder) {
        this.broadcastManager = broadcastManager;
        this.configuration = configuration;
        this.binder = binder;
    }

    /**
     * The merge comes first so the binder's refresh reads the new theme values. The loaded
     * broadcast goes last, after the views already show them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "configuration" extra passes null to mergeConfiguration.
        configuration.mergeConfiguration(intent.getStringExtra("configuration"));
        binder.refresh();
        broadcastManager.sendBroadcast(new Intent("SPApplication.configurationLoaded"));
    }
}
