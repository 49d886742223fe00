package com.belnolin.my.sdk.rent.confirmation.data.mappers

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationButtonDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationCapacityDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationCollapsableCaptionDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationContactDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationDisplayDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationFareComponentDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationFareDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationFareTotalDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationFleetDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationIconTitleDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationLocationDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationOvertimeFeeDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentActionDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentDetailsDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentMessageDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentMethodDisplayDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentMethodDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPaymentMethodPropertiesDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPromoButtonDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPromotionParameterDisplayDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationPromotionParameterDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationRefundPolicyDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationResponseDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationScheduleAreaDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationScheduleAreaItemDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationSnackBarDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationSummaryDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationSummaryItemDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTOrderConfirmationToastDto
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationButton
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationCapacity
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationCollapsableCaption
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationContact
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationDisplay
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationFare
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationFareComponent
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationFareTotal
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationFleet
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationIconTitle
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationLocation
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationOvertimeFee
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationPaymentDetails
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationPromoButton
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationPromotionParameterDisplay
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationProperties
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationRefundPolicy
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationScheduleArea
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationScheduleAreaItem
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationSnackBar
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationSummary
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationSummaryItem
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationToast
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationRequest
import com.belnolin.my.sdk.rent.operational_area.data.mapper.toModel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentAction
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentDisplay
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessage
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentProperties

/**
 * Builds the outgoing request. A null payment or a null promotion list stays null in the DTO
 * rather than becoming empty, so whoever builds the request decides whether those fields are sent.
 */
internal fun MRTOrderConfirmationRequest.toDto(): MRTOrderConfirmationRequestDto {
    return MRTOrderConfirmationRequestDto(
        sessionId = sessionId,
        payment = payment?.toPaymentDto(),
        time = time,
        promotionParameters = promotionParameters?.map { it.toDto() }
    )
}

/**
 * Sends only the identifier part of the payment and drops isDefault, isEnabled, the level and the
 * display. accountId goes out as identifier, which reverses the mapping of paymentIdentifier to
 * accountId in the properties mapper below. A payment built from a response with no properties
 * therefore sends three empty strings, not nulls.
 */
internal fun MRTPayment.toPaymentDto(): MRTOrderConfirmationPaymentDto {
    return MRTOrderConfirmationPaymentDto(
        type = properties.identifier.type,
        identifier = properties.identifier.accountId,
        voucherId = properties.identifier.voucherId
    )
}

/**
 * Copies type and key one to one, the same pair the response carries back in its promotion
 * parameter displays.
 */
internal fun MRTOrderConfirmationPromotionParameter.toDto(): MRTOrderConfirmationPromotionParameterDto {
    return MRTOrderConfirmationPromotionParameterDto(
        type = type,
        key = key
    )
}

/**
 * data, data.display and data.properties are read without safe calls, so this mapping relies on
 * them being present. A missing promotion list becomes an empty list here, unlike the request
 * side, where null is kept.
 */
internal fun MRTOrderConfirmationResponseDto.toDomain(): MRTOrderConfirmationResult {
    return MRTOrderConfirmationResult(
        display = data.display.toDomain(),
        properties = MRTOrderConfirmationProperties(
            sessionId = data.properties.sessionId,
            promotionParameters = data.properties.promotionParameters.orEmpty().map { it.toDomain() }
        )
    )
}

/**
 * Every section is optional and mapped on its own, so a response holding only, say, a toast and a
 * button gives a display with twelve null fields and two filled ones.
 */
internal fun MRTOrderConfirmationDisplayDto.toDomain(): MRTOrderConfirmationDisplay {
    return MRTOrderConfirmationDisplay(
        refundPolicy = this.refundPolicy?.toDomain(),
        fleet = this.fleet?.toDomain(),
        paymentDetails = this.paymentDetails?.toDomain(),
        overtimeFee = this.overtimeFee?.toDomain(),
        summary = this.summary?.toDomain(),
        pickup = this.pickup?.toDomain(),
        dropoff = this.dropoff?.toDomain(),
        contact = this.contact?.toDomain(),
        scheduleArea = this.scheduleArea?.toDomain(),
        payment = this.payment?.toDomain(),
        promoButton = this.promoButton?.toDomain(),
        toast = this.toast?.toDomain(),
        button = this.button?.toDomain(),
        snackBar = this.snackBar?.toDomain()
    )
}

/**
 * infoIcon, title and chevronIcon are passed through unchanged and may stay null. Only the
 * fallback title is forced to a string.
 */
internal fun MRTOrderConfirmationRefundPolicyDto.toDomain(): MRTOrderConfirmationRefundPolicy {
    return MRTOrderConfirmationRefundPolicy(
        infoIcon = this.infoIcon,
        title = this.title,
        chevronIcon = this.chevronIcon,
        // Falls back to a web view titled with the policy title when no navigation is given
        navigation = this.navigation.toModel(MRTNavigationWebView(this.title.orEmpty()))
    )
}

/**
 * Unlike the fare components and schedule items, a missing capacity list is turned into an empty
 * list here. mapNotNull together with the nullable-receiver capacity mapper drops null entries, so
 * [null, dto] gives a single capacity.
 */
internal fun MRTOrderConfirmationFleetDto.toDomain(): MRTOrderConfirmationFleet {
    return MRTOrderConfirmationFleet(
        icon = this.icon,
        name = this.name,
        capacity = this.capacity?.mapNotNull { it.toDomain() } ?: emptyList()
    )
}

/**
 * Declared on a nullable receiver so that mapNotNull in the fleet mapper can pass null list
 * elements straight in. For a null receiver it returns null, and for a present one it maps each of
 * the passenger and luggage fields that is present.
 */
internal fun MRTOrderConfirmationCapacityDto?.toDomain(): MRTOrderConfirmationCapacity? {
    return this?.let {
        MRTOrderConfirmationCapacity(
            passenger = it.passenger?.toDomain(),
            luggage = it.luggage?.toDomain()
        )
    }
}

/**
 * Arguments are passed by position, icon first and text second, so reordering the constructor's
 * parameters would swap them without any compile error if both have the same type.
 */
internal fun MRTOrderConfirmationIconTitleDto.toDomain(): MRTOrderConfirmationIconTitle {
    return MRTOrderConfirmationIconTitle(
        this.icon,
        this.text
    )
}

/**
 * A missing fare is kept as null rather than replaced by an empty fare.
 */
internal fun MRTOrderConfirmationPaymentDetailsDto.toDomain(): MRTOrderConfirmationPaymentDetails {
    return MRTOrderConfirmationPaymentDetails(
        icon = this.icon,
        title = this.title,
        fare = this.fare?.toDomain()
    )
}

/**
 * A null component list stays null, while an empty list stays empty, so callers can tell an absent
 * list from an empty one.
 */
internal fun MRTOrderConfirmationFareDto.toDomain(): MRTOrderConfirmationFare {
    return MRTOrderConfirmationFare(
        total = this.total?.toDomain(),
        component = this.component?.map { it.toDomain() }
    )
}

/**
 * Copies the total as is. The displayed and struck-through texts are used unchanged and are not
 * derived from value.
 */
internal fun MRTOrderConfirmationFareTotalDto.toDomain(): MRTOrderConfirmationFareTotal {
    return MRTOrderConfirmationFareTotal(
        title = this.title,
        strikeThroughDisplay = this.strikeThroughDisplay,
        display = this.display,
        value = this.value
    )
}

/**
 * A blank icon is turned into null, so "" or "  " become null and a caller only needs to check for
 * null before showing it. id, display and value are copied unchanged.
 */
internal fun MRTOrderConfirmationFareComponentDto.toDomain(): MRTOrderConfirmationFareComponent {
    return MRTOrderConfirmationFareComponent(
        id = this.id,
        title = this.title,
        strikeThroughDisplay = this.strikeThroughDisplay,
        icon = this.icon?.takeIf { it.isNotBlank() },
        display = this.display,
        value = this.value
    )
}

/**
 * Copies every field as is, including null ones.
 */
internal fun MRTOrderConfirmationOvertimeFeeDto.toDomain(): MRTOrderConfirmationOvertimeFee {
    return MRTOrderConfirmationOvertimeFee(
        title = this.title,
        description = this.description,
        message = this.message,
        fee = this.fee,
        icon = this.icon,
        feeIcon = this.feeIcon
    )
}

/**
 * date, duration and area share the summary item mapper, so each becomes an item only when
 * present. notes is copied as is.
 */
internal fun MRTOrderConfirmationSummaryDto.toDomain(): MRTOrderConfirmationSummary {
    return MRTOrderConfirmationSummary(
        title = this.title,
        date = this.date?.toDomain(),
        duration = this.duration?.toDomain(),
        area = this.area?.toDomain(),
        notes = this.notes
    )
}

/**
 * Used for the date, duration and area rows of the summary, all with the same four fields.
 */
internal fun MRTOrderConfirmationSummaryItemDto.toDomain(): MRTOrderConfirmationSummaryItem {
    return MRTOrderConfirmationSummaryItem(
        icon = this.icon,
        title = this.title,
        description = this.description,
        label = this.label
    )
}

/**
 * Serves both pickup and dropoff. flightNumber is copied even when the location is not an airport
 * one, since no check is made here.
 */
internal fun MRTOrderConfirmationLocationDto.toDomain(): MRTOrderConfirmationLocation {
    return MRTOrderConfirmationLocation(
        icon = this.icon,
        title = this.title,
        description = this.description,
        message = this.message,
        label = this.label,
        flightNumber = this.flightNumber
    )
}

/**
 * Copies icon, title and description as they are.
 */
internal fun MRTOrderConfirmationContactDto.toDomain(): MRTOrderConfirmationContact {
    return MRTOrderConfirmationContact(
        icon = this.icon,
        title = this.title,
        description = this.description
    )
}

/**
 * Keeps the same type and key that the request mapper sends out, so a parameter returned here can
 * be sent back as it is.
 */
internal fun MRTOrderConfirmationPromotionParameterDisplayDto.toDomain(): MRTOrderConfirmationPromotionParameterDisplay {
    return MRTOrderConfirmationPromotionParameterDisplay(
        type = this.type,
        key = this.key,
        display = this.display
    )
}

/**
 * items is mapped only when present and stays null otherwise. collapsableCaption is likewise
 * mapped only when present.
 */
internal fun MRTOrderConfirmationScheduleAreaDto.toDomain(): MRTOrderConfirmationScheduleArea {
    return MRTOrderConfirmationScheduleArea(
        icon = this.icon,
        title = this.title,
        rightText = this.rightText,
        collapsableCaption = this.collapsableCaption?.toDomain(),
        items = this.items?.map { it.toDomain() }
    )
}

/**
 * Holds the two caption texts, one for expanding and one for collapsing, copied as they are.
 */
internal fun MRTOrderConfirmationCollapsableCaptionDto.toDomain(): MRTOrderConfirmationCollapsableCaption {
    return MRTOrderConfirmationCollapsableCaption(
        expand = this.expand,
        collapse = this.collapse
    )
}

/**
 * Copies title, icon and rightText one to one.
 */
internal fun MRTOrderConfirmationScheduleAreaItemDto.toDomain(): MRTOrderConfirmationScheduleAreaItem {
    return MRTOrderConfirmationScheduleAreaItem(
        title = this.title,
        icon = this.icon,
        rightText = this.rightText
    )
}

/**
 * Both properties and display may be null here, because their mappers take nullable receivers and
 * always return a value, filling defaults.
 */
internal fun MRTOrderConfirmationPaymentMethodDto.toDomain(): MRTPayment {
    return MRTPayment(
        properties = this.properties.toDomain(),
        display = this.display.toDomain()
    )
}

/**
 * A null receiver gives a payment whose identifier strings are all empty. isDefault goes through
 * orFalse and isEnabled through orTrue. The level string, or "" when missing, is handed to
 * MRTPaymentLevel.fromString, which decides what an unknown value maps to.
 */
internal fun MRTOrderConfirmationPaymentMethodPropertiesDto?.toDomain(): MRTPaymentProperties {
    return MRTPaymentProperties(
        isDefault = this?.isDefault.orFalse(),
        isEnabled = this?.isEnabled.orTrue(),
        identifier = MRTPaymentIdentifier(
            type = this?.paymentType.orEmpty(),
            accountId = this?.paymentIdentifier.orEmpty(),
            voucherId = this?.voucherId.orEmpty()
        ),
        paymentLevel = MRTPaymentLevel.fromString(this?.paymentLevel.orEmpty())
    )
}

/**
 * Strings default to "" and a missing message list to an empty list, but action stays null when
 * absent, so callers check action for null but never the messages.
 */
internal fun MRTOrderConfirmationPaymentMethodDisplayDto?.toDomain(): MRTPaymentDisplay {
    return MRTPaymentDisplay(
        icon = this?.icon.orEmpty(),
        title = this?.title.orEmpty(),
        label = this?.label.orEmpty(),
        messages = this?.message?.map { it.toDomain() }
            .orEmpty(),
        action = this?.action?.toDomain()
    )
}

/**
 * A missing type is passed as "" to MRTPaymentMessageType.fromString, which decides the result for
 * that value.
 */
internal fun MRTOrderConfirmationPaymentMessageDto.toDomain(): MRTPaymentMessage {
    return MRTPaymentMessage(
        icon = this.icon.orEmpty(),
        title = this.title.orEmpty(),
        type = MRTPaymentMessageType.fromString(this.type.orEmpty())
    )
}

/**
 * id and title default to "" when missing, so an action always has two strings.
 */
internal fun MRTOrderConfirmationPaymentActionDto.toDomain(): MRTPaymentAction {
    return MRTPaymentAction(
        id = this.id.orEmpty(),
        title = this.title.orEmpty()
    )
}

/**
 * Copies icon, title and rightIcon as they are, nulls included.
 */
internal fun MRTOrderConfirmationPromoButtonDto.toDomain(): MRTOrderConfirmationPromoButton {
    return MRTOrderConfirmationPromoButton(
        icon = this.icon,
        title = this.title,
        rightIcon = this.rightIcon
    )
}

/**
 * The toast type string, or "" when missing, is looked up by MFDToastType.findByValue, and the
 * message defaults to "".
 */
internal fun MRTOrderConfirmationToastDto.toDomain(): MRTOrderConfirmationToast {
    return MRTOrderConfirmationToast(
        type = MFDToastType.findByValue(this.type.orEmpty()),
        message = this.message.orEmpty()
    )
}

/**
 * Only the title is carried over into the domain button.
 */
internal fun MRTOrderConfirmationButtonDto.toDomain(): MRTOrderConfirmationButton {
    return MRTOrderConfirmationButton(
        title = this.title
    )
}

/**
 * Unlike the toast, type is copied as raw data and not looked up in any enum.
 */
internal fun MRTOrderConfirmationSnackBarDto.toDomain(): MRTOrderConfirmationSnackBar {
    return MRTOrderConfirmationSnackBar(
        title = this.title,
        type = this.type
    )
}
