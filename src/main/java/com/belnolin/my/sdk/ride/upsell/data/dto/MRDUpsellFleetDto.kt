/*
 * Decodes a JSON object describing a fleet option into Kotlin properties through
 * kotlinx.serialization, binding each snake_case key with @SerialName. Every field is nullable and
 * defaults to null, so a missing key yields null instead of a decoding error, and the nested
 * current_service object decodes into CurrentFleetDto.
 */
package com.belnolin.my.sdk.ride.upsell.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * passengers is typed as a String, not a number, so its value comes through as text.
 */
@Serializable
data class MRDUpsellFleetDto(
    @SerialName("is_upsell")
    val isUpsell: Boolean? = null,

    @SerialName("service_type_id")
    val serviceTypeId: Int? = null,

    @SerialName("service_type_name")
    val serviceTypeName: String? = null,

    @SerialName("car_type")
    val carType: String? = null,

    @SerialName("package_code")
    val packageCode: String? = null,

    @SerialName("product_type")
    val productType: String? = null,

    @SerialName("additional_price")
    val additionalPrice: Double? = null,

    @SerialName("icon")
    val icon: String? = null,

    @SerialName("passengers")
    val passengers: String? = null,

    @SerialName("description_text")
    val descriptionText: String? = null,

    @SerialName("current_service")
    val currentService: CurrentFleetDto? = null
) {
    /**
     * Reuses four of the outer class's key names and null defaults for the current_service object.
     */
    @Serializable
    data class CurrentFleetDto(
        @SerialName("service_type_id")
        val serviceTypeId: Int? = null,
        @SerialName("service_type_name")
        val serviceTypeName: String? = null,
        @SerialName("product_type")
        val productType: String? = null,
        @SerialName("icon")
        val icon: String? = null
    )
}
