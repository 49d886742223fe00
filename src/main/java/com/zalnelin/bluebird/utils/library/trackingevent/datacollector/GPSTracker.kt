/*
 * Reports whether the GPS or network location provider is enabled and the latest cached position,
 * preferring the more recent of the two providers' last fixes. LocationManager is looked up once;
 * if it is null, isGPSEnable gives false and getCoordinates the zeroed placeholder.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.datacollector

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum

class GPSTracker(
    private val context: Context
) {
    private var locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager


    fun isGPSEnable(): Boolean {
        return locationManager?.let {
            return (it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        } ?: false
    }

    fun getGPSData(): GPSData {
        return GPSData(
            gpsEnable = isGPSEnable(),
            coordinates = getCoordinates()
        )
    }

    fun getCoordinates(): Location {
        var gps = Location("").also {
            it.latitude = 0.0
            it.longitude = 0.0
        }

        // Only when neither fine nor coarse permission is granted does the placeholder return
        // early; either one is enough to continue.
        if (ContextCompat.checkSelfPermission(context, PermissionEnum.ACCESS_FINE_LOCATION.permission) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, PermissionEnum.ACCESS_COARSE_LOCATION.permission) != PackageManager.PERMISSION_GRANTED ) {
            return gps
        }
        val gpsLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: gps
        val networkLocation = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?:gps
        // Prefer whichever fix is more recent
        val timeDifference = gpsLocation.time - networkLocation.time
        // Example: GPS time 1000 and network time 900 give 100, so the GPS fix wins; equal times,
        // including two placeholders, pick the network fix.
        return when(timeDifference > 0) {
            true -> gpsLocation
            false -> networkLocation
        }
    }
    data class GPSData(
        var gpsEnable: Boolean,
        var coordinates: Location
    )
}
