/*
 * Binds a fragment's animationOrderButton to a one-argument function object, so a nullable Boolean
 * can be handed on through any Function1.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnimationOrderButtonReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "animationOrderButton",
    "animationOrderButton(Ljava/lang/Boolean;)V",
    0
), Function1<Boolean?, Unit> {
    /**
     * Null is forwarded as is, and a receiver that is not the fragment makes this cast throw.
     */
    override fun invoke(p1: Boolean?) {
        (this.receiver as DeliveryConfirmationFragment).animationOrderButton(p1)
    }
}
