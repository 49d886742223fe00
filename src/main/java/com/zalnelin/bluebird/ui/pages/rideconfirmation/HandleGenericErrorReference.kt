/*
 * Adapts RideConfirmationFragment.handleGenericError into a one-argument callable, so a
 * GenericErrorResponse can be passed straight to the fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleGenericErrorReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleGenericError", "handleGenericError(Lcom/zalnelin/bluebird/utils/response/GenericErrorResponse;)V", 0),
    Function1<GenericErrorResponse, Unit> {
    /**
     * Hands the error response unchanged to the fragment bound at construction; this class reads
     * or changes none of its fields.
     */
    override fun invoke(p0: GenericErrorResponse) {
        (receiver as RideConfirmationFragment).handleGenericError(p0)
    }
}
