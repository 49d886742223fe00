/*
 * Models a fleet-choice JSON response for kotlinx.serialization: an optional data root splits into
 * session properties and display content covering fleet, pickup time, duration, area and included
 * package. Every field is nullable with a null default, so an absent key decodes to null, and
 * snake_case keys map through SerialName.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTChooseFleetResponse(
    val data: Data? = null
) {
    @Serializable
    data class Data(
        val properties: Properties? = null,
        val display: Display? = null
    )

    @Serializable
    data class Properties(
        @SerialName("session_id") val sessionId: String? = null,
        @SerialName("is_daily") val isDaily: Boolean? = null
    )

    @Serializable
    data class Display(
        val fleet: Fleet? = null,
        @SerialName("pickup_date_time") val pickupDateTime: DisplayItem? = null,
        val duration: DisplayItem? = null,
        val notes: String? = null,
        val area: DisplayItem? = null,
        @SerialName("included_package_info") val includedPackageInfo: PackageInfo? = null
    )

    @Serializable
    data class Fleet(
        val icon: String? = null,
        val name: String? = null,
        val capacity: List<Capacity>? = null
    )

    /**
     * Each entry of a fleet's capacity list pairs a passenger and a luggage icon with text.
     */
    @Serializable
    data class Capacity(
        val passenger: IconText? = null,
        val luggage: IconText? = null
    )

    @Serializable
    data class IconText(
        val icon: String? = null,
        val text: String? = null
    )

    /**
     * Shared shape for the pickup time, duration and area entries of Display.
     */
    @Serializable
    data class DisplayItem(
        val icon: String? = null,
        val text: String? = null,
        val description: String? = null,
        val notes: String? = null
    )

    @Serializable
    data class PackageInfo(
        val text: String? = null,
        val url: String? = null
    )
}
