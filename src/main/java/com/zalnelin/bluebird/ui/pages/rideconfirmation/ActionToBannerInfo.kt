/*
 * Wraps RideConfirmationFragment.actionToBannerInfo as a one-argument function object bound to a
 * fragment instance, so the fragment can hand it out wherever a ServiceTypeBundle callback is
 * expected.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * actionToBannerInfo(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V.
 */
internal class ActionToBannerInfo(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        RideConfirmationFragment::class.java,
        "actionToBannerInfo",
        "actionToBannerInfo(Lcom/zalnelin/bluebird/data/servicetype/models/ServiceTypeBundle;)V",
        0,
    ),
    Function1<ServiceTypeBundle, Any?> {
    /**
     * The stored receiver is typed Any, so it is cast back to the fragment here; any other
     * receiver type fails with ClassCastException.
     */
    override fun invoke(p1: ServiceTypeBundle) {
        (receiver as RideConfirmationFragment).actionToBannerInfo(p1)
    }
}
