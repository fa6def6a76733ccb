/*
 * Stand-in for the reader library's SocialService (outside code that cannot be had here): the social
 * sharing service the home starts. No social network can be reached here, so it stops once started.
 */
package com.ralsavia.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SocialService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
