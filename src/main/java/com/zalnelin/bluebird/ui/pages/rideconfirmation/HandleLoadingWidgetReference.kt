/*
 * Turns RideConfirmationFragment.handleLoadingWidget into a callable that takes a single Boolean.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The target takes two booleans and a Function0 (ZZ plus the function type), but the arity is 1.
 * The adapted reference lets the last two arguments use their defaults.
 */
private class HandleLoadingWidgetReference(receiver: Any?) :
    AdaptedFunctionReference(1, receiver, RideConfirmationFragment::class.java, "handleLoadingWidget", "handleLoadingWidget(ZZLkotlin/jvm/functions/Function0;)V", 0),
    Function1<Boolean, Unit> {
    override fun invoke(z: Boolean) {
        (receiver as RideConfirmationFragment).handleLoadingWidget(z)
    }
}
