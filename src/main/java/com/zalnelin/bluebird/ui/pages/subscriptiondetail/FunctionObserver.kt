/*
 * Turns a one-argument function into a LiveData Observer and passes each changed value straight to
 * that function.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal to any FunctionAdapter observer with an equal delegate; hashCode uses the same
     * delegate so the two stay consistent.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
