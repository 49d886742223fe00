/*
 * Turns a validate-before-order response DTO into one MRDValidateBeforeOrder variant, chosen by
 * the string in properties.type. toModel checks that type and display exist, then hands display to
 * one of four DisplayDto mappers. Each mapper reads only its own nested block and returns null if
 * that block or its display is missing, so a known type with missing content gives null rather
 * than the fallback. Inside a present block, missing leaf values become empty through orEmpty, and
 * a missing serviceTypeId becomes 0.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.mapper

import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderResponseDto
import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderResponseDto.DisplayDto
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder

fun MRDValidateBeforeOrderResponseDto.toModel(): MRDValidateBeforeOrder? {
    // Both early returns run before the type is matched, so even an unknown type yields null
    // unless a display block is present too.
    val type = properties?.type ?: return null
    val display = display ?: return null

    // Matching is an exact, case-sensitive string comparison. For example, "upsell" with display
    // present but display.upsell null reaches mapUpsell, which returns null, so toModel returns
    // null.
    return when (type) {
        "price_changes" -> display.mapPriceChanges()
        "upsell" -> display.mapUpsell()
        "navigate_to_create_order" -> display.mapNavigateToCreateOrder()
        "schedule_offer" -> display.mapScheduleOffer()

        // Unknown types go straight to order creation without an image
        else -> MRDValidateBeforeOrder.NavigateToCreateOrder(null)
    }
}

/**
 * Only a primary button is mapped here; a missing primaryButton still yields a Button whose title
 * is empty.
 */
fun DisplayDto.mapPriceChanges(): MRDValidateBeforeOrder.PriceChanges? {
    val displayDto = priceChanges?.display ?: return null

    return MRDValidateBeforeOrder.PriceChanges(
        display = MRDValidateBeforeOrder.PriceChanges.PriceChangesDisplay(
            image = displayDto.image.orEmpty(),
            title = displayDto.title.orEmpty(),
            desc = displayDto.desc.orEmpty(),
            primaryButton = MRDValidateBeforeOrder.PriceChanges.PriceChangesDisplay.Button(
                title = displayDto.primaryButton?.title.orEmpty()
            )
        )
    )
}

fun DisplayDto.mapUpsell(): MRDValidateBeforeOrder.Upsell? {
    val upsellDto = upsell ?: return null
    // Upsell needs both the upsell block and its display; properties stays optional and is read
    // with safe calls below.
    val displayDto = upsellDto.display ?: return null
    // A missing properties block gives empty carId, carType and productType and a serviceTypeId of
    // 0.
    val propertiesDto = upsellDto.properties

    // When box or any of its parts is missing, the UpgradeItem, Badge and CurrentItem objects are
    // still built, holding empty values, so callers always get a full box structure.
    return MRDValidateBeforeOrder.Upsell(
        display = MRDValidateBeforeOrder.Upsell.UpsellDisplay(
            title = displayDto.title.orEmpty(),
            desc = displayDto.desc.orEmpty(),
            box = MRDValidateBeforeOrder.Upsell.UpsellBox(
                upgrade = MRDValidateBeforeOrder.Upsell.UpsellBox.UpgradeItem(
                    icon = displayDto.box?.upgrade?.icon.orEmpty(),
                    title = displayDto.box?.upgrade?.title.orEmpty(),
                    desc = displayDto.box?.upgrade?.desc.orEmpty(),
                    passengerIcon = displayDto.box?.upgrade?.passengerIcon.orEmpty(),
                    passengerText = displayDto.box?.upgrade?.passengerText.orEmpty(),
                    rightText = displayDto.box?.upgrade?.rightText.orEmpty()
                ),
                badge = MRDValidateBeforeOrder.Upsell.UpsellBox.Badge(
                    icon = displayDto.box?.badge?.icon.orEmpty(),
                    title = displayDto.box?.badge?.title.orEmpty()
                ),
                current = MRDValidateBeforeOrder.Upsell.UpsellBox.CurrentItem(
                    icon = displayDto.box?.current?.icon.orEmpty(),
                    title = displayDto.box?.current?.title.orEmpty()
                )
            ),
            secondaryButton = MRDValidateBeforeOrder.Upsell.UpsellDisplay.Button(
                icon = displayDto.secondaryButton?.icon.orEmpty(),
                title = displayDto.secondaryButton?.title.orEmpty()
            ),
            primaryButton = MRDValidateBeforeOrder.Upsell.UpsellDisplay.Button(
                icon = displayDto.primaryButton?.icon.orEmpty(),
                title = displayDto.primaryButton?.title.orEmpty()
            )
        ),
        properties = MRDValidateBeforeOrder.Upsell.UpsellProperties(
            carId = propertiesDto?.carId.orEmpty(),
            carType = propertiesDto?.carType.orEmpty(),
            serviceTypeId = propertiesDto?.serviceTypeId ?: 0,
            productType = propertiesDto?.productType.orEmpty()
        )
    )
}

fun DisplayDto.mapNavigateToCreateOrder(): MRDValidateBeforeOrder.NavigateToCreateOrder? {
    val displayDto = navigateToCreateOrder?.display ?: return null

    // createOrderImage is passed through as-is, so it can be null here, just as in the fallback
    // branch of toModel.
    return MRDValidateBeforeOrder.NavigateToCreateOrder(
        createOrderImage = displayDto.createOrderImage
    )
}

fun DisplayDto.mapScheduleOffer(): MRDValidateBeforeOrder.ScheduleOffer? {
    val scheduleOfferDto = scheduleOffer ?: return null
    // A missing scheduleOffer or a missing display inside it makes the whole result null;
    // properties may be absent.
    val display = scheduleOfferDto.display ?: return null
    // newSchedule date and time are copied as text without parsing; both are empty when properties
    // or newSchedule is missing.
    val properties = scheduleOfferDto.properties

    // Box fields, including the badge and terms, go through safe calls, so a missing box yields a
    // box object with empty values rather than null.
    return MRDValidateBeforeOrder.ScheduleOffer(
        display = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferDisplay(
            icon = display.icon.orEmpty(),
            title = display.title.orEmpty(),
            desc = display.desc.orEmpty(),
            box = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferBox(
                header = display.box?.header.orEmpty(),
                icon = display.box?.icon.orEmpty(),
                title = display.box?.title.orEmpty(),
                badge = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferBox.Badge(
                    icon = display.box?.badge?.icon.orEmpty(),
                    title = display.box?.badge?.title.orEmpty()
                ),
                terms = display.box?.terms.orEmpty()
            ),
            secondaryButton = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferDisplay.Button(
                icon = display.secondaryButton?.icon.orEmpty(),
                title = display.secondaryButton?.title.orEmpty()
            ),
            primaryButton = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferDisplay.Button(
                icon = display.primaryButton?.icon.orEmpty(),
                title = display.primaryButton?.title.orEmpty()
            )
        ),
        properties = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferProperties(
            newSchedule = MRDValidateBeforeOrder.ScheduleOffer.ScheduleOfferProperties.NewSchedule(
                date = properties?.newSchedule?.date.orEmpty(),
                time = properties?.newSchedule?.time.orEmpty()
            )
        )
    )
}
