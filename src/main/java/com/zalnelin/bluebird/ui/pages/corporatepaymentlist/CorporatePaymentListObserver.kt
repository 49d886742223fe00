/*
 * Adapts a one-argument function into a LiveData Observer that forwards every value to it, with
 * equals and hashCode based on the wrapped function so two adapters of one function match.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class CorporatePaymentListObserver(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  // Two adapters are equal when they wrap the same function
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.functionDelegate
    }
    return false
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
