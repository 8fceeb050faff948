/*
 * Lets the user pick a point on a Yandex map and returns the coordinates under the camera center
 * to the calling activity as its result. setupViews wires the views, places the camera at a fixed
 * starting point and runs the permission check, which either asks for fine location or starts GPS
 * updates. The activity is its own LocationListener: the first fix moves the camera to the user,
 * turns isFirst off and stops updates. onStart and onStop tie the map, MapKit and the listener to
 * the visible lifecycle.
 */
package uz.orzon.ui.buy.choose_location

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer

import uz.orzon.R
import uz.orzon.ui.base.OrzonBaseActivity

class ChooseLocationActivity : OrzonBaseActivity(), LocationListener {

    /**
     * Extra keys under which the chosen coordinates are returned to the caller as doubles.
     */
    companion object {
        const val RESPONSE_LATITUDE = "latitude"
        const val RESPONSE_LONGITUDE = "longitude"
    }

    lateinit var mapView: MapView

    lateinit var chooseButton: Button

    lateinit var locationManager: LocationManager

    private var userLocationLayer: UserLocationLayer? = null

    /**
     * Stays true until the first location fix arrives, and gates both the camera jump and the
     * restart of updates in onStart.
     */
    var isFirst = true

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_choose_location
    }

    override fun setupToolbar() {
    }

    override fun setupViews() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        chooseButton = findViewById(R.id.button_choose)

        mapView = findViewById(R.id.mapview)
        // Starting view at zoom 6 with no azimuth or tilt, shown until a GPS fix moves the camera.
        mapView.mapWindow.map.move(
            CameraPosition(Point(41.924696, 64.328240), 6.0f, 0.0f, 0.0f)
        )

        // The activity itself is the click listener, so onClick tells the button apart by
        // comparing the view reference.
        chooseButton.setOnClickListener(this)

        // Runs last because it may call startLocationListener, which needs locationManager to be
        // assigned already.
        checkLocationPermission()
    }

    override fun onClick(v: View) {
        if (v == chooseButton) {
            // The result is the camera target, which is the map center, not the last GPS fix. If
            // either coordinate is null, the tap does nothing and the activity stays open.
            val latitude = mapView.map?.cameraPosition?.target?.latitude
            val longitude = mapView.map?.cameraPosition?.target?.longitude
            if (latitude != null && longitude != null) {
                val intent = Intent()

                intent.putExtra(RESPONSE_LATITUDE, latitude)
                intent.putExtra(RESPONSE_LONGITUDE, longitude)

                setResult(Activity.RESULT_OK, intent)

                finish()
            }
        }
    }

    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When the system reports that a rationale should be shown, a dialog points the user
            // to the app settings instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                showLocationPermissionDialog()
            } else {
                // Request code 100 must match the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    100
                )
            }
        } else {
            startLocationListener()
        }
    }

    private fun showLocationPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_message)
            .setPositiveButton(R.string.ok) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Opens the app-details settings screen for this package URI; the negative button
                // only closes the dialog.
                intent.data = Uri.parse("package:uz.orzon.mobile_app")
                startActivity(intent)
            }.setNegativeButton(R.string.no, null)
            .create().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Updates start only when the first requested permission is granted; a denial or a
        // cancelled request with empty results leaves the map where it is.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationListener()
        }
    }

    override fun onStop() {
        // The map and MapKit stop before the listener is removed and before super.onStop, the
        // reverse of onStart, which calls super first.
        mapView.onStop()
        MapKitFactory.getInstance().onStop()

        stopLocationListener()

        super.onStop()
    }

    override fun onStart() {
        super.onStart()

        mapView.onStart()
        MapKitFactory.getInstance().onStart()

        // onStop stopped the updates; with no fix yet and the permission granted (also in the
        // settings meanwhile), they start again.
        if (isFirst && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationListener()
        }
    }

    fun startLocationListener() {
        // Uses GPS only, at most every 500 ms and only after a move of 20 m. It needs the
        // permission granted, and each caller here checks that first.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 20f, this)
    }

    fun stopLocationListener() {
        // Called on every onStop, including when no updates were requested.
        locationManager.removeUpdates(this)
    }

    override fun onStatusChanged(
        provider: String?,
        status: Int,
        extras: Bundle?
    ) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onLocationChanged(location: Location) {
        if (isFirst) {
            // Updates stop right after the first fix; onStart asks again only until then.
            stopLocationListener()

            isFirst = false

            // Zoom 18 centers closely on the fix, so the camera center that onClick returns starts
            // at the user's position.
            mapView.map.move(
                CameraPosition(
                    Point(
                        location.latitude,
                        location.longitude
                    ), 18f, 0f, 0f
                )
            )
        }
    }
}
