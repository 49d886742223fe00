/*
 * Turns a Play services task cancellation into cancellation of the waiting coroutine.
 */
package com.belnolin.my.rent.ui.home

import android.location.Location
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

private class CurrentLocationCancelListener(
    private val continuation: CancellableContinuation<Location?>
) : OnCanceledListener {
    override fun onCanceled() {
        // The suspended caller then sees a CancellationException instead of a location.
        continuation.cancel()
    }
}
