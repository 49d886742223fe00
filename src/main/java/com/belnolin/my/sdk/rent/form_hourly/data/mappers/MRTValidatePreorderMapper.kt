/*
 * Maps the hourly-rent preorder validation between domain and network shapes. The outgoing request
 * is flattened from the nested preorder into a flat DTO. The incoming response is mapped top-down:
 * the response yields the upsell flag plus an optional upsell, and the upsell fans out into fleet,
 * fare, capacity, description, duration and button mappers. Missing response strings become empty
 * strings, missing booleans become false and missing lists become empty. Optional nested objects
 * stay null.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.mappers

import com.belnolin.my.sdk.place.common.data.mapper.toDto
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacityIconText
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTButtonDto
import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTValidatePreorderResponse
import com.belnolin.my.sdk.rent.form_hourly.data.dto.request.MRTValidatePreorderRequestDto
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTButton
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellComponent
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellDescription
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellFare
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellFareTotal
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpsellFleet
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderRequest
import com.belnolin.my.sdk.rent.operational_area.data.mapper.toModel

/**
 * The DTO date takes the date value of MRTDate, not its display text, and the time is serialised
 * through asString. The duration is sent by id only. Pickup and drop-off become null when either
 * the location or its data is absent.
 */
internal fun MRTValidatePreorderRequest.toDto(): MRTValidatePreorderRequestDto {
    return MRTValidatePreorderRequestDto(
        sessionId = preorder.sessionId,
        fleetId = preorder.fleetId,
        date = preorder.date.date,
        time = preorder.time.asString(),
        durationId = preorder.duration.id,
        pickup = preorder.pickup?.data?.toDto(),
        dropOff = preorder.dropOff?.data?.toDto(),
        driverNotes = preorder.driverNotes,
        flightNumber = preorder.flightNumber

    )
}

/**
 * The upsell is converted only when the response includes one; isUpsell is copied as is.
 */
internal fun MRTValidatePreorderResponse.toDomain(): MRTValidatePreorderData {
    return MRTValidatePreorderData(
        isUpsell = data.isUpsell,
        upsell = data.upsell?.toDomain()
    )
}

/**
 * The time string is split on ":" into hour and minute. For example, "14:30" gives hour "14" and
 * minute "30", and "9" gives hour "9" and an empty minute. A missing time gives empty hour, minute
 * and display. The date string fills both display and date, and the date is always marked enabled.
 */
internal fun MRTValidatePreorderResponse.Upsell.toDomain(): MRTUpsellData {
    val timeString = time.orEmpty()
    val splitTime = timeString.split(":")

    return MRTUpsellData(
        icon = icon.orEmpty(),
        title = title.orEmpty(),
        description = description.orEmpty(),
        badgeLabel = badgeLabel.orEmpty(),
        badgeDesc = badgeDesc.orEmpty(),
        fleet = fleet?.toDomain(),
        date = MRTDate(
            display = date.orEmpty(),
            date = date.orEmpty(),
            isEnabled = true
        ),
        time = MRTTime(
            hour = MRTHour(data = splitTime.getOrNull(0).orEmpty()),
            minute = MRTMinute(data = splitTime.getOrNull(1).orEmpty()),
            display = timeString
        ),
        duration = duration?.toDomain(),
        leftButton = leftButton?.toModel(),
        rightButton = rightButton?.toModel()
    )
}

/**
 * Capacity entries that are null, or that lack passenger or luggage, are dropped by mapNotNull. A
 * missing list becomes empty, and a missing availability flag counts as unavailable.
 */
internal fun MRTValidatePreorderResponse.Fleet.toDomain(): MRTUpsellFleet {
    return MRTUpsellFleet(
        fleetId = fleetId.orEmpty(),
        icon = icon.orEmpty(),
        name = name.orEmpty(),
        capacity = capacity?.mapNotNull { it?.toDomain() } ?: emptyList(),
        fare = fare?.toDomain(),
        description = description?.toDomain(),
        available = available ?: false,
        notAvailableInfo = notAvailableInfo.orEmpty()
    )
}

/**
 * Returns null for a null receiver or when either the passenger or luggage part is missing, so
 * only complete capacities survive.
 */
internal fun MRTValidatePreorderResponse.Capacity?.toDomain(): MRTFleetCapacity? {
    if (this == null) {
        return null
    }
    val passengerCapacity = passenger?.toDomain() ?: return null
    val luggageCapacity = luggage?.toDomain() ?: return null

    return MRTFleetCapacity(
        passenger = passengerCapacity,
        luggage = luggageCapacity
    )
}

internal fun MRTValidatePreorderResponse.IconText.toDomain(): MRTFleetCapacityIconText {
    return MRTFleetCapacityIconText(
        icon = icon.orEmpty(),
        text = text.orEmpty()
    )
}

/**
 * A missing component list becomes empty. Each listed component is mapped, so the elements
 * themselves must be non-null.
 */
internal fun MRTValidatePreorderResponse.Fare.toDomain(): MRTUpsellFare {
    return MRTUpsellFare(
        total = total?.toDomain(),
        component = component?.map { it.toDomain() } ?: emptyList()
    )
}

/**
 * Every text field defaults to empty, including value, which stays a string rather than a number.
 */
internal fun MRTValidatePreorderResponse.FareTotal.toDomain(): MRTUpsellFareTotal {
    return MRTUpsellFareTotal(
        title = title.orEmpty(),
        strikeThroughDisplay = strikeThroughDisplay.orEmpty(),
        display = display.orEmpty(),
        value = value.orEmpty()
    )
}

/**
 * Components follow the same empty-string defaulting as the total and additionally carry an id.
 */
internal fun MRTValidatePreorderResponse.FareComponent.toDomain(): MRTUpsellComponent {
    return MRTUpsellComponent(
        id = id.orEmpty(),
        title = title.orEmpty(),
        strikeThroughDisplay = strikeThroughDisplay.orEmpty(),
        display = display.orEmpty(),
        value = value.orEmpty()
    )
}

/**
 * A missing strikethrough flag means the text is shown without strikethrough.
 */
internal fun MRTValidatePreorderResponse.Description.toDomain(): MRTUpsellDescription {
    return MRTUpsellDescription(
        text = text.orEmpty(),
        isStrikethrough = isStrikethrough ?: false
    )
}

/**
 * A missing id, type or display becomes an empty string, so the resulting MRTDuration is never
 * partly null.
 */
internal fun MRTValidatePreorderResponse.Duration.toDomain(): MRTDuration {
    return MRTDuration(
        id = id.orEmpty(),
        type = type.orEmpty(),
        display = display.orEmpty()
    )
}

/**
 * Navigation is converted only when present; a missing title becomes empty.
 */
internal fun MRTButtonDto.toModel(): MRTButton {
    return MRTButton(
        title = title.orEmpty(),
        navigation = navigation?.toModel()
    )
}
