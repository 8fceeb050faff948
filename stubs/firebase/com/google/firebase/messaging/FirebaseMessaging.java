// Stand-in for Firebase (not served by any registry here): only the members this app calls.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Map;

/**
 * The device's messaging registration: its token and subscribed topics, kept for the life of the
 * process. With no server, messages come in through deliver().
 */
public final class FirebaseMessaging {

    /** The action the app's messaging service declares in its intent filter. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static FirebaseMessaging instance;

    private final String token = newToken();

    private FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The same token on every call within one process. */
    @NonNull
    public Task<String> getToken() {
        return Task.forResult(token);
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        return Task.forResult(null);
    }

    /**
     * Hands a data message to the app's messaging service the way the platform would: a start of
     * the service in context's package that handles {@value #ACTION_MESSAGING_EVENT}, with the data
     * as string extras. Returns the started service, or null when the package declares none.
     */
    public ComponentName deliver(@NonNull Context context, @NonNull Map<String, String> data) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return context.startService(intent);
    }

    /** 32 random bytes in hex: unguessable, like a real registration token. */
    private static String newToken() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
