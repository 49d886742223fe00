/*
 * Wraps a one-argument function so it can be registered as an Observer, passing every onChanged
 * value, null included, straight to that function.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to a LiveData Observer; equality follows the wrapped function.
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter compares by its delegate, so
        // two wrappers of one function are equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    /**
     * Hashes by the delegate so equal wrappers get equal hash codes.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
