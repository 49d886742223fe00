/*
 * Adapts a Kotlin function to a LiveData Observer and passes each changed value straight to it.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> kotlin.Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)
    /**
     * Two observers are equal when they expose the same delegate function, so a second wrapper
     * around the same lambda matches the first one, for example in removeObserver.
     */
    final override fun equals(other: kotlin.Any?): kotlin.Boolean = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    final override fun getFunctionDelegate(): kotlin.Function<*> = function
    final override fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()
}
