/*
 * Exposes actionToTripPurposeModal, recorded with one Boolean parameter, as a no-argument
 * Function0 through the adapted reference type.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class TripPurposeModalReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "actionToTripPurposeModal",
    "actionToTripPurposeModal(Z)V",
    0
), Function0<Unit> {
    /**
     * No Boolean is passed, so the fragment method's default for it applies on every call.
     */
    override fun invoke() {
        (this.receiver as DeliveryConfirmationFragment).actionToTripPurposeModal()
    }
}
