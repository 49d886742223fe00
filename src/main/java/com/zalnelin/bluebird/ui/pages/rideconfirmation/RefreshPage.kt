/*
 * Wraps RideConfirmationFragment.refreshPage as a zero-argument function object bound to one
 * fragment.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * refreshPage(Z)V;
 */
internal class RefreshPage(receiver: Any) :
    AdaptedFunctionReference(
        0,
        receiver,
        RideConfirmationFragment::class.java,
        "refreshPage",
        "refreshPage(Z)V",
        0,
    ),
    Function0<Any?> {
    /**
     * The descriptor names a boolean parameter, but arity is 0 and invoke calls refreshPage with
     * no argument.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).refreshPage()
    }
}
