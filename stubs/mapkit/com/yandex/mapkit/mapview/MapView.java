// Stand-in for Yandex MapKit (not served by any registry here): only the members this app calls.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

import java.util.Locale;

/**
 * A view holding a map. It draws no map tiles: a plain field with a cross at the camera target and
 * the target's coordinates. Dragging pans the camera, so a point can still be picked by hand.
 */
public class MapView extends View {

    private final Map map = new Map(this);
    private final MapWindow mapWindow = new MapWindow(map);

    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.parseColor("#EAE6DF"));
        crossPaint.setColor(Color.parseColor("#D32F2F"));
        crossPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    public Map getMap() {
        return map;
    }

    /** Nothing to resume: the stand-in loads no tiles. */
    public void onStart() {
    }

    /** Nothing to pause: the stand-in loads no tiles. */
    public void onStop() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float arm = 12 * density;
        canvas.drawLine(centerX - arm, centerY, centerX + arm, centerY, crossPaint);
        canvas.drawLine(centerX, centerY - arm, centerX, centerY + arm, crossPaint);

        Point target = map.getCameraPosition().getTarget();
        String label = String.format(Locale.US, "%.6f, %.6f", target.getLatitude(), target.getLongitude());
        canvas.drawText(label, centerX, centerY + arm + textPaint.getTextSize() + 4 * density, textPaint);
    }

    /**
     * The content follows the finger: dragging right moves the target west, dragging down moves it
     * north, at the degrees per dp of a 256-dp world at the camera's zoom.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                pan(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pan(float dxPixels, float dyPixels) {
        CameraPosition position = map.getCameraPosition();
        float density = getResources().getDisplayMetrics().density;
        double degreesPerDp = 360.0 / (256.0 * Math.pow(2.0, position.getZoom()));
        Point target = position.getTarget();
        double latitude = target.getLatitude() + dyPixels / density * degreesPerDp;
        double longitude = target.getLongitude() - dxPixels / density * degreesPerDp;
        // The poles are not reachable on a flat map; longitude wraps round the globe.
        latitude = Math.max(-85.0, Math.min(85.0, latitude));
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        map.move(new CameraPosition(new Point(latitude, longitude), position.getZoom(),
                position.getAzimuth(), position.getTilt()));
    }
}
