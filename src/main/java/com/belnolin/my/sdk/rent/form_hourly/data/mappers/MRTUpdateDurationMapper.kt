/*
 * Converts between the hourly-rent update-duration domain models and their network DTOs. A domain
 * request becomes a DTO carrying only the session and duration ids. A response is turned into
 * domain data by walking down from mapResponse through mapDisplay into the per-section mappers for
 * fleet, icon-text descriptions and package info. Nullable sections stay null rather than being
 * filled with defaults.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.mappers

import com.belnolin.my.sdk.rent.fleetlist.data.mapper.toDomain
import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTUpdateDurationResponse
import com.belnolin.my.sdk.rent.form_hourly.data.dto.request.MRTUpdateDurationRequestDto
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationDisplay
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationFleet
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationIconText
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationIconTextDescription
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationIncludedPackageInfo
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationRequest

object MRTUpdateDurationMapper {

    fun mapRequest(request: MRTUpdateDurationRequest): MRTUpdateDurationRequestDto {
        return MRTUpdateDurationRequestDto(
            sessionId = request.sessionId,
            durationId = request.durationId
        )
    }

    /**
     * Reads the session id from data.properties and the display from data.display, so both
     * response.data and its properties must be non-null here.
     */
    fun mapResponse(response: MRTUpdateDurationResponse): MRTUpdateDurationData {
        return MRTUpdateDurationData(
            sessionId = response.data.properties.sessionId,
            display = mapDisplay(response.data.display)
        )
    }

    fun mapDisplay(display: MRTUpdateDurationResponse.Display): MRTUpdateDurationDisplay {
        return MRTUpdateDurationDisplay(
            fleet = display.fleet?.let { mapFleet(it) },
            pickupDateTime = display.pickupDateTime?.let { mapIconTextDescription(it) },
            duration = display.duration?.let { mapIconTextDescription(it) },
            notes = display.notes,
            area = display.area?.let { mapIconTextDescription(it) },
            includedPackageInfo = display.includedPackageInfo?.let { mapIncludedPackageInfo(it) },
            fare = display.fare?.toDomain()
        )
    }

    /**
     * Passenger and luggage each collapse into an icon-text pair, and either one stays null when
     * the response leaves it out.
     */
    fun mapFleet(fleet: MRTUpdateDurationResponse.Fleet): MRTUpdateDurationFleet {
        return MRTUpdateDurationFleet(
            icon = fleet.icon,
            title = fleet.title,
            passenger = fleet.passenger?.let { MRTUpdateDurationIconText(it.icon, it.text) },
            luggage = fleet.luggage?.let { MRTUpdateDurationIconText(it.icon, it.text) }
        )
    }

    /**
     * Copies all four fields as they are, with no defaulting. This single shape is shared by the
     * pickup time, duration and area sections.
     */
    fun mapIconTextDescription(description: MRTUpdateDurationResponse.IconTextDescription): MRTUpdateDurationIconTextDescription {
        return MRTUpdateDurationIconTextDescription(
            icon = description.icon,
            text = description.text,
            description = description.description,
            notes = description.notes
        )
    }

    /**
     * Only the label text and the link url are carried over.
     */
    fun mapIncludedPackageInfo(info: MRTUpdateDurationResponse.IncludedPackageInfo): MRTUpdateDurationIncludedPackageInfo {
        return MRTUpdateDurationIncludedPackageInfo(
            text = info.text,
            url = info.url
        )
    }
}
