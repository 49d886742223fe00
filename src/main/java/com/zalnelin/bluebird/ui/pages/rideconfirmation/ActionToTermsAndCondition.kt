/*
 * Wraps RideConfirmationFragment.actionToTermsAndCondition as a one-argument function object bound
 * to a fragment instance, for use wherever a ServiceTypeBundle callback is expected.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * actionToTermsAndCondition(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V.
 */
internal class ActionToTermsAndCondition(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToTermsAndCondition",
        "actionToTermsAndCondition(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V",
        0,
    ),
    Function1<ServiceTypeBundle, Any?> {
    /**
     * The bundle goes to the fragment unchanged; the Any-typed receiver must be the fragment, or
     * the cast throws ClassCastException.
     */
    override fun invoke(p1: ServiceTypeBundle) {
        (receiver as RideConfirmationFragment).actionToTermsAndCondition(p1)
    }
}
