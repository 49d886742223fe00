/*
 * Wraps a Kotlin function as a LiveData Observer and bases equality and hash code on that
 * function, so two wrappers of one function compare equal. An Observer that is not a
 * FunctionAdapter never matches.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean = getFunctionDelegate() == (other as? Observer<*>)?.let {
        if (it !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == it.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
