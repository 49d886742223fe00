/*
 * Maps an MSTOrderDetail into the receipt widget tree in one pass. invoke decides once, from
 * CANCELLED_STATES, whether the order counts as cancelled. It hands that flag to paidAmount and
 * buildPriceDetail, so the headline price and the breakdown total follow the same rule. Texts come
 * from translate keys, some with placeholders filled in, and images come from getImage. Every
 * label and value row is made by field, so all rows share one colour scheme. Dates go through
 * DATE_TIME, which is built anew on each read.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toDateFormat
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderState
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.MSTReceiptOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail.MSTPriceDetailData
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail.MSTPriceDetailUI
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail.MSTPriceDetailWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptData
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptUI
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget.MSTReceiptWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail.MSTTransactionDetailData
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail.MSTTransactionDetailUI
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail.MSTTransactionDetailWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.tripPurposeWidget.MSTReceiptTripPurposeUI
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.tripPurposeWidget.MSTReceiptTripPurposeWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

/**
 * Builds the receipt of one shuttle order: order id and receipt date, the order status, the amount
 * paid with its breakdown (one fare line per passenger seat, then the platform fee), the payment
 * details and the trip purpose. GetReceiptUseCase runs it on the cached and on the fresh detail.
 */
class TransformReceiptUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(detail: MSTOrderDetail): MSTReceiptWidget {
        // Computed once and reused for the status icon, the status description, the price and the
        // total label, so all four agree on a cancelled, failed or refunded order.
        val isCancelled = detail.status in CANCELLED_STATES
        // The receipt date fills %DATE% in the translated text with createdAt formatted by
        // DATE_TIME. The trip purpose block is marked invisible when the purpose is blank.
        return MSTReceiptWidget(
            data = MSTReceiptData(orderId = detail.id),
            ui = MSTReceiptUI(
                orderId = MSTReceiptOrderIdWidget(
                    ui = MSTReceiptOrderIdWidget.MSTReceiptOrderIdUI(
                        title = MFDTextUI(translate("receipt_order_id"), MFDColor.GRAY_SUBTITLE.color()),
                        value = MFDTextUI(detail.id.toString(), MFDColor.GRAY_TITLE.color(), MFDTextStyle.BOLD),
                        copyIcon = getImage("icon_copy"),
                        receiptDate = MFDTextUI(
                            translate("receipt_date").replace("%DATE%", detail.createdAt.toDateFormat(DATE_TIME)),
                            MFDColor.GRAY.color()
                        ),
                    )
                ),
                statusIcon = getImage(if (isCancelled) "icon_receipt_status_failed" else "icon_receipt_status_success"),
                statusTitle = MFDTextUI(detail.statusDisplay, MFDColor.GRAY_TITLE.color(), MFDTextStyle.BOLD),
                statusDesc = MFDTextUI(
                    translate(if (isCancelled) "receipt_status_failed_description" else "receipt_status_success_description"),
                    MFDColor.GRAY.color()
                ),
                price = MFDTextUI(paidAmount(detail, isCancelled).toRupiah(), MFDColor.GRAY_TITLE.color(), MFDTextStyle.BOLD),
                priceDetail = buildPriceDetail(detail, isCancelled),
                infoIcon = getImage("icon_receipt_info"),
                infoText = MFDTextUI(translate("receipt_info"), MFDColor.GRAY.color()),
                transactionDetail = buildTransactionDetail(detail),
                tripPurposeWidget = MSTReceiptTripPurposeWidget(
                    ui = MSTReceiptTripPurposeUI(
                        title = MFDTextUI(translate("receipt_trip_purpose_title"), MFDColor.GRAY_SUBTITLE.color()),
                        purpose = MFDTextUI(detail.tripPurpose, MFDColor.GRAY_TITLE.color()),
                    ).apply { isVisible = detail.tripPurpose.isNotBlank() }
                ),
            )
        )
    }

    /**
     * Cancelled, failed and refunded orders show zero, as in the history detail. A round trip
     * shows the summary total unless it came from a reschedule, where the amount paid is shown.
     */
    private fun paidAmount(detail: MSTOrderDetail, isCancelled: Boolean): Double = when {
        // Checked first, so a cancelled round trip also shows 0.0.
        isCancelled -> 0.0
        // Example: a round trip that did not come from a reschedule, with summary.totalPrice
        // 300000 and payment.amount 150000, shows 300000. The same order coming from a reschedule
        // falls through to the last branch and shows 150000.
        detail.isRoundTripOrder() && !detail.isFromRescheduled() -> detail.summary.totalPrice
        else -> detail.payment.amount
    }

    /**
     * Builds one row per passenger, titled with the seat number put in place of %SEAT%, then an
     * optional platform fee row. The total row reuses paidAmount, so it always matches the
     * headline price.
     */
    private suspend fun buildPriceDetail(detail: MSTOrderDetail, isCancelled: Boolean): MSTPriceDetailWidget {
        // Rows follow the order of the passengers list, and each row shows that passenger's own
        // actualPrice.
        val fares = detail.passengers.map {
            field(
                translate("unpaid_payment_detail_fare").replace("%SEAT%", it.vesselSeat.toString()),
                it.actualPrice.toRupiah()
            )
        }
        // find takes the first fee of type PLATFORM_FEE. The fee row below is added only when the
        // resulting value is above zero.
        val platformFee = detail.orderFees.find { it.type == MFDFeeType.PLATFORM_FEE }?.fee.orZero()
        // Rescheduled orders never list the platform fee, even when they carry one. Example: two
        // seats at 100000 and a fee of 5000 give three rows, while the same order from a
        // reschedule gives two. The total below comes from paidAmount, not from summing these
        // rows, so the two need not add up.
        val items = if (platformFee > 0.0 && !detail.isFromRescheduled()) {
            fares + field(translate("unpaid_payment_detail_platform_fare"), platformFee.toRupiah())
        } else {
            fares
        }
        return MSTPriceDetailWidget(
            data = MSTPriceDetailData(orderId = detail.id),
            ui = MSTPriceDetailUI(
                items = items,
                total = field(
                    translate(if (isCancelled) "receipt_total_cancel_label" else "receipt_total_cost_label"),
                    paidAmount(detail, isCancelled).toRupiah(),
                    MFDTextStyle.BOLD
                ),
            )
        )
    }

    /**
     * Three fixed rows: the booking id, the payment method's display name, and the payment time in
     * DATE_TIME format.
     */
    private suspend fun buildTransactionDetail(detail: MSTOrderDetail): MSTTransactionDetailWidget =
        MSTTransactionDetailWidget(
            data = MSTTransactionDetailData(orderId = detail.id),
            ui = MSTTransactionDetailUI(
                transactionDetailTitle = MFDTextUI(translate("receipt_transaction_detail_title"), MFDColor.GRAY_TITLE.color(), MFDTextStyle.BOLD),
                items = listOf(
                    field(translate("receipt_booking_id"), detail.bookingId),
                    field(translate("receipt_payment_method"), detail.payment.displayName),
                    field(translate("receipt_payment_time"), detail.payment.paymentAt.toDateFormat(DATE_TIME)),
                ),
            )
        )

    /**
     * Title and value take the same style, so passing BOLD makes the whole row bold, as the total
     * row does. The colours are fixed: grey subtitle for the title and grey for the value.
     */
    private fun field(title: String, value: String, style: MFDTextStyle = MFDTextStyle.NORMAL) = MFDFieldWidget(
        ui = MFDFieldUI(
            title = MFDTextUI(title, MFDColor.GRAY_SUBTITLE.color(), style),
            value = MFDTextUI(value, MFDColor.GRAY.color(), style),
        )
    )

    private companion object {
        // Holds cancel, failure and every refund state, so even an order whose refund was only
        // requested, or was rejected, shows zero and the failed icon.
        val CANCELLED_STATES = setOf(
            MSTOrderState.CANCELED,
            MSTOrderState.FAILED,
            MSTOrderState.REQUEST_REFUND,
            MSTOrderState.REFUND_PROCESS,
            MSTOrderState.REFUND_SUCCESS,
            MSTOrderState.REFUND_REJECTED,
            MSTOrderState.REFUND_FAILED,
        )

        /** "5 Agu 2024, 08:30" in the language configured at the time of the call. */
        val DATE_TIME get() = DateTimeComponents.Format {
            // The day has no padding, while hour and minute keep kotlinx-datetime's default zero
            // padding. So the 5th at 8:30 prints as "5", then the month name, the year and
            // "08:30".
            dayOfMonth(Padding.NONE)
            char(' ')
            monthName(MonthNames.localNames(true))
            char(' ')
            year()
            chars(", ")
            hour()
            char(':')
            minute()
        }
    }
}
