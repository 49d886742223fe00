/*
 * A broadcast receiver that, on a pool thread, clears the saved list of registered geofences when
 * the SDK and panel are active. If geofencing is enabled and location access is allowed, it then
 * requests a location. The callback for that request updates the geofences and stores the
 * coordinates.
 */
package com.pritanor.android.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pritanor.android.appinfo.LocationRequester
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTThreadPoolManager
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.SMTCommonUtility

class SMTGeofenceBootReceiver : BroadcastReceiver() {
    private val TAG = SMTGeofenceBootReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        SMTLogger.d(TAG, "Geofence - SMTGeofenceBootReceiver executing.")

        // With a null context nothing can run, because every later step needs it.
        if (context == null)
            return

        try {
            // The work goes to a thread pool so onReceive returns quickly, and the outer catch
            // only covers failure to submit the task.
            SMTThreadPoolManager.getInstance().execute(Runnable {
                try {

                    // When the SDK or panel is inactive, the stored geofence list is left as it
                    // was and no location is requested.
                    if (!SMTCommonUtility.checkPanelAndSDKActiveStatus(context)) {
                        SMTLogger.i(TAG, "SDK / Panel is not active")
                        return@Runnable
                    }

                    // Reset the stored list of registered geofences
                    SMTPreferenceHelper.getAppPreferenceInstance(context, null).setArray("Registered_GeoFences", arrayListOf())
                    val isGeofenceEnabled: Boolean =
                        SMTPreferenceHelper.getAppPreferenceInstance(context, null).getBoolean("isGeoFenceEnabled")

                    if (isGeofenceEnabled) {

                        // A location is requested when no permission check applies or fine
                        // location is granted; otherwise the geofence list stays empty until
                        // something else fills it.
                        if (!SMTCommonUtility.shouldCheckPermission() || SMTCommonUtility.isPermissionGranted(context, "android.permission.ACCESS_FINE_LOCATION")) {

                            LocationRequester(context, GeofenceLocationCallback(context, isGeofenceEnabled)).requestLocation()
                        }

                    }
                } catch (e: Throwable) {
                    SMTLogger.printStackTrace(e)
                }
            })
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }
}
