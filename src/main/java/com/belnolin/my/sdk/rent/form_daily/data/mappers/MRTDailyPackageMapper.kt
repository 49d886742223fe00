package com.belnolin.my.sdk.rent.form_daily.data.mappers

import com.belnolin.my.sdk.place.common.data.mapper.toDto
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFareComponent
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFareTotal
import com.belnolin.my.sdk.rent.form_daily.data.dto.request.MRTDailyPackageRequestDto
import com.belnolin.my.sdk.rent.form_daily.data.dto.request.SelectedPackageDto
import com.belnolin.my.sdk.rent.form_daily.data.dto.response.MRTDailyPackageResponseDto
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyAllInPackage
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyContinueButton
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyData
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyDriverNotes
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyFlightNumber
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyLocation
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyLocationDetails
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyMap
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyPackage
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyPackageDetailItem
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyPackageDetailSpan
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyPackageDetailTitle
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyPackageDetails
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyPaymentDetails
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyRentalArea
import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailySchedule
import com.belnolin.my.sdk.rent.form_daily.domain.models.request.MRTDailyPackageRequest

/**
 * Pickup and dropoff become null when either the location or its data is null; the location
 * payload itself is converted by the shared place mapper.
 */
internal fun MRTDailyPackageRequest.toDto(): MRTDailyPackageRequestDto {
    return MRTDailyPackageRequestDto(
        sessionId = sessionId,
        pickup = pickup?.data?.toDto(),
        dropoff = dropoff?.data?.toDto(),
        allInPackages = allInPackages,
        selectedPackage = selectedPackage.map {
            // Each selection is copied field by field in list order, so two picks on different
            // dates stay two items; an empty selection sends an empty list.
            SelectedPackageDto(
                id = it.id,
                date = it.date
            )
        },
        flightNumber = flightNumber,
        driverNotes = driverNotes,
    )
}

/**
 * Unwraps the data envelope. Map, flight number, pickup and dropoff stay null when absent, while
 * driver notes, rental area, payment details and the continue button are always mapped.
 */
internal fun MRTDailyPackageResponseDto.toDomain(): MRTFormDailyData {
    return MRTFormDailyData(
        pickup = data.pickup?.toDomain(),
        dropoff = data.dropoff?.toDomain(),
        driverNotes = data.driverNotes.toDomain(),
        map = data.map?.toDomain(),
        rentalArea = data.rentalArea.toDomain(),
        paymentDetails = data.paymentDetails.toDomain(),
        continueButton = data.continueButton.toDomain(),
        flightNumber = data.flightNumber?.toDomain(),
    )
}

/**
 * Fields are copied as they are; details is mapped only when present, so a location with no
 * details object keeps details null.
 */
internal fun MRTDailyPackageResponseDto.LocationDto.toDomain(): MRTFormDailyLocation {
    return MRTFormDailyLocation(
        header = header,
        icon = icon,
        placeholder = placeholder,
        details = details?.toDomain(),
    )
}

/**
 * Yields the same domain type with the same fields as the LocationDto mapper, so a dropoff reaches
 * the domain indistinguishable from a LocationDto block.
 */
internal fun MRTDailyPackageResponseDto.DropoffDto.toDomain(): MRTFormDailyLocation {
    return MRTFormDailyLocation(
        header = header,
        icon = icon,
        placeholder = placeholder,
        details = details?.toDomain(),
    )
}

internal fun MRTDailyPackageResponseDto.LocationDetailsDto.toDomain(): MRTFormDailyLocationDetails {
    return MRTFormDailyLocationDetails(
        icon = icon,
        title = title,
        description = description,
        label = label,
        fee = fee,
    )
}

internal fun MRTDailyPackageResponseDto.MapDto.toDomain(): MRTFormDailyMap {
    return MRTFormDailyMap(
        title = title,
        mapImageUrl = mapImageUrl,
        action = action,
    )
}

internal fun MRTDailyPackageResponseDto.DriverNotesDto.toDomain(): MRTFormDailyDriverNotes {
    return MRTFormDailyDriverNotes(
        placeholder = placeholder,
        value = value,
    )
}

/**
 * The map image and the area-details label fall back to empty strings instead of null, every
 * schedule entry is mapped, and the all-in package is optional.
 */
internal fun MRTDailyPackageResponseDto.RentalAreaDto.toDomain(): MRTFormDailyRentalArea {
    return MRTFormDailyRentalArea(
        icon = icon,
        title = title,
        description = description,
        mapImage = mapImage.orEmpty(),
        seeAreaDetailsLabel = seeAreaDetailsLabel.orEmpty(),
        schedule = schedule.map { it.toDomain() },
        allInPackage = allInPackages?.toDomain(),
    )
}

/**
 * Keeps the id and date and maps every package under this entry in server order.
 */
internal fun MRTDailyPackageResponseDto.ScheduleDto.toDomain(): MRTFormDailySchedule {
    return MRTFormDailySchedule(
        id = id,
        date = date,
        title = title,
        packages = packages.map { it.toDomain() },
    )
}

/**
 * A missing isSelected counts as not selected, isSelectable passes through unchanged, and details
 * stays null when absent.
 */
internal fun MRTDailyPackageResponseDto.PackageDto.toDomain(): MRTFormDailyPackage {
    return MRTFormDailyPackage(
        id = id,
        icon = icon,
        title = title,
        priceDisplay = priceDisplay,
        duration = duration,
        isSelectable = isSelectable,
        isSelected = isSelected ?: false,
        notAvailableLabel = notAvailableLabel,
        details = details?.toDomain(),
    )
}

internal fun MRTDailyPackageResponseDto.PackageDetailsDto.toDomain(): MRTFormDailyPackageDetails {
    return MRTFormDailyPackageDetails(
        items = items.map { it.toDomain() },
    )
}

/**
 * A null icon becomes an empty string, and the title goes through the nullable-receiver mapper, so
 * a missing title still yields a title object.
 */
internal fun MRTDailyPackageResponseDto.PackageDetailItemDto.toDomain(): MRTFormDailyPackageDetailItem {
    return MRTFormDailyPackageDetailItem(
        icon = icon ?: "",
        title = title.toDomain(),
    )
}

/**
 * The nullable receiver spares callers a null check: a null title gives empty text and no spans,
 * and a null span list inside a present title also gives an empty list.
 */
internal fun MRTDailyPackageResponseDto.PackageDetailTitleDto?.toDomain(): MRTFormDailyPackageDetailTitle {
    return MRTFormDailyPackageDetailTitle(
        text = this?.text ?: "",
        span = this?.span?.map { it.toDomain() } ?: emptyList(),
    )
}

/**
 * Absent span attributes become empty strings, and navigation is mapped even when it is missing.
 */
internal fun MRTDailyPackageResponseDto.PackageDetailSpanDto.toDomain(): MRTFormDailyPackageDetailSpan {
    return MRTFormDailyPackageDetailSpan(
        text = text ?: "",
        style = style ?: "",
        color = color ?: "",
        navigation = navigation.toDomain(),
    )
}

/**
 * Always builds a navigation: if the object, target or webview is missing, the target is parsed
 * from an empty string and the content and toolbar title are empty.
 */
internal fun MRTDailyPackageResponseDto.PackageDetailNavigationDto?.toDomain(): MRTNavigation {
    return MRTNavigation(
        target = MRTNavigationTarget.fromString(this?.target.orEmpty()),
        content = this?.content ?: "",
        webview = MRTNavigationWebView(toolbarTitle = this?.webview?.toolbarTitle ?: ""),
    )
}

/**
 * A missing isSelected defaults to false, as it does for per-day packages.
 */
internal fun MRTDailyPackageResponseDto.AllInPackageDto.toDomain(): MRTFormDailyAllInPackage {
    return MRTFormDailyAllInPackage(
        header = header,
        label = label,
        icon = icon,
        title = title,
        priceDisplay = priceDisplay,
        duration = duration,
        description = description,
        link = link,
        isSelected = isSelected ?: false,
    )
}

internal fun MRTDailyPackageResponseDto.PaymentDetailsDto.toDomain(): MRTFormDailyPaymentDetails {
    return MRTFormDailyPaymentDetails(
        icon = icon,
        title = title,
        description = description,
        fare = fare.toDomain(),
    )
}

internal fun MRTDailyPackageResponseDto.FareDto.toDomain(): MRTFare {
    return MRTFare(
        total = total.toDomain(),
        component = component.map { it.toDomain() },
    )
}

/**
 * value is turned into text with toString, so its format follows the DTO's value type and sits
 * beside the preformatted display; a missing strike-through display becomes empty.
 */
internal fun MRTDailyPackageResponseDto.FareTotalDto.toDomain(): MRTFareTotal {
    return MRTFareTotal(
        title = title,
        strikeThroughDisplay = strikeThroughDisplay.orEmpty(),
        display = display,
        value = value.toString(),
    )
}

/**
 * Same conversion as the total, with the component id added.
 */
internal fun MRTDailyPackageResponseDto.FareComponentDto.toDomain(): MRTFareComponent {
    return MRTFareComponent(
        id = id,
        title = title,
        strikeThroughDisplay = strikeThroughDisplay.orEmpty(),
        display = display,
        value = value.toString(),
    )
}

internal fun MRTDailyPackageResponseDto.ContinueButtonDto.toDomain(): MRTFormDailyContinueButton {
    return MRTFormDailyContinueButton(
        isEnabled = isEnabled,
        text = text,
    )
}

/**
 * Every flight-number field is optional here: missing text becomes empty, and a missing isRequired
 * means the field is not required.
 */
internal fun MRTDailyPackageResponseDto.FlightNumberDto.toDomain(): MRTFormDailyFlightNumber {
    return MRTFormDailyFlightNumber(
        icon = icon ?: "",
        placeholder = placeholder ?: "",
        title = title ?: "",
        value = value ?: "",
        isRequired = isRequired ?: false,
    )
}
