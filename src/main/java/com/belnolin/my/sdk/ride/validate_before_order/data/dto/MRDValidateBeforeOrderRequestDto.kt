/*
 * Defines a kotlinx.serialization request body that maps Kotlin properties to snake_case JSON
 * keys. It holds a list of selected fleet entries and two upsell flags, and each entry can carry
 * an optional marketing object.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither flag has a default, so decoding fails when either key is missing.
 */
@Serializable
data class MRDValidateBeforeOrderRequestDto(
    @SerialName("selected_fleets")
    val selectedFleets: List<SelectedFleetDto>,


    @SerialName("ignore_upsell")
    val ignoreUpsell: Boolean,


    @SerialName("is_upsell")
    val isUpsell: Boolean
) {
    /**
     * Marketing defaults to null, and kotlinx omits a default-valued property from output unless
     * encodeDefaults is enabled.
     */
    @Serializable
    data class SelectedFleetDto(
        @SerialName("car_id")
        val carId: String,

        @SerialName("car_type")
        val carType: String,

        @SerialName("service_type_id")
        val serviceTypeId: Int,

        @SerialName("marketing")
        val marketing: MarketingDto? = null
    ) {
        /**
         * All four strings are required, so every one of them must be present whenever marketing
         * is sent.
         */
        @Serializable
        data class MarketingDto(
            @SerialName("type")
            val type: String,

            @SerialName("code")
            val code: String,

            @SerialName("title_en")
            val titleEn: String,

            @SerialName("title_in")
            val titleIn: String
        )
    }
}
