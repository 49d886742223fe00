// Stand-in (with Smartech.kt) for the Smartech SDK's geofence registration, which hands the
// geofences to Play Services' geofencing (a device service, not rebuilt): it keeps the last update.
package com.pritanor.android.geofencing

import android.content.Context
import com.pritanor.android.appinfo.GeofenceInfo
import java.lang.ref.WeakReference

class GeofenceTracker private constructor(val context: WeakReference<Context>) {
    @Volatile var enabled = false
        private set
    @Volatile var geofenceInfo: GeofenceInfo? = null
        private set

    fun updateGeofences(isGeofenceEnabled: Boolean, info: GeofenceInfo) {
        enabled = isGeofenceEnabled
        geofenceInfo = info
    }

    companion object {
        @Volatile private var instance: GeofenceTracker? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: WeakReference<Context>): GeofenceTracker =
            instance ?: GeofenceTracker(context).also { instance = it }
    }
}
