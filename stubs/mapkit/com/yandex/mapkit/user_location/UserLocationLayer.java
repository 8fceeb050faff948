// Stand-in for Yandex MapKit (not served by any registry here): only the members this app calls.
package com.yandex.mapkit.user_location;

/**
 * The layer that would show the user's position on a map. The app only declares a field of this
 * type and never creates one, so the stand-in is the bare type.
 */
public interface UserLocationLayer {
}
