/*
 * Models a fleet list response as a tree of kotlinx.serialization classes. The root wraps
 * FleetListData, which holds header text, a session identifier, a list of Fleet entries, area
 * details and a right-side text with navigation. Each Fleet nests its capacity, fare and
 * description, and each fare splits into a total and a list of components. SerialName maps the
 * snake_case JSON keys onto camelCase properties.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.dto

import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTNavigationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fleet list API response.
 *
 * All fields are nullable — missing fields won't crash deserialization.
 */
@Serializable
data class MRTFleetListResponse(
    val data: FleetListData? = null
) {

    /**
     * Payload under the data key; fleet can arrive null as well as empty, so readers need to
     * handle both.
     */
    @Serializable
    data class FleetListData(
        val title: String? = null,
        val description: String? = null,
        val information: Information? = null,
        @SerialName("session_id")
        val sessionId: String? = null,
        val fleet: List<Fleet>? = null,
        @SerialName("area_info")
        val areaInfo: AreaInfo? = null,
        @SerialName("right_text")
        val rightText: RightText? = null
    )

    @Serializable
    data class Information(
        val icon: String? = null,
        val text: String? = null
    )

    /**
     * One fleet option; available is a nullable Boolean, so an absent key decodes to null rather
     * than false.
     */
    @Serializable
    data class Fleet(
        @SerialName("fleet_id")
        val fleetId: String? = null,
        val icon: String? = null,
        val name: String? = null,
        val capacity: List<Capacity>? = null,
        val fare: Fare? = null,
        val description: FleetDescription? = null,
        val available: Boolean? = null,
        @SerialName("not_available_info")
        val notAvailableInfo: String? = null
    )

    /**
     * Each Capacity entry may carry a passenger part, a luggage part, both or neither, since
     * either key can be absent.
     */
    @Serializable
    data class Capacity(
        val passenger: Passenger? = null,
        val luggage: Luggage? = null
    )

    @Serializable
    data class Passenger(
        val icon: String? = null,
        val text: String? = null
    )

    @Serializable
    data class Luggage(
        val icon: String? = null,
        val text: String? = null
    )

    /**
     * Amounts stay strings here: value and the display texts are not parsed as numbers during
     * decoding.
     */
    @Serializable
    data class Fare(
        val total: FareTotal? = null,
        val component: List<FareComponent>? = null
    )

    @Serializable
    data class FareTotal(
        val title: String? = null,
        @SerialName("strike_through_display")
        val strikeThroughDisplay: String? = null,
        val display: String? = null,
        val value: String? = null
    )

    /**
     * Same fields as FareTotal plus an id for telling components apart.
     */
    @Serializable
    data class FareComponent(
        val id: String? = null,
        val title: String? = null,
        @SerialName("strike_through_display")
        val strikeThroughDisplay: String? = null,
        val display: String? = null,
        val value: String? = null
    )

    @Serializable
    data class FleetDescription(
        val text: String? = null,
        @SerialName("is_strikethrough")
        val isStrikethrough: Boolean? = null
    )

    @Serializable
    data class AreaInfo(
        @SerialName("area_id")
        val areaId: String? = null,
        val city: String? = null,
        @SerialName("city_code")
        val cityCode: String? = null,
        @SerialName("phone_code")
        val phoneCode: String? = null
    )

    /**
     * navigation reuses MRTNavigationDto from the operational-area package, so its JSON shape
     * follows that class.
     */
    @Serializable
    data class RightText(
        val text: String? = null,
        val navigation: MRTNavigationDto? = null
    )
}
