/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function match.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("EqualsOrHashCode")
class FunctionObserver<T>(
        private val function: Function1<T?, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function1<T?, Unit> = function

    override fun equals(other: Any?): Boolean {
        // Both checks are needed: only an Observer that is also a FunctionAdapter has a delegate
        // to compare.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) = function(value)

}
