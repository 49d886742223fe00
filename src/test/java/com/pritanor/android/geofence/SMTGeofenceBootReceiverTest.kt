/*
 * Sends a boot-completed broadcast to the app's own package and checks what it leaves in
 * "smt_preferences": the registered geofences reset to an empty JSON array, and the last known
 * coordinates saved as strings. Before the broadcast, the test turns the geofence flag on, grants
 * fine location and sets a GPS last-known location.
 */
package com.pritanor.android.geofence

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SMTGeofenceBootReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE)

    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Polls for up to 5 seconds, because the location can be written after the main looper has
     * been idled. It returns null on timeout, so the assertion shows null rather than hanging.
     */
    private fun awaitPref(key: String): String? {
        val end = SystemClock.uptimeMillis() + 5000
        while (SystemClock.uptimeMillis() < end) {
            prefs.getString(key, null)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun afterABootTheGeofencesAreClearedAndTheLocationIsTakenWhenGeofencingIsOnAndAllowed() {
        prefs.edit().putBoolean("isGeoFenceEnabled", true).putString("Registered_GeoFences", "[\"old\"]").commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2
            longitude = 106.8
            time = 1
        })

        boot()

        assertEquals("106.8", awaitPref("last_known_longitude"))
        // Read directly, once the longitude has arrived.
        assertEquals("-6.2", prefs.getString("last_known_latitude", null))
        assertEquals("[]", prefs.getString("Registered_GeoFences", null))
    }
}
