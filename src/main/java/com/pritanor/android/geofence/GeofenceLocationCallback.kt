/*
 * Takes a location fix, updates geofences using the enabled flag given at construction, then saves
 * the fix's latitude and longitude as strings in app preferences.
 */
package com.pritanor.android.geofence

import android.content.Context
import android.location.Location
import com.pritanor.android.appinfo.GeofenceInfo
import com.pritanor.android.geofencing.GeofenceTracker
import com.pritanor.android.location.LocationCallback2
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import java.lang.ref.WeakReference

class GeofenceLocationCallback(private val context: Context, private val isGeofenceEnabled: Boolean) : LocationCallback2 {


    override fun onLocationReceived(location: Location) {

        val geofenceInfo = GeofenceInfo.getInstance(WeakReference<Context>(context))
        // The geofence update runs before the coordinates are written, so if it throws, neither
        // coordinate is saved for this fix.
        GeofenceTracker.getInstance(WeakReference<Context>(context)).updateGeofences(isGeofenceEnabled, geofenceInfo)

        // Double.toString stores, for example, 19.07 as "19.07", so readers must parse the value
        // back.
        SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            .setString("last_known_latitude", location.latitude.toString())

        SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            .setString("last_known_longitude", location.longitude.toString())
    }


    /**
     * Failures are only logged, with no retry.
     */
    override fun onError(e: Throwable) {
        SMTLogger.printStackTrace(e)
    }
}
