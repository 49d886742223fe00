/*
 * Turns RideConfirmationFragment.animationOrderButton into a one-argument callable that takes a
 * nullable Boolean.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names java/lang/Boolean, the boxed type, which matches the nullable parameter; a
 * null argument is passed on to the fragment as null.
 */
private class AnimationOrderButtonReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "animationOrderButton", "animationOrderButton(Ljava/lang/Boolean;)V", 0),
    Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        (receiver as RideConfirmationFragment).animationOrderButton(b)
    }
}
