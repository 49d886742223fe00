package com.belnolin.my.sdk.ride.confirmation.feature

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.order.check_outstanding.feature.MORCheckOutstandingFeature
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.ride.common.feature.MRDBaseFeature
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.order.domain.model.MRDOrderRequest
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.belnolin.my.sdk.ride.upsell.feature.MRDUpsellFeature
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.ride.validate_before_order.feature.MRDValidateBeforeOrderFeature

/**
 * Feature for managing order confirmation logic.
 */
object MRDConfirmationFeature : MRDBaseFeature() {

    /**
     * Handles the Confirmation button click by performing the outstanding and upsell checks
     * before continuing with the caller's downstream action.
     *
     * @param request Confirmation order request to send to upsell endpoint
     * @param onLoading Called before the checks start
     * @param onHideLoading Called after the checks finish
     * @param onOutstanding Called when the order is restricted by outstanding payment
     * @param onUpsellRequired Called when upsell bottom sheet should be shown and downstream action must be skipped
     * @param onPassThrough Called only when no upsell gate is required
     */
    suspend fun onConfirmationButtonClick(
        request: MRDOrderRequest,
        onLoading: () -> Unit,
        onHideLoading: () -> Unit,
        onOutstanding: (MOROrderRestrictedByOutstandingBottomSheet) -> Unit,
        onUpsellRequired: (MRDUpsellFleetBottomSheet) -> Unit,
        onPassThrough: () -> Unit
    ) {
        // Every return path below calls onHideLoading before its callback, so each onLoading gets
        // exactly one matching hide.
        onLoading()

        val isRestrictedByOutstanding = MORCheckOutstandingFeature.isNotEligibleToOrder(
            request.paymentType,
            request.paymentIdentifier
        )

        if (isRestrictedByOutstanding) {
            onHideLoading()
            onOutstanding(MORCheckOutstandingFeature.buildOrderRestrictedByOutstandingBottomSheet())
            return
        }

        // Upsell is checked only after the outstanding check passes. A non-null sheet means
        // onPassThrough is skipped.
        val upsell = MRDUpsellFeature.checkUpsellFleet(request)

        if (upsell != null) {
            onHideLoading()
            onUpsellRequired(upsell)
            return
        }

        onHideLoading()
        onPassThrough()
    }

    /**
     * Runs the `validateBeforeOrder` flow and routes the resolved
     * [MRDValidateBeforeOrder] decision to the matching callback.
     *
     * @param request The order fields to validate before ordering.
     */
    suspend fun validateBeforeOrder(
        request: MRDValidateBeforeOrderRequest,
        onLoading: () -> Unit,
        onHideLoading: () -> Unit,
        onOffline: () -> Unit,
        onFlightNumberRequired: () -> Unit,
        onOrderRestrictedByOutstanding: (MOROrderRestrictedByOutstandingBottomSheet) -> Unit,
        onUpsellRequired: (MRDUpsellFleetBottomSheet) -> Unit,
        onScheduleOffer: (MRDValidateBeforeOrder.ScheduleOffer) -> Unit,
        onPriceChanges: (MRDValidateBeforeOrder.PriceChanges) -> Unit,
        onNavigateToCreateOrder: (MRDValidateBeforeOrder.NavigateToCreateOrder) -> Unit,
        onError: (String) -> Unit
    ) {
        // Airport pickups with these service types require a flight number.
        if (request.isPickupAirport) {
            // A single selected fleet with one of these service type ids triggers the requirement.
            // An empty selectedFleets never does.
            val destinationMustFillFlightNumber = request.selectedFleets.any {
                setOf(61, 610220).contains(it.serviceTypeId)
            }
            // A flight number of only whitespace counts as missing. This exit runs before
            // onLoading, so no hide is needed.
            if (destinationMustFillFlightNumber && request.flightNumber.isBlank()) {
                onFlightNumberRequired()
                return
            }
        }

        // Outstanding payments block the order unless paid by corporate.
        if (request.paymentIsOutstanding && !request.isCorporatePayment) {
            // This check uses only request fields, so it blocks before any loading is shown.
            blockByOutstanding(onOrderRestrictedByOutstanding)
            return
        }

        onLoading()

        // This runs even when the request flags passed or payment is corporate, so an order can
        // still be blocked here.
        val orderRestricted =
            MORCheckOutstandingFeature.isNotEligibleToOrder(request.paymentType, request.paymentIdentifier)

        if (orderRestricted) {
            onHideLoading()
            blockByOutstanding(onOrderRestrictedByOutstanding)
            return
        }

        val result = MRDValidateBeforeOrderFeature.validate(request)
        // Loading is hidden once, before routing, so every success and failure callback runs with
        // the loader already gone.
        onHideLoading()

        result.fold(
            onSuccess = { decision ->
                when (decision) {
                    is MRDValidateBeforeOrder.ScheduleOffer ->
                        onScheduleOffer(decision)

                    is MRDValidateBeforeOrder.PriceChanges ->
                        onPriceChanges(decision)

                    is MRDValidateBeforeOrder.NavigateToCreateOrder ->
                        onNavigateToCreateOrder(decision)

                    is MRDValidateBeforeOrder.Upsell -> {
                        onUpsellRequired(MRDUpsellFleetBottomSheet.fromVBO(decision))
                    }
                }
            },
            onFailure = { throwable ->
                val networkError = throwable as? MFDError.NetworkError
                if (networkError?.isOffline == true) {
                    onOffline()
                } else {
                    // The fixed message is used when the throwable has no message.
                    onError(throwable.message ?: "Terjadi kesalahan, silakan coba lagi")
                }
            },
        )
    }

    /**
     * This does not touch loading, so a caller that showed loading must hide it first.
     */
    suspend fun blockByOutstanding(onOrderRestrictedByOutstanding: (MOROrderRestrictedByOutstandingBottomSheet) -> Unit) {
        onOrderRestrictedByOutstanding(MORCheckOutstandingFeature.buildOrderRestrictedByOutstandingBottomSheet())
    }

}
