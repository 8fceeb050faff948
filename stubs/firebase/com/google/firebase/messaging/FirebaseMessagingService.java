// Stand-in for Firebase (not served by any registry here): only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the app's messaging service. Each start delivered by FirebaseMessaging.deliver carries a
 * message's data as string extras; the service hands it to onMessageReceived and stops when its
 * latest start is done.
 */
public abstract class FirebaseMessagingService extends Service {

    /** Called on the main thread for each message; does nothing unless overridden. */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is a restart of the service, which carries no message.
        if (intent != null) {
            Map<String, String> data = new LinkedHashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    if (value != null) {
                        data.put(key, value);
                    }
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Messages arrive only through starts; nothing binds. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
