/*
 * Adapts a Kotlin function to a lifecycle Observer, passing each changed value straight to that
 * function.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class HistoryDetailObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) { function(value) }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two adapters compare equal when they wrap the same function, whatever adapter class holds
     * it.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        functionDelegate == other.functionDelegate
    } else {
        false
    }

    /**
     * Hashes the wrapped function so that equal adapters also share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
