package com.belnolin.my.sdk.rent.payment_picker.data.mappers

import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentActionDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentBannerDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentCardDisplayDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentCardDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentCardPropertiesDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentGroupDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentMessageDto
import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentSelectionDataDto
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentAction
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentBanner
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentDisplay
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentGroup
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessage
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentProperties
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentSelectionData

/**
 * Top-level mapping: each top-level message and each group is converted in the same order it
 * arrives in.
 */
internal fun MRTPaymentSelectionDataDto.toDomain(): MRTPaymentSelectionData {
    return MRTPaymentSelectionData(
        messages = message.map { it.toDomain() },
        groups = group.map { it.toDomain() }
    )
}

/**
 * The type string is parsed with MRTPaymentMessageType.fromString, the same parser that message
 * DTOs use, so banners and messages share one set of types.
 */
internal fun MRTPaymentBannerDto.toDomain(): MRTPaymentBanner {
    return MRTPaymentBanner(
        icon = icon,
        title = title,
        type = MRTPaymentMessageType.fromString(type)
    )
}

internal fun MRTPaymentGroupDto.toDomain(): MRTPaymentGroup {
    return MRTPaymentGroup(
        title = title,
        cards = card.map { it.toDomain() }
    )
}

internal fun MRTPaymentCardDto.toDomain(): MRTPayment {
    return MRTPayment(
        properties = properties.toDomain(),
        display = display.toDomain()
    )
}

/**
 * isDefault and isEnabled are passed by position, so they must stay in the same order as the first
 * two MRTPaymentProperties constructor parameters. The three payment fields are grouped into one
 * identifier, and paymentIdentifier becomes accountId.
 */
internal fun MRTPaymentCardPropertiesDto.toDomain(): MRTPaymentProperties {
    return MRTPaymentProperties(
        isDefault,
        isEnabled,
        identifier = MRTPaymentIdentifier(
            type = paymentType,
            accountId = paymentIdentifier,
            voucherId = voucherId
        ),
        paymentLevel = MRTPaymentLevel.fromString(
            paymentLevel
        )
    )
}

/**
 * A missing action stays null in the domain model. It is not replaced by a default action.
 */
internal fun MRTPaymentCardDisplayDto.toDomain(): MRTPaymentDisplay {
    return MRTPaymentDisplay(
        icon = icon,
        title = title,
        label = label,
        messages = message.map { it.toDomain() },
        action = action?.toDomain()
    )
}

internal fun MRTPaymentMessageDto.toDomain(): MRTPaymentMessage {
    return MRTPaymentMessage(
        icon = icon,
        title = title,
        type = MRTPaymentMessageType.fromString(type)
    )
}

internal fun MRTPaymentActionDto.toDomain(): MRTPaymentAction {
    return MRTPaymentAction(
        id = id,
        title = title
    )
}
