/*
 * Turns each order into a history-order card widget made of an identifier block and a display
 * block. invoke maps the orders one by one through assignData and assignUI, and keeps no state
 * between orders. assignUI copies text and hex colours into the icon, header, title, description
 * and price views. The header is hidden when blank, and the rating is shown only under combined
 * category, cancellation and rate conditions.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.order.MFDOrder
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColorUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRatingUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardUI
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class TransformHistoryOrdersUseCase : MFDBaseUseCase() {

    /**
     * Gives one widget per order in input order, and an empty list gives an empty list.
     */
    suspend operator fun invoke(orders: List<MFDOrder>): List<MFDHistoryOrderCardWidget> {
        return orders.map {
            MFDHistoryOrderCardWidget(data = assignData(it), ui = assignUI(it))
        }
    }

    /**
     * Carries only identifying fields. productType comes from the nested orderDetailDisplay.
     */
    fun assignData(data: MFDOrder) = MFDHistoryOrderCardData(
        category = data.category,
        orderId = data.orderId,
        orderBookingId = data.orderBookingId,
        productType = data.orderDetailDisplay.productType,
    )

    fun assignUI(data: MFDOrder): MFDHistoryOrderCardUI {
        // Categories whose finished, unrated orders show the rating prompt
        val starCategories = listOf("rent", "ride", "delivery")
        val iconUI = MFDImageUI(MFDImageType.REMOTE, data.orderDetailDisplay.iconService)
        val headerUI = MFDTextUI(text = data.header.text, color = MFDColorUI(hex = data.header.color)).apply {
            // A blank or whitespace-only header text hides the header row while still passing the
            // text along.
            isVisible = data.header.text.isNotBlank()
        }
        val titleUI = MFDTextUI(text = data.title.text, color = MFDColorUI(hex = data.title.color))
        val descUI = MFDTextUI(text = data.desc.text, color = MFDColorUI(hex = data.desc.color))
        val priceUI = MFDTextUI(text = data.price.text, color = MFDColorUI(hex = data.price.color))
        // All three checks must hold. A "ride" order that is not cancelled with rate 0 shows the
        // stars. The same order with rate 4, a cancelled one, or a "shuttle" order hides them. The
        // category match is exact and case-sensitive.
        val starUI = MFDRatingUI(value = data.rating.rate).apply {
            isVisible =
                data.category in starCategories && !data.orderState.isCancelled && data.rating.rate == 0
        }
        // The order's price is placed in the amount slot, and the rating view is passed whether it
        // is visible or not.
        return MFDHistoryOrderCardUI(
            icon = iconUI,
            header = headerUI,
            title = titleUI,
            desc = descUI,
            amount = priceUI,
            rating = starUI,
        )
    }

}
