/*
 * Converts benefit list and benefit validation API responses into domain models, and turns domain
 * request values back into request DTOs. The list path maps every item, then separates the first
 * applied item from the unapplied ones. The validation path maps its properties once, so the
 * derived action and the stored properties come from the same mapped object. Missing nested
 * payment data becomes false flags, empty strings, an empty message list or a no-argument action,
 * and the later payment conversions read those values back. The mapper holds no state, so its
 * functions can be called in any order.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.mapper

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitItemDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListApiResponse
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListPropertiesDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitParameterDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRPaymentInfoDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidPaymentDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsApiResponse
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideCompareCardDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideComparePairDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsDisplayDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsPropertiesDto
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitItem
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitItemDisplay
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitList
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitProperties
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitType
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRCompareCard
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRCompareData
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRPaymentInfo
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.toAction
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationDisplay
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPayment
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentAction
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentDisplay
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentMessage
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPaymentProperties
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationProperties
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationToast
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentAction
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentDisplay
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessage
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentProperties

/**
 * Mapper for converting between API DTOs and domain models
 */
object MPRBenefitListMapper {

    /**
     * Convert API response to domain model
     */
    fun mapToDomain(response: MPRBenefitListApiResponse): MPRBenefitList {
        // Each item goes through mapItemToDomain, and map keeps the response order, so both the
        // applied lookup and the unapplied list follow the server's ordering.
        val allItems = response.data.items.map { mapItemToDomain(it) }

        // Separate applied item from other items
        val appliedItem = allItems.firstOrNull { it.isApplied }
        // Only the first applied item becomes appliedItem, and the filter removes every applied
        // item from the list. For items A(applied), B and C(applied), appliedItem is A, items is
        // [B], and C appears in neither. When no item is applied, appliedItem is null and items
        // holds all of them.
        val unappliedItems = allItems.filter { !it.isApplied }

        // appliedItem is passed by position as the third constructor argument, after the two named
        // ones.
        return MPRBenefitList(
            properties = mapToProperties(response.data.properties),
            items = unappliedItems,
            appliedItem
        )
    }

    /**
     * Convert API properties to domain model
     */
    fun mapToProperties(dto: MPRBenefitListPropertiesDto): MPRBenefitProperties {
        // The five fields are copied one to one, with no defaults or checks, so any nullability
        // comes straight from the DTO.
        return MPRBenefitProperties(
            sessionId = dto.sessionId,
            serviceTypeId = dto.serviceTypeId,
            carType = dto.carType,
            rentHour = dto.rentHour,
            bookingType = dto.bookingType
        )
    }

    /**
     * Convert API item to domain model
     */
    fun mapItemToDomain(dto: MPRBenefitItemDto): MPRBenefitItem {
        // code is in the properties.detail
        val code = dto.properties.detail.code
        // The raw type string is normalised by mapBenefitType, so an unrecognised value becomes
        // PROMO instead of failing.
        val type = mapBenefitType(dto.properties.detail.type)
        // unitId and category are read from properties.detail, the same nested object that
        // supplies code and type.
        val unitId = dto.properties.detail.unitId
        val category = dto.properties.detail.category
        // The twelve display fields are copied unchanged; this mapper applies no fallback text for
        // missing labels or buttons.
        val display = MPRBenefitItemDisplay(
            icon = dto.display.icon,
            iconDescription = dto.display.iconDescription,
            header = dto.display.header,
            badge = dto.display.badge,
            title = dto.display.title,
            description = dto.display.description,
            subtitleIcon = dto.display.subtitleIcon,
            subtitle = dto.display.subtitle,
            caption = dto.display.caption,
            cancelButton = dto.display.cancelButton,
            applyButton = dto.display.applyButton,
            disabledButton = dto.display.disabledButton
        )
        // The eligibility and applied flags come from properties, not from detail. isApplied is
        // what mapToDomain uses to split the list.
        val isEligibleToUse = dto.properties.isEligibleToUse
        val isApplied = dto.properties.isApplied
        // id is given the same value as code, so both fields always match for items built here.
        return MPRBenefitItem(
            id = code,
            type = type,
            unitId = unitId,
            code = code,
            category = category,
            display = display,
            isEligibleToUse = isEligibleToUse,
            isApplied = isApplied
        )
    }

    /**
     * Matching is case-insensitive: "Subscription" and "SUBSCRIPTION" both give SUBSCRIPTION, and
     * every other string gives PROMO.
     */
    fun mapBenefitType(value: String): MPRBenefitType {
        // Kotlin's lowercase() uses the root locale, so the comparison does not change with the
        // device language.
        return when (value.lowercase()) {
            "subscription" -> MPRBenefitType.SUBSCRIPTION
            else -> MPRBenefitType.PROMO // Default to PROMO for unknown types
        }
    }

    /**
     * Convert API validation response to domain model
     */
    fun mapToDomain(response: MPRValidationBenefitsApiResponse): MPRValidationBenefitsResult {
        // Properties are mapped once and reused, so the action from toAction() and the stored
        // properties field always reflect the same converted values.
        val properties = mapPropertiesToDomain(response.data.properties)
        // compareData is taken from display.card, and it is null when the response has no card.
        return MPRValidationBenefitsResult(
            action = properties.toAction(),
            display = mapDisplayToDomain(response.data.display),
            properties = properties,
            compareData = mapCompareDataToDomain(response.data.display.card)
        )
    }

    /**
     * Convert API validation display to domain model
     */
    fun mapDisplayToDomain(dto: MPRValidationBenefitsDisplayDto): MPRValidationDisplay {
        // The six validation display fields are copied as they are, with no defaults added.
        return MPRValidationDisplay(
            title = dto.title,
            subtitle = dto.subtitle,
            thumbnail = dto.thumbnail,
            description = dto.description,
            cancelButtonText = dto.cancelButtonText,
            confirmButtonText = dto.confirmButtonText
        )
    }

    /**
     * Convert API validation properties to domain model
     */
    fun mapPropertiesToDomain(dto: MPRValidationBenefitsPropertiesDto): MPRValidationProperties {
        // A null toast stays null. A present toast has its type converted through
        // MFDToastType.findByValue, while its message is copied unchanged. The payment field is
        // always filled, even when dto.payment is null.
        return MPRValidationProperties(
            validationMode = dto.validationMode,
            toast = dto.toast?.let { toast ->
                MPRValidationToast(type = MFDToastType.findByValue( toast.type), message = toast.message)
            },
            benefitType = dto.benefitType,
            category = dto.category,
            promoCode = dto.promoCode,
            payment = mapPaymentData(dto.payment)
        )
    }

    /**
     * Never returns null. A null dto, or any null nested part, becomes false flags, empty strings,
     * an empty message list or a no-argument action. A validation response without payment data
     * therefore still yields a payment object with blank fields.
     */
    fun mapPaymentData(dto: MPRValidPaymentDto?): MPRValidationPayment {
        return MPRValidationPayment(
            properties = MPRValidationPaymentProperties(
                isDefault = dto?.properties?.isDefault ?: false,
                isEnabled = dto?.properties?.isEnabled ?: false,
                paymentType = dto?.properties?.paymentType.orEmpty(),
                paymentIdentifier = dto?.properties?.paymentIdentifier.orEmpty(),
                voucherId = dto?.properties?.voucherId.orEmpty(),
                paymentLevel = dto?.properties?.paymentLevel.orEmpty()
            ),
            display = MPRValidationPaymentDisplay(
                icon = dto?.display?.icon.orEmpty(),
                title = dto?.display?.title.orEmpty(),
                label = dto?.display?.label.orEmpty(),
                message = dto?.display?.message?.map {
                    // The message type stays a raw string here; mapValidationPaymentToMRTPayment
                    // later converts it with MRTPaymentMessageType.fromString.
                    MPRValidationPaymentMessage(
                        icon = it.icon,
                        title = it.title,
                        type = it.type
                    )
                } ?: emptyList(),
                action = dto?.display?.action?.let {
                    // A missing action becomes MPRValidationPaymentAction() instead of null. The
                    // MRT conversion treats an action whose id and title are both empty as absent.
                    MPRValidationPaymentAction(
                        id = it.id,
                        title = it.title
                    )
                } ?: MPRValidationPaymentAction()
            )
        )
    }

    /**
     * Convert API compare data to domain model
     */
    fun mapCompareDataToDomain(dto: MPRRideComparePairDto?): MPRCompareData? {
        // A null pair gives null. In a present pair, a missing current or changed card leaves only
        // that side null.
        return dto?.let {
            MPRCompareData(
                it.current?.let { cardDto -> mapCardToDomain(cardDto) },
                it.changed?.let { cardDto -> mapCardToDomain(cardDto) }
            )
        }
    }

    /**
     * Convert API compare card to domain model
     */
    fun mapCardToDomain(cardDto: MPRRideCompareCardDto): MPRCompareCard {
        // A missing discount, or missing icons, turns into empty strings. The last two positional
        // arguments are the primary and secondary icon URLs, in that order.
        return MPRCompareCard(
            badgeText = cardDto.badgeText,
            iconUrl = cardDto.iconUrl,
            title = cardDto.title,
            subtitle = cardDto.subtitle,
            discountDescription = cardDto.discount?.description ?: "",
            cardDto.discount?.icons?.primaryIconUrl ?: "",
            cardDto.discount?.icons?.secondaryIconUrl ?: ""
        )
    }

    /**
     * Convert domain model to API request parameter
     */
    fun mapToDto(param: MPRBenefitParam?): MPRBenefitParameterDto? {
        // A null param gives null; otherwise unitId, type and key are copied into the request DTO.
        return param?.let {
            MPRBenefitParameterDto(
                unitId = it.unitId,
                type = it.type,
                key = it.key
            )
        }
    }

    /**
     * Convert domain model to API request payment
     */
    fun mapToDto(info: MPRPaymentInfo?): MPRPaymentInfoDto? {
        // A null info gives null; otherwise type, identifier and voucherId are copied into the
        // request payment DTO.
        return info?.let {
            MPRPaymentInfoDto(
                type = it.type,
                identifier = it.identifier,
                voucherId = it.voucherId
            )
        }
    }

    /**
     * unitId is always set to an empty string, because only type and key are taken from the
     * confirmation promotion parameter.
     */
    fun MRTOrderConfirmationPromotionParameter.toMPRBenefitParam() = MPRBenefitParam(
        unitId = "",
        type = type,
        key = key,
    )

    /**
     * The result is null only when the argument itself is null. A payment built by mapPaymentData
     * from absent data gives an MPRPaymentInfo whose type, identifier and voucherId are all empty
     * strings.
     */
    fun mapValidationPaymentToPaymentInfo(payment: MPRValidationPayment?): MPRPaymentInfo? {
        return payment?.let {
            MPRPaymentInfo(
                type = it.properties.paymentType,
                identifier = it.properties.paymentIdentifier,
                voucherId = it.properties.voucherId
            )
        }
    }

    /**
     * Converts the validation payment into the rent payment-picker model. The paymentLevel and
     * message type strings are parsed through MRTPaymentLevel.fromString and
     * MRTPaymentMessageType.fromString, and the payment identifier is passed by position as the
     * second identifier argument.
     */
    fun mapValidationPaymentToMRTPayment(payment: MPRValidationPayment?): MRTPayment? {
        return payment?.let {
            MRTPayment(
                properties = MRTPaymentProperties(
                    isDefault = it.properties.isDefault,
                    isEnabled = it.properties.isEnabled,
                    identifier = MRTPaymentIdentifier(
                        type = it.properties.paymentType,
                        it.properties.paymentIdentifier,
                        voucherId = it.properties.voucherId
                    ),
                    paymentLevel = MRTPaymentLevel.fromString(it.properties.paymentLevel)
                ),
                display = MRTPaymentDisplay(
                    icon = it.display.icon,
                    title = it.display.title,
                    label = it.display.label,
                    it.display.message.map { message ->
                        MRTPaymentMessage(
                            icon = message.icon,
                            title = message.title,
                            type = MRTPaymentMessageType.fromString(message.type)
                        )
                    },
                    action = if (it.display.action.id.isNotEmpty() || it.display.action.title.isNotEmpty()) {
                        // The action is kept when either field is non-empty. For example, id ""
                        // with title "Change" keeps the action, while "" and "" give null, which
                        // undoes the placeholder that mapPaymentData inserts.
                        MRTPaymentAction(
                            id = it.display.action.id,
                            title = it.display.action.title
                        )
                    } else null
                )
            )
        }
    }
}
