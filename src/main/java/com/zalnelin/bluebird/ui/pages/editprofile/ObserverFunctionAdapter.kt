/*
 * Wraps a function as an androidx Observer and exposes that function through FunctionAdapter, so
 * equality and hashing follow the wrapped function.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Any?) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Only objects that are both Observer and FunctionAdapter can match; two adapters around
        // the same lambda instance compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        // Consistent with equals, so adapters around one function share a hash.
        return getFunctionDelegate().hashCode()
    }

    /**
     * Whatever the function returns is discarded.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
