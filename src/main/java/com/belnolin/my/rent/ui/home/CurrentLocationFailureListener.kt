/*
 * Passes a failed current-location Play services task on to the suspended coroutine.
 */
package com.belnolin.my.rent.ui.home

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

private class CurrentLocationFailureListener(
    private val continuation: CancellableContinuation<Location?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The waiting caller gets this exception thrown at its suspension point. A continuation
        // can be resumed only once.
        continuation.resumeWithException(exception)
    }
}
