package com.belnolin.my.sdk.rent.upsell_form.data.mapper

import com.belnolin.my.sdk.rent.common.data.mappers.extractAndValidateDate
import com.belnolin.my.sdk.rent.common.data.mappers.extractAndValidateTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacityIconText
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTChooseUpsellFleetResponse
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTFleetCapacityDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormDataDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormDescriptionDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormDurationDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormDurationItemDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormFareComponentDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormFareDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormFareFareTotalDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormFleetDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormIconTextDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.MRTUpsellFormResponse
import com.belnolin.my.sdk.rent.upsell_form.data.dto.request.MRTChooseUpsellFleetRequestDto
import com.belnolin.my.sdk.rent.upsell_form.data.dto.request.MRTUpsellFormRequestDto
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTChooseUpsellFleetData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormData
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormDescription
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormDuration
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormFare
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormFareComponent
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormFareTotal
import com.belnolin.my.sdk.rent.upsell_form.domain.model.MRTUpsellFormFleet
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTChooseUpsellFleetRequest
import com.belnolin.my.sdk.rent.upsell_form.domain.model.request.MRTUpsellFormRequest
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

// Request DTO mappings
fun MRTUpsellFormRequest.toDto() = MRTUpsellFormRequestDto(
    sessionId = sessionId,
    durationId = durationId
)

/**
 * Copies all three ids one to one, adding the fleet id to the session and duration ids that the
 * form request carries.
 */
fun MRTChooseUpsellFleetRequest.toDto() = MRTChooseUpsellFleetRequestDto(
    sessionId = sessionId,
    fleetId = fleetId,
    durationId = durationId
)

// From response DTO to domain models
fun MRTUpsellFormResponse.toDomain(): MRTUpsellFormData = data.toDomain()

/**
 * Parse problems in the display date and missing time parts fall back to defaults instead of
 * failing the mapping.
 */
fun MRTChooseUpsellFleetResponse.toDomain(): MRTChooseUpsellFleetData {
    // The validated date may be null, and every later use turns a null into an empty string.
    val date = extractAndValidateDate(data.date)
    // Falls back to the raw date text when it cannot be parsed
    val displayDate = try {
        // A null date makes the !! throw inside the try, so a missing date ends up as empty
        // display text rather than a crash.
        LocalDate.parse(date!!).format(MRTDate.fullDisplayFormat())
    } catch (e: Exception) {
        // The date is parsed as ISO text and reformatted with the full display format.
        date.orEmpty()
    }
    // A null time makes both hour and minute take the default available time.
    val time = extractAndValidateTime(data.time)
    // Time is expected as "HH:mm"; missing parts use the default available time
    val hour = time?.split(":")?.getOrNull(0)?.let { MRTHour(it) }
        ?: MRTTime.defaultAvailableTime().hour
    // Hour and minute fall back independently: "14" gives hour 14 with the default minute, and
    // "14:30" gives hour 14 and minute 30.
    val minute = time?.split(":")?.getOrNull(1)?.let { MRTMinute(it) }
        ?: MRTTime.defaultAvailableTime().minute
    // Keeps the raw time text, or an empty string when it is null, next to the parsed parts.
    return MRTChooseUpsellFleetData(
        data.sessionId,
        MRTDate(date.orEmpty(), displayDate, true),
        MRTTime(hour, minute, time.orEmpty())
    )
}

// Common DTO mappings
fun MRTUpsellFormDataDto.toDomain(): MRTUpsellFormData =
    MRTUpsellFormData(
        label = label,
        icon = icon,
        title = title,
        description = description,
        duration = duration.toDomain(),
        estimateEndTimeText = estimateEndTimeText,
        sessionId = sessionId,
        fleet = fleet.map { it.toDomain() }
    )

/**
 * Each daily entry maps to the shared MRTDuration model, and the list keeps the DTO order.
 */
fun MRTUpsellFormDurationDto.toDomain(): MRTUpsellFormDuration =
    MRTUpsellFormDuration(
        icon = icon,
        title = title,
        daily = daily.map { it.toDomain() }
    )

/**
 * Passes id, type and display by position, so they must stay in MRTDuration's constructor order.
 */
fun MRTUpsellFormDurationItemDto.toDomain(): MRTDuration =
    MRTDuration(
        id,
        type,
        display
    )

/**
 * A null capacity list maps to an empty list, and entries missing passenger or luggage are
 * skipped.
 */
fun MRTUpsellFormFleetDto.toDomain(): MRTUpsellFormFleet =
    MRTUpsellFormFleet(
        fleetId = fleetId,
        icon = icon,
        name = name,
        capacity = capacity?.filter { it.passenger != null && it.luggage != null }
            ?.map { it.toDomain() } ?: listOf(),
        fare = fare.toDomain(),
        description = description.toDomain(),
        available = available,
        notAvailableInfo = notAvailableInfo
    )

/**
 * Both passenger and luggage must be present. A missing one throws here, so the fleet mapping
 * skips such entries before calling this.
 */
fun MRTFleetCapacityDto.toDomain(): MRTFleetCapacity =
    MRTFleetCapacity(
        passenger = passenger!!.toDomain(),
        luggage = luggage!!.toDomain()
    )

/**
 * Serves both the passenger and the luggage entry of a capacity.
 */
fun MRTUpsellFormIconTextDto.toDomain(): MRTFleetCapacityIconText =
    MRTFleetCapacityIconText(
        icon = icon,
        text = text
    )

/**
 * The component list keeps the order of the DTO list.
 */
fun MRTUpsellFormFareDto.toDomain(): MRTUpsellFormFare =
    MRTUpsellFormFare(
        total = total.toDomain(),
        component = component.map { it.toDomain() }
    )

/**
 * A null strike-through text becomes an empty string, and value is stored as its string form.
 */
fun MRTUpsellFormFareFareTotalDto.toDomain(): MRTUpsellFormFareTotal =
    MRTUpsellFormFareTotal(
        title = title,
        strikeThroughDisplay = strikeThroughDisplay.orEmpty(),
        display = display,
        value = value.toString()
    )

/**
 * Copies every field unchanged, including actionId.
 */
fun MRTUpsellFormFareComponentDto.toDomain(): MRTUpsellFormFareComponent =
    MRTUpsellFormFareComponent(
        title = title,
        display = display,
        value = value,
        actionId = actionId
    )

/**
 * Copies the text and the strike-through flag unchanged.
 */
fun MRTUpsellFormDescriptionDto.toDomain(): MRTUpsellFormDescription =
    MRTUpsellFormDescription(
        text = text,
        isStrikethrough = isStrikethrough
    )
