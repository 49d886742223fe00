/*
 * Turns legacy order records into history-order card widgets, each pairing a data part
 * (identifiers, category, product type) with a UI part (icon, status header, route title,
 * timestamp, price, rating prompt). For each order, invoke calls assignData and then assignUI.
 * assignUI takes its wording from translate and formats the timestamp with getDropOffTime. No
 * state is kept between calls, so each order is handled on its own.
 */
package com.belnolin.my.sdk.foundation.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrder
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRatingUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardUI
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toCapitalize
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format

class TransformLegacyHistoryOrdersUseCase : MFDBaseUseCase() {

    /**
     * Returns one widget per input order, in input order. An empty list gives an empty list. The
     * index from mapIndexed is ignored.
     */
    suspend operator fun invoke(data: List<MFDLegacyOrder>): List<MFDHistoryOrderCardWidget> {
        return data.mapIndexed { _, it ->
            val cardData = assignData(it)
            val cardUI = assignUI(it)
            MFDHistoryOrderCardWidget(cardData, cardUI)
        }
    }

    /**
     * A null booking id becomes an empty string through orEmpty. Category and product type are
     * copied as they are.
     */
    fun assignData(data: MFDLegacyOrder): MFDHistoryOrderCardData {
        return MFDHistoryOrderCardData(
            category = data.category,
            orderId = data.orderId.orZero(),
            orderBookingId = data.orderBookingId.orEmpty(),
            productType = data.productType
        )
    }

    private suspend fun assignUI(data: MFDLegacyOrder): MFDHistoryOrderCardUI {

        val icon = MFDImageUI(MFDImageType.REMOTE, data.icon)
        val category = data.category

        // The outstanding-payment case is checked before cancellation, so an order that is both
        // shows the payment-failed text. The color branch below uses the same order, so text and
        // color always match.
        val text = when {
            data.isPaymentOutStanding -> translate("history_order_card_header_payment_failed")
            data.orderState.isCancelled -> translate("history_order_card_header_cancelled")
            else -> ""
        }
        val color = when {
            data.isPaymentOutStanding -> MFDColor.warning()
            data.orderState.isCancelled -> MFDColor.danger()
            else -> MFDColor.GRAY.color()
        }
        val headerUI = MFDTextUI(
            text = text,
            color = color
        )

        // When neither condition holds, the header is hidden, which covers the case where its text
        // is empty and it is gray.
        headerUI.isVisible = data.orderState.isCancelled || data.isPaymentOutStanding

        // A non-blank drop-off address selects the "to" template. Otherwise the "from" template is
        // used with the pickup address, even if that address is blank. Placeholders are replaced
        // as literal text.
        val header = if (data.dropOffAddress.isNotBlank()) {
            translate("history_order_card_title_to")
                .replace("%CATEGORY%", category.toCapitalize())
                .replace("%DROP_OFF%", data.dropOffAddress)
        } else {
            translate("history_order_card_title_from")
                .replace("%CATEGORY%", category.toCapitalize())
                .replace("%PICKUP%", data.pickupAddress)
        }
        val titleUI = MFDTextUI(
            text = header,
            color = MFDColor.GRAY.color()
        )

        // The value formatted here is the order's creation time, in epoch seconds.
        val timeUI = MFDTextUI(
            text = getDropOffTime(data.createdAt),
            color = MFDColor.GRAY_DISABLED.color()
        )

        val priceUI = MFDTextUI(
            text = when {
                // An outstanding payment is shown as a minus-prefixed amount in warning color.
                // Otherwise a positive amount is shown plainly, and zero or a negative amount
                // shows nothing.
                data.isPaymentOutStanding -> "-${data.outstandingAmount.toRupiah()}"
                data.amount > 0 -> data.amount.toRupiah()
                else -> ""
            },
            color = when {
                data.isPaymentOutStanding -> MFDColor.warning()
                else -> MFDColor.GRAY.color()
            }
        )
        val ratingUI = MFDRatingUI(data.ratingValue)
        // The rating prompt is shown only for completed, unrated orders that are not legacy daily
        // rentals.
        ratingUI.isVisible =
            !data.isRentDailyLegacy && data.orderState.isCompleted && !data.isRated

        return MFDHistoryOrderCardUI(icon, headerUI, titleUI, timeUI, priceUI, ratingUI)
    }

    /**
     * Seconds are multiplied by 1000 to get milliseconds, so 1 becomes 1000 ms. Any exception
     * during conversion or formatting returns an empty string.
     */
    fun getDropOffTime(endTime: Long): String {
        return try {
            // endTime is in epoch seconds
            val localDateTime = Instant.fromEpochMilliseconds(endTime * 1000)
                .toLocalDateTime(TimeZone.currentSystemDefault())
            // The day has no padding, while hour and minute use the default two-digit padding. So
            // day 5 at 9:07 gives "5 … , 09:07". The format is rebuilt on every call.
            DateTimeComponents.Format {
                dayOfMonth(Padding.NONE)
                char(' ')
                monthName(MonthNames.localNames(true))
                char(' ')
                year()
                chars(", ")
                hour()
                char(':')
                minute()
            }.format { setDateTime(localDateTime) }
        } catch (_: Exception) {
            ""
        }
    }

}
