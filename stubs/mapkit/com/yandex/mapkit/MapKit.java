// Stand-in for Yandex MapKit (not served by any registry here): only the members this app calls.
package com.yandex.mapkit;

/**
 * The process-wide map service that screens start while a map is visible. The stand-in runs no
 * network or location work, so there is nothing to start or stop.
 */
public final class MapKit {

    MapKit() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
