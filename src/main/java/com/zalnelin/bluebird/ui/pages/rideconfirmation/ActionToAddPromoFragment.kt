/*
 * Wraps RideConfirmationFragment.actionToAddPromoFragment as a zero-argument function object bound
 * to one fragment, so it can be passed around as a plain callback.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * actionToAddPromoFragment(I)V;
 */
internal class ActionToAddPromoFragment(receiver: Any) :
    AdaptedFunctionReference(
        0,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToAddPromoFragment",
        "actionToAddPromoFragment(I)V",
        0,
    ),
    Function0<Any?> {
    /**
     * The descriptor names an int parameter, but arity is 0 and invoke calls the fragment method
     * with no argument.
     */
    override fun invoke() {
        (receiver as RideConfirmationFragment).actionToAddPromoFragment()
    }
}
