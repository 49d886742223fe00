/*
 * Lets a plain one-argument Kotlin function be registered as a LiveData Observer, and forwards
 * each change value straight to that function.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
class LifecycleObserverAdapter<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override
    fun getFunctionDelegate(): kotlin.Function<*> = function

    override
    fun onChanged(t: T) {
         function.invoke(t)
    }

    override
    fun equals(other: Any?): kotlin.Boolean {
         var result : kotlin.Boolean = false
         // Only objects that are both Observer and FunctionAdapter can match, and they match when
         // their wrapped functions are equal, so a new adapter around the same function equals one
         // already registered.
         if (other is Observer<*> && other is FunctionAdapter) {
            result = getFunctionDelegate().equals((other as FunctionAdapter).getFunctionDelegate())
        }

        return result
    }

    override
    fun hashCode(): kotlin.Int {
         // The hash comes from the wrapped function so that it agrees with equals.
         return getFunctionDelegate().hashCode()
    }
}
