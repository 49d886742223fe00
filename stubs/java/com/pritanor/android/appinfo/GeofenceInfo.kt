// Stand-in (with Smartech.kt) for the Smartech SDK's geofence list, which comes from Netcore's
// server (not served, not rebuilt): it holds no geofences.
package com.pritanor.android.appinfo

import android.content.Context
import java.lang.ref.WeakReference

class GeofenceInfo private constructor(val context: WeakReference<Context>) {
    val geofences: List<String> = emptyList()

    companion object {
        @JvmStatic
        fun getInstance(context: WeakReference<Context>): GeofenceInfo = GeofenceInfo(context)
    }
}
