/*
 * Binds RegisterFragment.handleLoadingWidget to a receiver as a (Boolean) -> Unit callback,
 * although the named method takes two Booleans and a function; only the first Boolean is passed
 * on.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import kotlin.jvm.internal.AdaptedFunctionReference

private class LoadingWidgetReference(receiver: Any?) : AdaptedFunctionReference(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleLoadingWidget",
    "handleLoadingWidget(ZZLkotlin/jvm/functions/Function0;)V",
    0
), (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        // The remaining parameters keep their default values
        (receiver as RegisterFragment).handleLoadingWidget(p0)
    }
}
