/*
 * Converts a nullable remote order entity into the domain order. Each nested display block (detail
 * display, header, title, description, link, price, rating) is always rebuilt as a domain object,
 * with empty or defaulted fields when the block is absent. The list form is used by the order
 * response mapper.
 */
package com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.data.order.OrderEntity
import com.belnolin.my.sdk.foundation.domain.order.MFDOrder
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderState
import com.belnolin.my.sdk.foundation.utils.extension.orZero

fun OrderEntity.asMFDOrder(): MFDOrder {
    // The arguments are positional: text label, service icon, product type, then passcode. Each is
    // empty when the display block or the field is null.
    val orderOrderDetailDisplay = MFDOrder.MFDOrderOrderDetailDisplay(
        this.orderDetailDisplay?.textLabel.orEmpty(),
        this.orderDetailDisplay?.iconService.orEmpty(),
        this.orderDetailDisplay?.productType.orEmpty(),
        this.orderDetailDisplay?.passcode.orEmpty()
    )

    // A null button list gives no buttons. A null entry inside the list is not dropped: it still
    // yields a button with three empty strings, so the count matches the input.
    val orderButtons: List<MFDOrder.MFDOrderButton> = this.buttons.orEmpty().map {
        MFDOrder.MFDOrderButton(
            it?.type.orEmpty(),
            it?.value.orEmpty(),
            it?.text.orEmpty()
        )
    }

    // A missing rating block still yields a rating, with rate passed through orZero.
    val orderRating = MFDOrder.MFDOrderRating(this.rating?.rate.orZero())

    // Header, title, description, link and price share a text-then-color shape, and an absent
    // block gives two empty strings.
    val orderHeader = MFDOrder.MFDOrderHeader(
        this.header?.text.orEmpty(),
        this.header?.color.orEmpty()
    )

    val orderTitle = MFDOrder.MFDOrderTitle(
        this.title?.text.orEmpty(),
        this.title?.color.orEmpty()
    )

    val orderDescription = MFDOrder.MFDOrderDescription(
        this.description?.text.orEmpty(),
        this.description?.color.orEmpty()
    )

    val orderLink = MFDOrder.MFDOrderLink(
        this.link?.text.orEmpty(),
        this.link?.color.orEmpty()
    )

    val orderPrice = MFDOrder.MFDOrderPrice(
        this.price?.text.orEmpty(),
        this.price?.color.orEmpty()
    )

    // Becomes UNKNOWN when findById finds no match for status.
    val orderState: MFDOrderState = MFDOrderState.findById(this.status)

    // orderBookingId takes the string id, while orderId takes the numeric orderId.
    return MFDOrder(
        orderBookingId = this.id.orEmpty(),
        orderId = this.orderId.orZero(),
        category = this.category.orEmpty(),
        orderDetailDisplay = orderOrderDetailDisplay,
        buttons = orderButtons,
        rating = orderRating,
        header = orderHeader,
        title = orderTitle,
        desc = orderDescription,
        link = orderLink,
        price = orderPrice,
        orderState = orderState
    )
}

/**
 * A null list gives an empty list, and null orders are skipped while the rest keep their order.
 */
fun List<OrderEntity?>?.asMFDOrders(): List<MFDOrder> = this?.mapNotNull { it?.asMFDOrder() }.orEmpty()
