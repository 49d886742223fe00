/*
 * Maps one outstanding-order DTO into the MOROutstanding domain model, returning null when the DTO
 * lacks properties or display. Every other nested part is optional: safe calls carry a missing
 * card, detail, payment, place, pickup or dropoff through as null, and each leaf then falls back
 * to a default instead of dropping the order. Label texts come from the caller and are copied
 * unchanged into the payment section. Display state and card status are fixed starting values
 * rather than DTO data.
 */
package com.belnolin.my.sdk.order.outstanding_orders.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.order.outstanding_orders.data.dto.MOROutstandingOrderDto
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingCard
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingDetail
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingDisplay
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingDisplayState
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingLocation
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingPayment
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingPlace
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingProperties

/**
 * None of the label parameters is read from the DTO. Each is copied verbatim into the matching
 * label field of MOROutstandingPayment.
 */
internal fun MOROutstandingOrderDto.toMOROutstanding(
    totalOutstandingLabel: String,
    transactionDetailTitle: String,
    paymentDisplayNameLabel: String,
    fareLabel: String,
    platformFeeLabel: String,
    overtimeFeeLabel: String,
    extraFeeLabel: String,
    discountLabel: String,
    totalAmountLabel: String,
    sustainabilityFundLabel: String,
    handlingFeeLabel: String
): MOROutstanding? {
    // Shadowing these with non-null locals makes them the only hard requirements. A DTO missing
    // either one returns null, and the caller has to drop such results.
    val properties = properties ?: return null
    val display = display ?: return null

    // These locals form a nullable chain: if display.detail is null, then payment, place, pickup
    // and dropoff are all null too, and every field read from them below falls back to its
    // default. For example, a DTO with a card but no detail still maps, with empty payment amounts
    // and empty pickup and dropoff texts.
    val card = display.card
    val detail = display.detail
    val payment = detail?.payment
    val place = detail?.place
    val pickup = place?.pickup
    val dropoff = place?.dropoff

    // This is read once because it feeds both properties.isEligibleToPay and card.isChecked. An
    // order that is eligible to pay therefore starts checked, and one whose flag is missing gets
    // orFalse's default in both places.
    val isEligibleToPay = properties.isEligibleToPay.orFalse()

    // The detail header reuses card.icon and card.title rather than fields of detail, so it always
    // matches the card. Card status is always empty and state is always IDLE on mapping. promoCode
    // is the only string left nullable, which keeps "no promo" distinct from an empty code, and an
    // absent outstandingAmount gets orZero's default.
    return MOROutstanding(
        properties = MOROutstandingProperties(
            orderId = properties.orderId.orEmpty(),
            productType = properties.productType.orEmpty(),
            isEligibleToPay = isEligibleToPay,
            outstandingAmount = properties.outstandingAmount.orZero()
        ),
        display = MOROutstandingDisplay(
            card = MOROutstandingCard(
                icon = card?.icon.orEmpty(),
                title = card?.title.orEmpty(),
                subtitleIcon = card?.subtitleIcon.orEmpty(),
                subtitle = card?.subtitle.orEmpty(),
                label = card?.label.orEmpty(),
                captionLabel = card?.captionLabel.orEmpty(),
                captionValue = card?.captionValue.orEmpty(),
                status = "",
                isChecked = isEligibleToPay
            ),
            state = MOROutstandingDisplayState.IDLE,
            detail = MOROutstandingDetail(
                icon = card?.icon.orEmpty(),
                title = card?.title.orEmpty(),
                samePaymentInfo = detail?.samePaymentInfo.orEmpty(),
                tripPurpose = detail?.tripPurpose.orEmpty(),
                displayOrderId = detail?.displayOrderId.orEmpty(),
                payment = MOROutstandingPayment(
                    totalOutstanding = payment?.totalOutstanding.orEmpty(),
                    totalOutstandingLabel = totalOutstandingLabel,
                    transactionDetailTitle = transactionDetailTitle,
                    paymentIcon = payment?.paymentIcon.orEmpty(),
                    paymentDisplayName = payment?.paymentDisplayName.orEmpty(),
                    paymentDisplayNameLabel = paymentDisplayNameLabel,
                    fare = payment?.fare.orEmpty(),
                    fareLabel = fareLabel,
                    platformFeeStrikethrough = payment?.platformFeeStrikethrough.orEmpty(),
                    platformFee = payment?.platformFee.orEmpty(),
                    platformFeeLabel = platformFeeLabel,
                    overtimeFee = payment?.overtimeFee.orEmpty(),
                    overtimeFeeLabel = overtimeFeeLabel,
                    extraFee = payment?.extraFee.orEmpty(),
                    extraFeeLabel = extraFeeLabel,
                    discount = payment?.discount.orEmpty(),
                    discountLabel = discountLabel,
                    promoCode = payment?.promoCode,
                    promoNotEligibleAlert = payment?.promoNotEligibleAlert.orFalse(),
                    totalAmount = payment?.totalAmount.orEmpty(),
                    totalAmountLabel = totalAmountLabel,
                    paidAmount = payment?.paidAmount.orEmpty(),
                    sustainabilityFund = payment?.sustainabilityFund.orEmpty(),
                    sustainabilityFundLabel = sustainabilityFundLabel,
                    handlingFee = payment?.handlingFee.orEmpty(),
                    handlingFeeLabel = handlingFeeLabel
                ),
                place = MOROutstandingPlace(
                    pickup = MOROutstandingLocation(
                        title = pickup?.title.orEmpty(),
                        description = pickup?.description.orEmpty()
                    ),
                    dropoff = MOROutstandingLocation(
                        title = dropoff?.title.orEmpty(),
                        description = dropoff?.description.orEmpty()
                    )
                )
            )
        )
    )
}
