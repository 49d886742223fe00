/*
 * Describes the decoded shape of a rental service's initial payload: trip journey identifiers,
 * prefilled booking values, the allowed date, time and duration choices, and display texts. Every
 * property is nullable with a null default, so kotlinx.serialization decodes a missing key as null
 * instead of failing. @SerialName maps the snake_case JSON keys onto the camelCase properties. All
 * nested types live inside the outer response, and the only code is their structure.
 */
package com.belnolin.my.sdk.rent.common.data.dto.response

import com.belnolin.my.sdk.rent.common.data.dto.MRTPlaceAreaDto
import com.belnolin.my.sdk.rent.operational_area.data.dto.MRTTextDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Initial response for MRT service
 */
@Serializable
data class MRTInitialResponse(
    val data: MRTInitialDataDto? = null,
) {

    /**
     * Holds the four top-level sections; each one is null when the payload omits it.
     */
    @Serializable
    data class MRTInitialDataDto(
        @SerialName("trip_journey")
        val tripJourney: TripJourneyDto? = null,
        val autofill: AutofillDto? = null,
        val config: ConfigDto? = null,
        val decoration: DecorationDto? = null,
    )

    /**
     * Two separate identifiers, "id" and "trip_id", are kept as raw strings.
     */
    @Serializable
    data class TripJourneyDto(
        val id: String? = null,
        @SerialName("trip_id")
        val tripId: String? = null,
    )

    /**
     * Date and time stay as unparsed strings, and duration has the same shape as the entries
     * listed in AvailableDurationDto.
     */
    @Serializable
    data class AutofillDto(
        val area: MRTPlaceAreaDto? = null,
        val date: String? = null,
        val time: String? = null,
        val duration: DurationDto? = null,
        @SerialName("estimate_end_time_text")
        val estimateEndTimeText: String? = null,
    )

    @Serializable
    data class ConfigDto(
        @SerialName("start_date")
        val startDate: String? = null,
        @SerialName("end_date")
        val endDate: String? = null,
        @SerialName("available_time")
        val availableTime: AvailableTimeDto? = null,
        @SerialName("available_duration")
        val availableDuration: AvailableDurationDto? = null,
    )

    /**
     * Start and end times are raw strings, and minuteStep is the only numeric field in these
     * types.
     */
    @Serializable
    data class AvailableTimeDto(
        @SerialName("start_time")
        val startTime: String? = null,
        @SerialName("end_time")
        val endTime: String? = null,
        @SerialName("minute_step")
        val minuteStep: Int? = null,
    )

    /**
     * An absent key decodes to null, while an empty JSON array decodes to an empty list, so the
     * two cases stay distinguishable.
     */
    @Serializable
    data class AvailableDurationDto(
        val hourly: List<DurationDto>? = null,
        val daily: List<DurationDto>? = null,
    )

    /**
     * The same shape serves both hourly and daily options and the autofilled duration.
     */
    @Serializable
    data class DurationDto(
        val id: String? = null,
        val type: String? = null,
        val display: String? = null,
    )

    /**
     * The action button is a bare string, while the other decoration sections are objects.
     */
    @Serializable
    data class DecorationDto(
        val greeting: GreetingDto? = null,
        @SerialName("operational_area")
        val operationalArea: OperationalAreaDto? = null,
        @SerialName("action_button")
        val actionButton: String? = null,
        val faq: FaqDto? = null,
    )

    @Serializable
    data class GreetingDto(
        val title: String? = null,
        val description: String? = null,
    )

    /**
     * desc reuses MRTTextDto from the operational area package instead of a plain string.
     */
    @Serializable
    data class OperationalAreaDto(
        val title: String? = null,
        val subtitle: String? = null,
        val desc: MRTTextDto? = null,
    )


    /**
     * The url is stored as a string and is not checked during decoding.
     */
    @Serializable
    data class FaqDto(
        val title: String? = null,
        val description: String? = null,
        val url: String? = null,
    )
}
