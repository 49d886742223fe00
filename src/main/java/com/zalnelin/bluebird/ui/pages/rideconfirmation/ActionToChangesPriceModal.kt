/*
 * Wraps RideConfirmationFragment.actionToChangesPriceModal as a one-argument function object bound
 * to a fragment instance, for use wherever a ServiceTypeBundle callback is expected.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * actionToChangesPriceModal(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V.
 */
internal class ActionToChangesPriceModal(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToChangesPriceModal",
        "actionToChangesPriceModal(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V",
        0,
    ),
    Function1<ServiceTypeBundle, Any?> {
    /**
     * The bundle is forwarded unchanged; the cast of the Any-typed receiver throws
     * ClassCastException if the reference was bound to something other than the fragment.
     */
    override fun invoke(p1: ServiceTypeBundle) {
        (receiver as RideConfirmationFragment).actionToChangesPriceModal(p1)
    }
}
