// Stand-in for Yandex MapKit (not served by any registry here): only the members this app calls.
package com.yandex.mapkit.map;

import android.view.View;

import com.yandex.mapkit.geometry.Point;

/**
 * The camera of one map view. It starts at 0,0, zoom 0, until moved.
 */
public final class Map {

    private final View owner;
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 0f, 0f, 0f);

    /** owner is the view showing this map; it is redrawn on every move. */
    public Map(View owner) {
        this.owner = owner;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        owner.invalidate();
    }
}
