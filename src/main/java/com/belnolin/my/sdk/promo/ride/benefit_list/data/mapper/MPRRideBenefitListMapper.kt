/*
 * Converts ride benefit network responses into domain models, and converts domain booking,
 * payment, user, fleet and benefit-reference data back into request DTOs. The singleton holds no
 * state, so every function's result depends only on its argument. The two `mapToDomain` overloads
 * are the entry points for responses: one handles the benefit list, built from `mapItemToDomain`,
 * and the other handles a validation result, built from the properties, display, compare and
 * confirmation helpers. The `to...Dto` functions run the other way and are independent of each
 * other.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.mapper

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitItemDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListApiResponse
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitRefDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBookingDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideCompareCardDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideComparePairDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideConfirmationDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideDropoffDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRidePaymentDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRidePickupDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideSelectedFleetDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideUserDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsApiResponse
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsDisplayDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsPropertiesDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationSelectedFleetDto
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitItem
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitItemDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitList
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideCompareCard
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideCompareData
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideConfirmationBadge
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideConfirmationData
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideConfirmationService
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.toAction
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast

/**
 * Each mapper is a pure function with no side effects, so callers may invoke them in any order or
 * repeatedly.
 */
object MPRRideBenefitListMapper {

    // The applied benefit is exposed separately from the remaining, not-applied ones.
    fun mapToDomain(response: MPRRideBenefitListApiResponse): MPRRideBenefitList {
        // Every item is mapped before splitting. `isApplied` is then read from the domain items,
        // and the two results partition the list differently: for three items where the second and
        // third are applied, `items` keeps only the first and the applied slot gets the second, so
        // the third appears in neither.
        val items = response.data.items.map { mapItemToDomain(it) }
        return MPRRideBenefitList(
            items = items.filter { !it.isApplied },
            items.firstOrNull { it.isApplied },
        )
    }

    fun mapItemToDomain(dto: MPRRideBenefitItemDto): MPRRideBenefitItem {
        // The reference is built first because the item's `type` is read from it, so the type
        // always follows whatever promotion code or subscription order id the properties carry.
        val ref = MPRRideBenefitRef(
            promotionCode = dto.properties.promotionCode,
            subscriptionOrderId = dto.properties.subscriptionOrderId,
        )
        // Display fields are copied one-to-one with no defaulting, so any nullability in the DTO
        // passes straight through to `MPRRideBenefitItemDisplay`.
        return MPRRideBenefitItem(
            type = ref.type,
            ref = ref,
            services = dto.properties.services,
            display = MPRRideBenefitItemDisplay(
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
                disabledButton = dto.display.disabledButton,
            ),
            isEligibleToUse = dto.properties.isEligibleToUse,
            isApplied = dto.properties.isApplied,
        )
    }

    /**
     * Assembles a validation result whose compare and confirmation parts are optional and stay
     * null when the response omits them.
     */
    fun mapToDomain(response: MPRRideValidationBenefitsApiResponse): MPRRideValidationBenefitsResult {
        // Properties are mapped once and reused: the same instance is stored in the result and is
        // also the source of `action`, so the two always agree.
        val properties = mapPropertiesToDomain(response.data.properties)
        return MPRRideValidationBenefitsResult(
            action = properties.toAction(),
            display = mapDisplayToDomain(response.data.display),
            properties = properties,
            response.data.display.compare?.let { mapCompareToDomain(it) },
            response.data.display.confirmation?.let { mapConfirmationToDomain(it) },
        )
    }

    /**
     * `thumbnail` is the only display field defaulted; a missing thumbnail becomes an empty
     * string, while the other fields keep their DTO values unchanged.
     */
    fun mapDisplayToDomain(dto: MPRRideValidationBenefitsDisplayDto): MPRRideValidationDisplay =
        MPRRideValidationDisplay(
            title = dto.title,
            subtitle = dto.subtitle,
            thumbnail = dto.thumbnail.orEmpty(),
            description = dto.description,
            cancelButtonText = dto.cancelButtonText,
            confirmButtonText = dto.confirmButtonText,
        )

    /**
     * Builds the validation properties; the benefit reference is passed positionally after the
     * selected fleets.
     */
    fun mapPropertiesToDomain(dto: MPRRideValidationBenefitsPropertiesDto): MPRRideValidationProperties =
        MPRRideValidationProperties(
            validationMode = dto.validationMode,
            toast = dto.toast?.let {
                // The raw toast type value is resolved through `MFDToastType.findByValue`; when
                // the DTO has no toast, the domain toast is null rather than a default.
                MPRRideValidationToast(
                    type = MFDToastType.findByValue(it.type),
                    message = it.message,
                )
            },
            selectedFleets = dto.selectedFleets.map { mapSelectedFleetToDomain(it) },
            MPRRideBenefitRef(
                promotionCode = dto.promotionCode,
                subscriptionOrderId = dto.subscriptionOrderId,
            ),
        )

    /**
     * The incoming fleet DTO has no selection flag, so every fleet returned by validation is
     * marked selected.
     */
    fun mapSelectedFleetToDomain(dto: MPRRideSelectedFleetDto): MPRRideSelectedFleet =
        MPRRideSelectedFleet(
            serviceTypeId = dto.serviceTypeId,
            carType = dto.carType,
            carId = dto.carId,
            isSelected = true,
        )

    /**
     * `current` and `changed` are mapped independently, so either card can be null while the other
     * is present.
     */
    fun mapCompareToDomain(dto: MPRRideComparePairDto): MPRRideCompareData =
        MPRRideCompareData(
            dto.current?.let { mapCompareCardToDomain(it) },
            dto.changed?.let { mapCompareCardToDomain(it) },
        )

    /**
     * Nested discount data is read through safe calls. A missing discount or missing icons yields
     * empty strings for the description and both icon URLs, never null.
     */
    fun mapCompareCardToDomain(dto: MPRRideCompareCardDto): MPRRideCompareCard =
        MPRRideCompareCard(
            badgeText = dto.badgeText,
            iconUrl = dto.iconUrl,
            title = dto.title,
            subtitle = dto.subtitle,
            dto.discount?.description.orEmpty(),
            primaryIconUrl = dto.discount?.icons?.primaryIconUrl.orEmpty(),
            secondaryIconUrl = dto.discount?.icons?.secondaryIconUrl.orEmpty(),
        )

    /**
     * `badge` and `services` stay null when absent; a missing services list is not turned into an
     * empty list.
     */
    fun mapConfirmationToDomain(dto: MPRRideConfirmationDto): MPRRideConfirmationData =
        MPRRideConfirmationData(
            title = dto.title,
            subtitle = dto.subtitle,
            description = dto.description,
            imageUrl = dto.imageUrl,
            badge = dto.badge?.let {
                // Only the badge's icon URL and text are carried into the domain badge.
                MPRRideConfirmationBadge(
                    iconUrl = it.iconUrl,
                    text = it.text,
                )
            },
            services = dto.services?.map {
                // Each service keeps its list position, so display order matches the response.
                MPRRideConfirmationService(
                    iconUrl = it.iconUrl,
                    name = it.name,
                )
            },
        )

    /**
     * Pickup carries a time but dropoff carries only coordinates.
     */
    fun toBookingDto(info: MPRRideBookingInfo): MPRRideBookingDto =
        MPRRideBookingDto(
            pickup = MPRRidePickupDto(
                latitude = info.pickup.latitude,
                longitude = info.pickup.longitude,
                time = info.pickup.time,
            ),
            dropoff = MPRRideDropoffDto(
                latitude = info.dropoff.latitude,
                longitude = info.dropoff.longitude,
            ),
        )

    /**
     * Payment fields are passed through unchanged, including the e-payment token.
     */
    fun toPaymentDto(info: MPRRidePaymentInfo): MPRRidePaymentDto =
        MPRRidePaymentDto(
            type = info.type,
            epaymentToken = info.epaymentToken,
        )

    /**
     * User identifier, email and phone number are copied as is.
     */
    fun toUserDto(info: MPRRideUserInfo): MPRRideUserDto =
        MPRRideUserDto(
            identifier = info.identifier,
            email = info.email,
            phoneNumber = info.phoneNumber,
        )

    /**
     * This request shape drops `isSelected`, unlike `toValidationSelectedFleetDto`, which keeps
     * it.
     */
    fun toSelectedFleetDto(fleet: MPRRideSelectedFleet): MPRRideSelectedFleetDto =
        MPRRideSelectedFleetDto(
            serviceTypeId = fleet.serviceTypeId,
            carType = fleet.carType,
            carId = fleet.carId,
        )

    /**
     * Preserves the fleet's `isSelected` flag, so a fleet the caller deselected is sent back as
     * deselected.
     */
    fun toValidationSelectedFleetDto(fleet: MPRRideSelectedFleet): MPRRideValidationSelectedFleetDto =
        MPRRideValidationSelectedFleetDto(
            serviceTypeId = fleet.serviceTypeId,
            carType = fleet.carType,
            carId = fleet.carId,
            isSelected = fleet.isSelected,
        )

    /**
     * Returns null both for a null reference and for one whose `isEmpty` is true, so a reference
     * without usable codes is sent as absent rather than as an object.
     */
    fun toBenefitRefDto(ref: MPRRideBenefitRef?): MPRRideBenefitRefDto? =
        ref?.takeIf { !it.isEmpty }
            ?.let {
                MPRRideBenefitRefDto(
                    promotionCode = it.promotionCode,
                    subscriptionOrderId = it.subscriptionOrderId,
                )
            }
}
