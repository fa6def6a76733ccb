/*
 * Posts the activity's onSetupCompleted to the main looper on start, so it runs after the current
 * message, and registers a connectivity broadcast receiver. The receiver compares each check with
 * the last known state and sends the local online broadcast only when the connection goes from
 * offline to online. stop cancels a setup call that has not yet run and unregisters the receiver,
 * so it must follow a start.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;
import com.ralsavia.reader.util.ConnectivityChecker;

/**
 * The home's start: reports setup completed once the home's creation has run, and while started
 * tells the home ("PPNativeHomeActivity.appwentonline") each time the connection comes back.
 */
public class StartupTask {
    private final PPNativeHomeActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable setupCompleted;
    private boolean online;
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean nowOnline = new ConnectivityChecker().isOnline(context);
            if (nowOnline && !online) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("PPNativeHomeActivity.appwentonline"));
            }
            online = nowOnline;
        }
    };

    public StartupTask(PPNativeHomeActivity activity) {
        this.activity = activity;
        setupCompleted = activity::onSetupCompleted;
    }

    public void start() {
        // Seeds the state with the current connection. Without it, the first connectivity
        // broadcast received while already online would count as coming back online.
        online = new ConnectivityChecker().isOnline(activity);
        activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        handler.post(setupCompleted);
    }

    public void stop() {
        handler.removeCallbacks(setupCompleted);
        activity.unregisterReceiver(connectivityReceiver);
    }
}
