/*
 * Stand-in for the reader library's FirebaseService (an outside service): started with the database URL,
 * it announces each configuration it is handed as a local "FirebaseService.configurationUpdate" broadcast.
 */
package com.ralsavia.reader.service.firebase;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FirebaseService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** What the service does when the database sends a configuration. */
    public static void publish(Context context, String configuration) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("FirebaseService.configurationUpdate").putExtra("configuration", configuration));
    }
}
