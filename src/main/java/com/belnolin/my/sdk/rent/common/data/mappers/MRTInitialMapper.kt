/*
 * Builds the MRTInitial domain model from a nullable initial-data DTO tree. Each nested DTO has
 * its own nullable-receiver toModel extension, so a missing block yields defaults instead of null.
 * Dates and times go through regex extraction and then kotlinx-datetime parsing, and anything that
 * fails takes its value from the failover config or autofill the caller supplies. Plain text
 * fields fall back to empty strings. Autofill is mapped before decoration because decoration
 * reuses its estimateEndTimeText.
 */
package com.belnolin.my.sdk.rent.common.data.mappers

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonUUID
import com.belnolin.my.sdk.rent.common.data.dto.response.MRTInitialResponse
import com.belnolin.my.sdk.rent.common.domain.model.MRTAutofill
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTDecoration
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTFaq
import com.belnolin.my.sdk.rent.common.domain.model.MRTGreeting
import com.belnolin.my.sdk.rent.common.domain.model.MRTHomeOperationalArea
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTInitial
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTTripJourney
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.operational_area.data.mapper.toModel as toOperationalAreaModel
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTText
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTTextSpan

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

internal fun MRTInitialResponse.MRTInitialDataDto?.toMRTInitial(
    failoverConfig: MRTConfig,
    failoverAutofill: MRTAutofill
): MRTInitial {
    // Autofill is mapped once and held so its estimateEndTimeText can feed the decoration; a null
    // DTO still yields an MRTAutofill built from failover values.
    val autofill = this?.autofill.toModel(failoverAutofill)
    return MRTInitial(
        tripJourney = this?.tripJourney.toModel(),
        autofill = autofill,
        config = this?.config.toModel(failoverConfig),
        decoration = this?.decoration.toModel(autofill.estimateEndTimeText)
    )
}

internal fun MRTInitialResponse.TripJourneyDto?.toModel(): MRTTripJourney {
    return MRTTripJourney(
        // A locally generated id is used when the response carries none
        id = this?.id?.takeIf { it.isNotBlank() } ?: ("MDK-" + commonUUID()),
        tripId = this?.tripId.orEmpty()
    )
}

/**
 * Returns the first yyyy-MM-dd substring found anywhere in the input; the whole string need not
 * match. Null, empty or non-matching input gives null.
 */
internal fun extractAndValidateDate(dateString: String?): String? {
    // The pattern bounds the month to 01–12 and the day to 01–31 but ignores month length, so day
    // 31 of month 04 passes here and is rejected only by the parse below.
    val dateRegex = "\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])".toRegex()
    val match = dateRegex.find(dateString.orEmpty())?.value ?: return null
    return try {
        LocalDate.parse(match)
        match
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Takes the first HH:mm substring, so "19:05:30" yields "19:05" with seconds dropped, while "9:05"
 * has no two-digit hour and yields null.
 */
internal fun extractAndValidateTime(timeString: String?): String? {
    val timeRegex = "([01]\\d|2[0-3]):([0-5]\\d)".toRegex()
    val match = timeRegex.find(timeString.orEmpty())?.value ?: return null
    return try {
        LocalTime.parse(match)
        match
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * A valid "08:30" is split into hour "08" and minute "30". When no valid time is found, hour and
 * minute come from the failover, but display becomes an empty string rather than the failover's
 * display.
 */
internal fun MRTInitialResponse.AutofillDto?.toModel(failoverAutofill: MRTAutofill): MRTAutofill {
    val validatedTimeString = extractAndValidateTime(this?.time)
    val hour = validatedTimeString?.split(":")?.getOrNull(0)?.let(::MRTHour)
        ?: failoverAutofill.time.hour
    val minute = validatedTimeString?.split(":")?.getOrNull(1)?.let(::MRTMinute)
        ?: failoverAutofill.time.minute
    val autofillTime = MRTTime(hour = hour, minute = minute, display = validatedTimeString.orEmpty())

    // Area stays null when the DTO or its area is missing.
    return MRTAutofill(
        area = this?.area?.toModel(),
        date = extractAndValidateDate(this?.date) ?: failoverAutofill.date,
        time = autofillTime,
        duration = this?.duration.toModel(failoverAutofill.duration),
        estimateEndTimeText = this?.estimateEndTimeText.orEmpty()
    )
}

/**
 * Fields fall back one by one: a non-null DTO value wins even if blank, a null field takes the
 * failover value, and with no failover it becomes an empty string.
 */
internal fun MRTInitialResponse.DurationDto?.toModel(failoverDuration: MRTDuration? = null): MRTDuration {
    return MRTDuration(
        id = this?.id ?: failoverDuration?.id.orEmpty(),
        type = this?.type ?: failoverDuration?.type.orEmpty(),
        display = this?.display ?: failoverDuration?.display.orEmpty()
    )
}

/**
 * Start and end dates fall back independently, so one invalid date does not discard the other.
 */
internal fun MRTInitialResponse.ConfigDto?.toModel(failoverConfig: MRTConfig): MRTConfig {
    return MRTConfig(
        startDate = extractAndValidateDate(this?.startDate) ?: failoverConfig.startDate,
        endDate = extractAndValidateDate(this?.endDate) ?: failoverConfig.endDate,
        availableTime = this?.availableTime.toModel(failoverConfig.availableTime),
        availableDuration = this?.availableDuration.toModel(failoverConfig.availableDuration)
    )
}

internal fun MRTInitialResponse.AvailableTimeDto?.toModel(
    failoverAvailableTime: MRTAvailableTime
): MRTAvailableTime {
    return MRTAvailableTime(
        startTime = extractAndValidateTime(this?.startTime) ?: failoverAvailableTime.startTime,
        endTime = extractAndValidateTime(this?.endTime) ?: failoverAvailableTime.endTime,
        minuteStep = this?.minuteStep.orZero().takeIf { it > 0 } ?: failoverAvailableTime.minuteStep
    )
}

internal fun MRTInitialResponse.AvailableDurationDto?.toModel(
    failoverDuration: MRTAvailableDuration
): MRTAvailableDuration {
    // The failover list is used only when the mapped list is empty, so a response with a single
    // hourly item replaces the whole failover hourly list.
    return MRTAvailableDuration(
        hourly = this?.hourly.orEmpty().map { it.toModel() }.ifEmpty { failoverDuration.hourly },
        daily = this?.daily.orEmpty().map { it.toModel() }.ifEmpty { failoverDuration.daily }
    )
}

/**
 * The end-time text is passed in from the already mapped autofill, not read from this DTO.
 */
internal fun MRTInitialResponse.DecorationDto?.toModel(estimateEndTimeText: String): MRTDecoration {
    return MRTDecoration(
        greeting = this?.greeting.toModel(),
        operationalArea = this?.operationalArea.toModel(),
        estimateEndTimeText = estimateEndTimeText,
        actionButton = this?.actionButton.orEmpty(),
        faq = this?.faq.toModel()
    )
}

internal fun MRTInitialResponse.GreetingDto?.toModel(): MRTGreeting {
    return MRTGreeting(
        title = this?.title.orEmpty(),
        description = this?.description.orEmpty()
    )
}

internal fun MRTInitialResponse.OperationalAreaDto?.toModel(): MRTHomeOperationalArea {
    // Without a description, the text is built from title and subtitle with the subtitle in bold
    val text = this?.desc?.toOperationalAreaModel() ?: MRTText(
        text = "${this?.title.orEmpty()} ${this?.subtitle.orEmpty()}",
        span = listOf(
            MRTTextSpan(
                text = this?.subtitle.orEmpty(),
                style = MRTTextStyle.BOLD,
                color = "#58627A",
                navigation = MRTNavigation(MRTNavigationTarget.NONE, "")
            )
        )
    )
    return MRTHomeOperationalArea(desc = text)
}

/**
 * Null when the DTO is missing or when title or description is null; empty strings still pass
 * because only null is checked, and the URL defaults to empty.
 */
internal fun MRTInitialResponse.FaqDto?.toModel(): MRTFaq? {
    return this?.let {
        val title = it.title
        val description = it.description
        if (title != null && description != null) {
            MRTFaq(
                title = title,
                description = description,
                url = it.url.orEmpty()
            )
        } else {
            null
        }
    }
}
