package com.zalnelin.bluebird.ui.pages.maps

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device with Google Play services (Robolectric's has none, so screens that ask before showing
 * their map would only show the install prompt). Use with
 * `@Config(shadows = [PlayServicesPresent::class], instrumentedPackages = [PlayServicesPresent.CLASS])`.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    companion object {
        const val CLASS = "com.google.android.gms.common.GoogleApiAvailability"
    }
}
