// Stand-in for Yandex MapKit (not served by any registry here): only the members this app calls.
package com.yandex.mapkit;

import android.content.Context;

/**
 * Holds the one MapKit of the process; it must be initialised (after the key is set) before use.
 */
public final class MapKitFactory {

    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static void initialize(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("MapKitFactory.setApiKey must be called before initialize");
        }
        if (instance == null) {
            instance = new MapKit();
        }
    }

    public static MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
