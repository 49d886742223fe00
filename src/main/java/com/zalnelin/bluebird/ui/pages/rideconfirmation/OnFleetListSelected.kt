/*
 * Wraps RideConfirmationFragment.onFleetListSelected as a one-argument function object bound to a
 * fragment instance, for use as the callback that receives the chosen ServiceTypeBundle.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * onFleetListSelected(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V;
 */
internal class OnFleetListSelected(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "onFleetListSelected",
        "onFleetListSelected(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V",
        0,
    ),
    Function1<ServiceTypeBundle, Any?> {
    /**
     * The bundle is forwarded as is; the receiver cast throws ClassCastException if the bound
     * object is not the fragment.
     */
    override fun invoke(p1: ServiceTypeBundle) {
        (receiver as RideConfirmationFragment).onFleetListSelected(p1)
    }
}
