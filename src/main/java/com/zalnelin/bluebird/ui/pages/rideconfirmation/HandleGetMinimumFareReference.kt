/*
 * Adapts RideConfirmationFragment.handleGetMinimumFare into a one-argument callable that receives
 * a MinimumFareResponse.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.order.response.MinimumFareResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the single MinimumFareResponse parameter in the descriptor both match
 * Function1<MinimumFareResponse, Unit>. The trailing 0 marks the target as a fragment member, not
 * a top-level function.
 */
private class HandleGetMinimumFareReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleGetMinimumFare", "handleGetMinimumFare(Lcom/zalnelin/bluebird/data/order/response/MinimumFareResponse;)V", 0),
    Function1<MinimumFareResponse, Unit> {
    override fun invoke(p0: MinimumFareResponse) {
        (receiver as RideConfirmationFragment).handleGetMinimumFare(p0)
    }
}
