/*
 * Wraps a continuation as a plain callback that hands a current-location result to the suspended
 * caller.
 */
package com.belnolin.my.rent.ui.home

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class CurrentLocationResumer(
    private val continuation: CancellableContinuation<Location?>
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location is passed on as a normal result, not as an error.
        continuation.resume(location)
    }
}
