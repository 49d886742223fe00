/*
 * Defines the analytics events sent from the rental confirmation page as subclasses of one sealed
 * event type, each exposing an event id, the trackers that receive it and a parameter map built
 * from its constructor values. Each event is usually made through a companion invoke that fills
 * user, session and time from MTLContext at call time. The pay click event also reads the current
 * preorder and values shown on the confirmation page. The promo code event is built once per
 * tracker: its EventType picks both its name and its single tracker.
 */
package com.belnolin.my.sdk.rent.confirmation.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPage

sealed class MRTConfirmationEvents: MTLEvent {

    /**
     * Landing event of the rental confirmation page, sent to Google Analytics and Smartech.
     * */
    data class ConfirmationLanding(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val previousScreen: String
    ):MRTConfirmationEvents(){


        /**
         * The same id goes to both trackers listed below.
         */
        override val eventId: String = "rent_confirmation_landing"
        
        override val trackers: List<MTLTrackerType> = listOf(
                MTLTrackerType.GOOGLE_ANALYTICS,
                MTLTrackerType.SMARTECH
            )

        /**
         * Built once in the constructor from the properties, so a copy() gets a fresh map that
         * matches its new values.
         */
        override val params: Map<String, Any?> = mapOf(
                "session_id" to sessionId,
                "user_id" to userId,
                "timestamp" to timestamp,
                "previous_screen" to previousScreen

            )

        companion object{

            // Lets callers write ConfirmationLanding() like a constructor call; previousScreen
            // defaults to "choose_rental_location" when no screen is passed.
            operator fun invoke(previousScreen:String = "choose_rental_location"):ConfirmationLanding{

                return ConfirmationLanding(MTLContext.sessionId, MTLContext.userId, MTLContext.timestamp, previousScreen)

            }
        }

    }

    /**
     * The four coordinates are null whenever the pickup or drop-off point, or its coordinate, is
     * missing from the preorder.
     */
    data class ConfirmationPayClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleet_id: String,
        val pickupLatitude: Double?,
        val pickupLongitude: Double?,
        val dropoffLatitude: Double?,
        val dropoffLongitude: Double?,
        val pickupDate: String,
        val pickupTime: String,
        val durationType: String,
        val durationValue: Int,
        val rentalArea: String,
        val totalPrice: String,
        val paymentMethod: String,
    ): MRTConfirmationEvents(){

        companion object{
            /**
             * Being suspend, this factory can only be called from a coroutine or another suspend
             * function.
             */
            suspend operator fun invoke(page:MRTConfirmationPage):ConfirmationPayClick{

                // Fetched once so every preorder field below comes from the same returned object;
                // takeCoordinate is still called separately for latitude and longitude.
                val preorder = MRTCommonFeature.getPreorder()

                // Missing text values fall back to an empty string, a missing total becomes zero
                // before toString, and durationType is "hourly" only when isHourly is true,
                // otherwise "daily".
                return ConfirmationPayClick(
                    sessionId = MTLContext.sessionId,
                    userId = MTLContext.userId,
                    timestamp = MTLContext.timestamp,
                    fleet_id = preorder.fleetId,
                    pickupLatitude = preorder.pickup?.data?.takeCoordinate()?.latitude,
                    pickupLongitude = preorder.pickup?.data?.takeCoordinate()?.longitude,
                    dropoffLatitude = preorder.dropOff?.data?.takeCoordinate()?.latitude ,
                    dropoffLongitude = preorder.dropOff?.data?.takeCoordinate()?.longitude ,
                    pickupDate = preorder.date.date ,
                    pickupTime = preorder.time.display,
                    durationType = if (preorder.duration.isHourly) "hourly" else "daily",
                    durationValue = extractDurationValue(preorder.duration),
                    rentalArea = preorder.area?.data?.takeName() ?: "",
                    totalPrice = page.ui.body.confirmation.ui.paymentDetail.data.totalAmountValue.orZero().toString(),
                    paymentMethod = page.ui.footer.paymentMethod.data.payment?.properties?.identifier?.type ?: ""
                )

            }
        }
        /**
         * This id is shared by both trackers.
         */
        override val eventId: String = "rent_confirmation_pay_click"

        override val trackers: List<MTLTrackerType> = listOf(
            MTLTrackerType.GOOGLE_ANALYTICS,
            MTLTrackerType.SMARTECH
        )

        /**
         * Null coordinates are kept as null entries rather than dropped, and duration_value stays
         * an Int here.
         */
        override val params: Map<String, Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleet_id,
            "pickup_latitude" to pickupLatitude,
            "pickup_longitude" to pickupLongitude,
            "dropoff_latitude" to dropoffLatitude,
            "dropoff_longitude" to dropoffLongitude,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_type" to durationType,
            "duration_value" to durationValue,
            "rental_area" to rentalArea,
            "total_price" to totalPrice,
            "payment_method" to paymentMethod
        )
    }

    /**
     * Picks which single tracker a PromoCodeApply event goes to, so reaching both trackers takes
     * two events.
     */
    enum class EventType{
        CLEVERTAP,
        GOOGLE_ANALYTICS
    }

    data class PromoCodeApply(
        val userId:String,
        val timeStamp:String,
        val status:String,
        val bookingType:String,
        val serviceType:String,
        val promoCode:String,
        val paymentMethod:String,
        val rentalArea:String,
        val durationType:String,
        val durationValue:String,
        val eventType: EventType
    ):MRTConfirmationEvents(){

        /**
         * Each tracker gets its own spelling of the same event name.
         */
        override val eventId: String = when(eventType){
            EventType.CLEVERTAP -> "Promo Code Apply"
            EventType.GOOGLE_ANALYTICS -> "promo_code_apply"
        }

        override val trackers: List<MTLTrackerType> = when(eventType){
            EventType.CLEVERTAP -> listOf(MTLTrackerType.CLEVERTAP)
            EventType.GOOGLE_ANALYTICS -> listOf(MTLTrackerType.GOOGLE_ANALYTICS)
        }

        /**
         * The user id goes under the "BBID" key, and duration_value is a String here, unlike the
         * Int sent by the pay click event.
         */
        override val params: Map<String, Any?> = mapOf(
            "BBID" to userId,
            "time_stamp" to timeStamp,
            "status" to status,
            "booking_type" to bookingType,
            "service_type" to serviceType,
            "promo_code" to promoCode,
            "payment_method" to paymentMethod,
            "rental_area" to rentalArea,
            "duration_type" to durationType,
            "duration_value" to durationValue
        )


        companion object{
            // bookingType is always set to "rent", and user id and timestamp come from MTLContext
            // when this is called.
            operator fun invoke(
                status:String,
                promoCode:String,
                serviceType:String,
                paymentMethod:String,
                rentalArea:String,
                durationType:String,
                durationValue:String,
                eventType: EventType
            ):PromoCodeApply{

                val context = MTLContext
                return PromoCodeApply(
                    userId = context.userId,
                    timeStamp = context.timestamp,
                    status = status,
                    bookingType = "rent",
                    serviceType = serviceType,
                    promoCode = promoCode,
                    paymentMethod = paymentMethod,
                    rentalArea = rentalArea,
                    durationType = durationType,
                    durationValue = durationValue,
                    eventType = eventType
                )

            }
        }

    }

    companion object{
        // Reads the digits of the duration id as a number, or 0 when they don't form one.
        fun extractDurationValue(duration:MRTDuration):Int{
            val id = duration.id
            // Digits are joined wherever they appear: "3_hours" gives 3, "12h30" gives 1230, and
            // "daily" gives an empty string, so toIntOrNull returns null and the result is 0. A
            // digit run too large for an Int also gives 0.
            return id.filter { it.isDigit() }.toIntOrNull() ?: 0
        }
    }

}
