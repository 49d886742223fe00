package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldData
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentState
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentData
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase
import kotlin.math.abs

/**
 * A use case responsible for transforming the payment information of an active shuttle order
 * into a [MSTDetailPaymentWidget] domain entity that holds both UI and data.
 *
 * This class inherits from [MSTBaseTransformUseCase], which provides utility methods
 * such as:
 * - `t(key)` and `translate(key)` for localization,
 * - and `getImage(key)` for loading UI images.
 *
 * It builds the complete payment breakdown for an active order, including:
 * - Payment summary (method, identifier, amount)
 * - Fare details (passenger fares, platform fee)
 * - Outstanding prices (if any)
 * - Assigned payment metadata
 */
class TransformActiveOrderPaymentUseCase : MSTBaseTransformUseCase() {

    /**
     * Main entry point that assigns both the UI and data for the payment widget.
     *
     * @param value Pair containing [MSTOrderDetail] and a boolean flag.
     * @return [MSTDetailPaymentWidget] object representing the full payment widget UI and data.
     */
    suspend operator fun invoke(value: Pair<MSTOrderDetail, Boolean>): MSTDetailPaymentWidget {
        // The UI and the data are built independently from the same pair, so their order does not
        // matter.
        val detailPaymentUI = assignUI(value)
        val detailPaymentData = assignData(value)

        return MSTDetailPaymentWidget(
            data = detailPaymentData,
            ui = detailPaymentUI
        )
    }

    /**
     * Constructs the UI portion of the payment widget.
     *
     * Includes:
     * - Payment provider info (icon, name, amount)
     * - Visual separators and titles
     * - Breakdown of fare and outstanding price sections
     *
     * @param value Pair of [MSTOrderDetail] and a boolean flag.
     * @return [MSTDetailPaymentUI] object containing all UI components.
     */
    suspend fun assignUI(value: Pair<MSTOrderDetail, Boolean>): MSTDetailPaymentUI {
        val order = value.first
        val isInternational = value.second
        // The margin is an empty text that is hidden from the start.
        val margin = MFDTextUI.empty().apply { isVisible = false }

        val paymentMethodIcon = MFDImageUI.remote(order.payment.icon)
        val paymentMethodName = MFDTextUI(order.payment.displayName, MFDColor.GRAY_SUBTITLE.color())
        // Three amount rules apply. A rescheduled round trip shows the payment amount with
        // toRupiah's default decimals. Any other round trip shows the summary total with no
        // decimals. Every other order shows the payment amount with no decimals.
        val amount = when {
            order.isRoundTripOrder() && order.isFromRescheduled() -> {
                val total = order.payment.amount
                total.toRupiah()
            }
            order.isRoundTripOrder() -> {
                val total = order.summary.totalPrice
                total.toRupiah(decimals = 0)
            }
            else -> {
                val total = order.payment.amount
                total.toRupiah(decimals = 0)
            }
        }
        val paymentMethodAmount = MFDTextUI(
            text = amount,
            color = MFDColor.GRAY_SUBTITLE.color(),
            textStyle = MFDTextStyle.BOLD
        )
        val divider = MFDViewUI().apply { backgroundColor = MFDColor.GRAY_LINE.color() }
        val title = MFDTextUI(
            text = t("active_order_detail_payment_title"),
            color = MFDColor.GRAY.color()
        )
        // Both chevrons are always supplied so the widget can switch between its collapsed and
        // expanded states.
        val chevronDown = getImage("icon_payment_detail_chevron_down")
        val chevronUp = getImage("icon_payment_detail_chevron_up")
        val fieldWidget = when {
            // Rescheduled orders list only the non-zero outstanding balances, with no passenger
            // fares and no platform fee. Other orders list passenger fares plus the optional
            // platform fee.
            order.isFromRescheduled() -> buildOutstandingPrice(order)
            else -> buildSingleTrip(order)
        }

        return MSTDetailPaymentUI(
            header = margin,
            paymentIcon = paymentMethodIcon,
            paymentName = paymentMethodName,
            amount = paymentMethodAmount,
            divider = divider,
            title = title,
            chevronIconExpand = chevronDown,
            chevronIconCollapse = chevronUp,
            items = fieldWidget
        )
    }

    /**
     * Builds the UI fields displaying outstanding price balances for rescheduled trips.
     *
     * Each non-zero outstanding amount is represented by a [MFDFieldWidget], showing:
     * - Seat information
     * - Formatted outstanding amount, prefixed with "-" when negative
     *
     * @param order The [MSTOrderDetail] containing passenger and pricing info.
     * @return List of [MFDFieldWidget] representing each passenger’s outstanding balance.
     */
    suspend fun buildOutstandingPrice(order: MSTOrderDetail): List<MFDFieldWidget> =
        order.passengers
            .filter { !it.outstandingPrice.equals(0.0) }
            .map { passenger ->
                val title = (when {
                    // A negative outstanding price takes the overpaid label. Zero is filtered out
                    // above, so every other passenger here has a positive balance.
                    passenger.outstandingPrice < 0 -> t("unpaid_payment_detail_overpaid_fee")
                    else -> t("active_order_payment_detail_rescheduled_seat")
                })
                // Both translated labels carry a %SEAT% placeholder for the passenger's vessel
                // seat.
                val seatNumberTitle = title.replace("%SEAT%", passenger.vesselSeat.toString())

                MFDFieldWidget(
                    ui = MFDFieldUI(
                        title = MFDTextUI(
                            text = seatNumberTitle,
                            color = MFDColor.GRAY_SUBTITLE.color()
                        ),
                        value = MFDTextUI(
                            text = abs(passenger.outstandingPrice)
                                .let { if (passenger.outstandingPrice < 0) "-${it.toRupiah()}" else it.toRupiah() },
                            color = MFDColor.GRAY.color()
                        )
                    )
                )
            }

    /**
     * Builds the UI fields for a single trip order (non-rescheduled).
     *
     * Each passenger’s fare is shown as a line item with a fare label and formatted price.
     * Also includes any applicable platform fee.
     *
     * @param order The [MSTOrderDetail] containing pricing and passenger data.
     * @return List of [MFDFieldWidget] representing passenger fare breakdowns.
     */
    suspend fun buildSingleTrip(order: MSTOrderDetail): List<MFDFieldWidget> {
        // Passenger fare lines come first, in passenger order, and the platform fee line, when
        // present, is always last.
        return mutableListOf<MFDFieldWidget>().apply {
            // Build each passenger’s fare entry
            addAll(
                order.passengers.map {
                    // The fare line shows each passenger's actualPrice. It is not the order
                    // summary total, so the lines need not add up to the header amount.
                    val seatNumberTitle = t("unpaid_payment_detail_fare").replace("%SEAT%", it.vesselSeat.toString())
                    MFDFieldWidget(
                        ui = MFDFieldUI(
                            title = MFDTextUI(
                                text = seatNumberTitle,
                                color = MFDColor.GRAY_SUBTITLE.color()
                            ),
                            value = MFDTextUI(
                                text = it.actualPrice.toRupiah(),
                                color = MFDColor.GRAY.color()
                            )
                        )
                    )
                }
            )

            // Optionally add platform fee entry
            buildPlatformFee(order)?.let { add(it) }
        }
    }

    /**
     * Constructs a data-only representation of the payment information.
     *
     * Contains metadata like:
     * - Payment method ID, name, icon, and type
     * - Trip purpose
     * - Final rate value (always 0.0 here)
     * - Rescheduling flag
     * - Duration type (2 when the order has a related order, else 1)
     *
     * @param value Pair of [MSTOrderDetail] and a boolean flag.
     * @return [MSTDetailPaymentData] object.
     */
    suspend fun assignData(
        value: Pair<MSTOrderDetail, Boolean>
    ): MSTDetailPaymentData {
        return MSTDetailPaymentData(
            payment = MSTPrePayment(
                paymentId = value.first.payment.id,
                paymentMethod = value.first.payment.paymentMethod,
                paymentIdentifier = value.first.payment.identifier,
                paymentDisplayName = value.first.payment.displayName,
                paymentMethodIcon = value.first.payment.icon,
                tripPurpose = value.first.tripPurpose
            ),
            minimumPayment = 0.0,
            isReschedule = value.first.isFromRescheduled(),
            tripSize = when(value.first.relatedId > 0){
                // A positive relatedId marks the order as having a related order. Zero or a
                // negative id gives 1.
                true -> 2
                else -> 1
            }
        )
    }

    /**
     * Builds the platform fee line item if applicable.
     *
     * Platform fee is included when:
     * - It is greater than zero in the order’s [MSTOrderDetail.orderFees]
     * - The order is not rescheduled
     *
     * The related order's platform fee is added to the amount unless the payment is marked as paid.
     *
     * @param order The [MSTOrderDetail] containing fee information.
     * @return A [MFDFieldWidget] representing the platform fee, or null if not applicable.
     */
    suspend fun buildPlatformFee(order: MSTOrderDetail): MFDFieldWidget? {
        // A missing platform fee entry becomes 0.0, which suppresses the line below.
        val orderFee = order.orderFees.find { it.type == MFDFeeType.PLATFORM_FEE }?.fee.orZero()
        // The related order's platform fee counts only while this order's payment is not PAID.
        // With no related order, or no fee on it, this is 0.0. Example: own fee 5000.0 and related
        // fee 5000.0 give 10000.0 when unpaid and 5000.0 when paid.
        val relatedFee = order.relatedOrder?.orderFees?.find { it.type == MFDFeeType.PLATFORM_FEE }?.fee.orZero().let {
            when(order.payment.status == MSTPaymentState.PAID) {
                true -> 0.0
                else -> it
            }
        }

        // Only this order's own fee decides whether the line appears. A related fee alone never
        // produces a platform fee line, and rescheduled orders never get one.
        return if (orderFee > 0.0 && !order.isFromRescheduled()) {
            val data = MFDFieldData(
                id = "platform_fee"
            )
            // The info icon is made visible and clickable explicitly, so its state does not depend
            // on what getImage returns.
            val icon = getImage("platform_fee_icon_info").apply {
                isVisible = true
                isClickable = true
            }
            MFDFieldWidget(
                data,
                MFDFieldUI(
                    title = MFDTextUI(
                        text = translate("unpaid_payment_detail_platform_fare"),
                        color = MFDColor.GRAY.color()
                    ).apply {
                        isVisible = true
                    },
                    titleIcon = icon,
                    value = MFDTextUI(
                        text = (orderFee + relatedFee).toRupiah(),
                        color = MFDColor.GRAY_SUBTITLE.color()
                    ).apply {
                        isVisible = true
                    }
                ).apply {
                    isVisible = true
                }
            )
        } else null
    }
}
