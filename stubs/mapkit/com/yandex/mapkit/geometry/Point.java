// Stand-in for Yandex MapKit (not served by any registry here): only the members this app calls.
package com.yandex.mapkit.geometry;

/**
 * A place on the earth, in degrees.
 */
public final class Point {

    private final double latitude;
    private final double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
