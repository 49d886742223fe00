/*
 * Defines analytics events for the upsell edit form, each an MTLEvent with a fixed event id and a
 * map of string parameters. Companion invoke operators fill session, user and timestamp from
 * MTLContext at call time; UpdateBookingClick also reads the current preorder and the page's
 * selected price.
 */
package com.belnolin.my.sdk.rent.upsell_form.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPage

/**
 * Sealed, so every event of this form is one of the nested classes and a when over them can be
 * exhaustive.
 */
internal sealed class MRTUpsellFormEvents : MTLEvent {

    data class EditLanding(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String
    ) : MRTUpsellFormEvents() {

        override val eventId: String = "rent_edit_landing"

        override val params: Map<String, String> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "previous_screen" to previousScreen
        )

        companion object {

            // Because the primary constructor needs all four values, EditLanding() or
            // EditLanding("x") resolves to this operator; with no argument the previous screen is
            // choose_rental_location.
            operator fun invoke(previousScreen: String = "choose_rental_location"): EditLanding = EditLanding(
                sessionId = MTLContext.sessionId,
                userId = MTLContext.userId,
                timestamp = MTLContext.timestamp,
                previousScreen = previousScreen
            )
        }
    }

    data class UpdateBookingClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val pickupDate: String,
        val pickupTime: String,
        val durationType: String,
        val durationValue: String,
        val rentalArea: String,
        val totalPrice: String
    ) : MRTUpsellFormEvents() {

        override val eventId: String = "rent_update_booking_click"

        override val params: Map<String, String> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_type" to durationType,
            "duration_value" to durationValue,
            "rental_area" to rentalArea,
            "total_price" to totalPrice
        )

        companion object {

            // Suspends while the preorder is fetched, so it must be called from a coroutine.
            suspend operator fun invoke(page: MRTUpsellFormPage, durations: List<MRTDuration>): UpdateBookingClick {
                val preorder: MRTPreorder = MRTCommonFeature.getPreorder()
                // If no offered duration has the preorder's duration id, duration type and value
                // are sent as empty strings instead of failing.
                val selectedDuration = durations.find { it.id == preorder.duration.id }
                // A missing area or area data gives an empty rental_area; total_price is the
                // current selection's price text, not recomputed here.
                return UpdateBookingClick(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    fleetId = preorder.fleetId,
                    pickupDate = preorder.date.date,
                    pickupTime = preorder.time.display,
                    durationType = selectedDuration?.type ?: "",
                    durationValue = selectedDuration?.id ?: "",
                    rentalArea = preorder.area?.data?.takeName() ?: "",
                    totalPrice = page.ui.body.upsellForm.ui.currentSelection.ui.price
                )
            }
        }
    }
}
