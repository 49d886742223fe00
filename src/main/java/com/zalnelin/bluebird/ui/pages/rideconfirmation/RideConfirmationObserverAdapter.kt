/*
 * Wraps a Kotlin function as a LiveData Observer, basing equality and hashing on the wrapped
 * function, so two adapters around the same function count as one observer.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RideConfirmationObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
