// Stand-in (with Smartech.kt) for the Smartech SDK's location callback, which is not served.
package com.pritanor.android.location

import android.location.Location

interface LocationCallback2 {
    fun onLocationReceived(location: Location)
    fun onError(e: Throwable)
}
