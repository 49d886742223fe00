/*
 * Models the JSON body returned when a duration is updated, decoded with kotlinx.serialization:
 * the top-level data object splits into properties, which carry the session id, and display, which
 * carries optional values to show. Display reuses the fare type from the fleet list response, and
 * Fleet reuses the icon-text type from the preorder validation response.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.dto

import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTFleetListResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTUpdateDurationResponse(
    val data: Data
) {
    @Serializable
    data class Data(
        val properties: Properties,
        val display: Display
    )

    @Serializable
    data class Properties(
        @SerialName("session_id")
        val sessionId : String,
    )

    /**
     * Every field defaults to null, so absent keys decode without error.
     */
    @Serializable
    data class Display(
        val fleet: Fleet? = null,

        @SerialName("pickup_date_time")
        val pickupDateTime: IconTextDescription? = null,

        val duration: IconTextDescription? = null,

        val notes: String? = null,

        val area: IconTextDescription? = null,

        @SerialName("included_package_info")
        val includedPackageInfo: IncludedPackageInfo?=null,

        // The fleet's fare for the new duration, in the fleet list's form.
        val fare: MRTFleetListResponse.Fare? = null
    )

    @Serializable
    data class Fleet(
        val icon : String? = null,
        val title : String? = null,
        val passenger: MRTValidatePreorderResponse.IconText? = null,
        val luggage: MRTValidatePreorderResponse.IconText? = null,
    )

    @Serializable
    data class IconTextDescription(
        val icon : String? =null,
        val text : String? =null,
        val description : String? = null,
        val notes : String? = null
    )

    @Serializable
    data class IncludedPackageInfo(
        val text : String? =null,
        val url : String? =null
    )
}
