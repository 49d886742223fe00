/*
 * kotlinx.serialization model of the validate-before-order reply. At the top level, properties
 * carries a type string that picks a branch, and display holds one optional object per branch.
 * Each branch nests its own display texts and buttons; the upsell and schedule offer branches also
 * carry properties with ids or the new schedule. Every property defaults to null, so a reply
 * missing any of these keys still decodes. snake_case keys are mapped to the Kotlin names through
 * SerialName.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The validation answer: properties.type names which display section applies ("price_changes",
 * "upsell", "navigate_to_create_order" or "schedule_offer"). Every field may be absent.
 */
@Serializable
data class MRDValidateBeforeOrderResponseDto(
    val properties: PropertiesDto? = null,
    val display: DisplayDto? = null
) {
    /**
     * type is a plain string, not an enum, so a value outside the listed four still decodes and is
     * left for the code that reads it.
     */
    @Serializable
    data class PropertiesDto(val type: String? = null)

    /**
     * Decoding does not tie this object to properties.type, so it may hold several branches or
     * none, whatever the reply sends.
     */
    @Serializable
    data class DisplayDto(
        @SerialName("price_changes") val priceChanges: PriceChangesDto? = null,
        val upsell: UpsellDto? = null,
        @SerialName("navigate_to_create_order") val navigateToCreateOrder: NavigateToCreateOrderDto? = null,
        @SerialName("schedule_offer") val scheduleOffer: ScheduleOfferDto? = null
    )

    /**
     * One icon-and-title shape reused for primary and secondary buttons, for the upsell and
     * schedule offer badges, and for the upsell box's current entry.
     */
    @Serializable
    data class ButtonDto(val icon: String? = null, val title: String? = null)

    @Serializable
    data class PriceChangesDto(val display: Display? = null) {
        @Serializable
        data class Display(
            val image: String? = null,
            val title: String? = null,
            val desc: String? = null,
            @SerialName("primary_button") val primaryButton: ButtonDto? = null
        )
    }

    @Serializable
    data class UpsellDto(val display: Display? = null, val properties: Properties? = null) {
        @Serializable
        data class Display(
            val title: String? = null,
            val desc: String? = null,
            val box: Box? = null,
            @SerialName("secondary_button") val secondaryButton: ButtonDto? = null,
            @SerialName("primary_button") val primaryButton: ButtonDto? = null
        )

        /**
         * badge and current reuse ButtonDto, so each carries only an icon and a title, while
         * upgrade has its own richer shape.
         */
        @Serializable
        data class Box(val upgrade: Upgrade? = null, val badge: ButtonDto? = null, val current: ButtonDto? = null)

        @Serializable
        data class Upgrade(
            val icon: String? = null,
            val title: String? = null,
            val desc: String? = null,
            @SerialName("passenger_icon") val passengerIcon: String? = null,
            @SerialName("passenger_text") val passengerText: String? = null,
            @SerialName("right_text") val rightText: String? = null
        )

        /**
         * serviceTypeId is decoded as an Int, while carId, carType and productType stay strings.
         */
        @Serializable
        data class Properties(
            @SerialName("car_id") val carId: String? = null,
            @SerialName("car_type") val carType: String? = null,
            @SerialName("service_type_id") val serviceTypeId: Int? = null,
            @SerialName("product_type") val productType: String? = null
        )
    }

    @Serializable
    data class NavigateToCreateOrderDto(val display: Display? = null) {
        /**
         * This branch carries only an image for the create-order step.
         */
        @Serializable
        data class Display(@SerialName("create_order_image") val createOrderImage: String? = null)
    }

    @Serializable
    data class ScheduleOfferDto(val display: Display? = null, val properties: Properties? = null) {
        @Serializable
        data class Display(
            val icon: String? = null,
            val title: String? = null,
            val desc: String? = null,
            val box: Box? = null,
            @SerialName("secondary_button") val secondaryButton: ButtonDto? = null,
            @SerialName("primary_button") val primaryButton: ButtonDto? = null
        )

        @Serializable
        data class Box(
            val header: String? = null,
            val icon: String? = null,
            val title: String? = null,
            val badge: ButtonDto? = null,
            val terms: String? = null
        )

        /**
         * The new schedule's date and time arrive as two separate strings and are not parsed here.
         */
        @Serializable
        data class Properties(@SerialName("new_schedule") val newSchedule: NewSchedule? = null)

        @Serializable
        data class NewSchedule(val date: String? = null, val time: String? = null)
    }
}
