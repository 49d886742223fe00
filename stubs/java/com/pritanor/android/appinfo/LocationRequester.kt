// Stand-in (with Smartech.kt) for the Smartech SDK's location request, which is not served: the
// device's newest last known location, or an error when it has none.
package com.pritanor.android.appinfo

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.pritanor.android.location.LocationCallback2

class LocationRequester(private val context: Context, private val callback: LocationCallback2) {
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (location != null) callback.onLocationReceived(location)
            else callback.onError(IllegalStateException("No location known"))
        } catch (e: Throwable) {
            callback.onError(e)
        }
    }
}
