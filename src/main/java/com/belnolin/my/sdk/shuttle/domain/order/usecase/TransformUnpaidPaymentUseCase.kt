/*
 * Turns a pre-payment, an unpaid group order and a platform-fee flag into a payment detail widget
 * for an unpaid order. The invoke operator passes the same triple to assignUI, which builds the
 * header and fare rows, and to assignData, which packs the payment, amount, reschedule state and
 * trip count. assignUI picks one row builder by order kind: outstanding differences for
 * rescheduled orders, depart and return fares for round trips, or per-seat fares otherwise. The
 * round-trip and single-trip lists end with the optional row from buildPlatformFee, which assignUI
 * strips again when the flag is false.
 */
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
import com.belnolin.my.sdk.foundation.utils.extension.defaultIfNullOrBlank
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.MSTUnpaidGroupOrderDetail
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentData
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase
import kotlin.math.abs

class TransformUnpaidPaymentUseCase : MSTBaseTransformUseCase() {

    /**
     * The triple is read as follows: first is the pre-payment that fills the header, second is the
     * unpaid order, and third says whether the platform fee row is kept. The class has no fields,
     * so the UI and data halves share no state.
     */
    suspend operator fun invoke(
        rawData: Triple<
                MSTPrePayment,
                MSTUnpaidGroupOrderDetail,
                Boolean>
    ): MSTDetailPaymentWidget = MSTDetailPaymentWidget(
        ui = assignUI(rawData),
        data = assignData(rawData)
    )

    suspend fun assignUI(
        rawData: Triple<
                MSTPrePayment,
                MSTUnpaidGroupOrderDetail,
                Boolean>
    ): MSTDetailPaymentUI {
        val prePayment = rawData.first
        val platformFeeFilter = rawData.third
        // The order's payment name and icon fall back to the pre-payment's values through
        // defaultIfNullOrBlank. Only these two fields change, so the amount shown below is still
        // the order's own payment amount.
        val newRawData: MSTUnpaidGroupOrderDetail = rawData.second.copy(
            orderDetail = rawData.second.orderDetail.copy(
                payment = rawData.second.orderDetail.payment.copy(
                    displayName = rawData.second.orderDetail.payment.displayName.defaultIfNullOrBlank(
                        default = prePayment.paymentDisplayName
                    ),
                    icon = rawData.second.orderDetail.payment.icon.defaultIfNullOrBlank(
                        default = prePayment.paymentMethodIcon
                    )
                )
            )
        )

        // The header's icon and name come straight from the pre-payment, not from the defaulted
        // copy.
        return MSTDetailPaymentUI(
            header = MFDTextUI(
                text = t("unpaid_payment_detail_header"),
                color = MFDColor.GRAY_SUBTITLE.color()
            ),
            paymentIcon = MFDImageUI.remote(prePayment.paymentMethodIcon),
            paymentName = MFDTextUI(
                text = prePayment.paymentDisplayName,
                color = MFDColor.GRAY_SUBTITLE.color()
            ),
            amount = MFDTextUI(
                text = newRawData.orderDetail.payment.amount.toRupiah(),
                color = MFDColor.GRAY_SUBTITLE.color(),
                textStyle = MFDTextStyle.BOLD
            ),
            divider = MFDViewUI().apply {
                backgroundColor = MFDColor.GRAY_LINE.color()
            },
            title = MFDTextUI(
                text = t("unpaid_payment_detail_title"),
                color = MFDColor.GRAY.color()
            ),
            chevronIconExpand = getImage("icon_payment_detail_chevron_down"),
            chevronIconCollapse = getImage("icon_payment_detail_chevron_up"),
            items = when {
                // Rescheduled is checked first, so a rescheduled round trip shows only outstanding
                // differences and never per-leg fares.
                newRawData.orderDetail.isFromRescheduled() -> buildOutstandingPrice(newRawData.orderDetail)
                newRawData.orderDetail.isRoundTripOrder() -> buildRoundTripPrice(newRawData)
                else -> buildSingleTrip(newRawData.orderDetail)
            }.let { list ->
                // When present, the platform fee row is the last item; it is left out when the
                // flag is false.
                if (!platformFeeFilter && buildPlatformFee(newRawData.orderDetail) != null) {
                    // buildPlatformFee returns null for rescheduled orders, so this trim can only
                    // apply to the round-trip or single-trip lists, where the fee row was appended
                    // last.
                    list.dropLast(1)
                } else {
                    list
                }
            }
        )
    }

    /**
     * Makes one row per passenger whose outstanding price is not exactly 0.0. A negative amount
     * counts as overpaid: -25000.0 picks the overpaid key and shows a minus sign before the rupiah
     * text of 25000.0. A positive 25000.0 uses the outstanding key with no sign. %SEAT% in the
     * title is replaced by the passenger's seat.
     */
    @Suppress("DuplicatedCode")
    private suspend fun buildOutstandingPrice(orderDetail: MSTOrderDetail) =
        orderDetail.passengers
            .filter { !it.outstandingPrice.equals(0.0) }
            .map {
                MFDFieldWidget(
                    ui = MFDFieldUI(
                        title = MFDTextUI(
                            text = t(
                                if (it.outstandingPrice < 0.0) "unpaid_payment_detail_overpaid_fee"
                                else "unpaid_payment_detail_outstanding_fee"
                            ).replace("%SEAT%", it.vesselSeat.toString()),
                            color = MFDColor.GRAY_SUBTITLE.color()
                        ),
                        value = MFDTextUI(
                            text = (if (it.outstandingPrice < 0.0) "-" else "") +
                                    abs(it.outstandingPrice).toRupiah(),
                            color = MFDColor.GRAY.color()
                        )
                    )
                )
            }

    /**
     * The order of rows is a depart heading, one bold fare row per depart passenger, a divider, a
     * return heading, then one row per passenger of relatedOrderDetail (none when it is null) and
     * a closing divider. The fee comes from the depart order only, because buildPlatformFee
     * already adds its related order's fee.
     */
    suspend fun buildRoundTripPrice(orderDetail: MSTUnpaidGroupOrderDetail): List<MFDFieldWidget> {
        val departOrderDetail = orderDetail.orderDetail
        val returnOrderDetail = orderDetail.relatedOrderDetail

        // The heading's value is empty and hidden, so only the title shows.
        val header = listOf(
            MFDFieldWidget(
                ui = MFDFieldUI(
                    title = MFDTextUI(
                        translate("unpaid_payment_detail_depart_fare"),
                        MFDColor.GRAY.color()
                    ),
                    value = MFDTextUI(
                        text = "",
                        color = MFDColor.GRAY.color()
                    ).apply { this.isVisible = false }
                )
            )
        )
        val departFlights = departOrderDetail.passengers.map {
            MFDFieldWidget(
                ui = MFDFieldUI(
                    title = MFDTextUI(
                        text = translate("unpaid_payment_detail_fare_with_bullet")
                            .replace("%SEAT%", it.vesselSeat.toString()),
                        color = MFDColor.GRAY.color()
                    ),
                    value = MFDTextUI(
                        text = it.actualPrice.toRupiah(),
                        color = MFDColor.GRAY.color(),
                        textStyle = MFDTextStyle.BOLD
                    )
                )
            )
        }
        val footer = listOf(MFDFieldWidget.divider()) + listOf(
            MFDFieldWidget(
                ui = MFDFieldUI(
                    title = MFDTextUI(
                        translate("unpaid_payment_detail_return_fare"),
                        MFDColor.GRAY.color()
                    ),
                    value = MFDTextUI(
                        text = "",
                        color = MFDColor.GRAY.color()
                    ).apply { this.isVisible = false }
                )
            )
        ) + (returnOrderDetail?.passengers ?: emptyList()).map {
            MFDFieldWidget(
                ui = MFDFieldUI(
                    title = MFDTextUI(
                        text = translate("unpaid_payment_detail_fare_with_bullet")
                            .replace("%SEAT%", it.vesselSeat.toString()),
                        color = MFDColor.GRAY.color()
                    ),
                    value = MFDTextUI(
                        text = it.actualPrice.toRupiah(),
                        color = MFDColor.GRAY.color(),
                        textStyle = MFDTextStyle.BOLD
                    )
                )
            )
        } + listOf(MFDFieldWidget.divider())

        // When there is no fee, listOfNotNull adds nothing and the closing divider stays last.
        // assignUI leaves that divider in place because it checks for the fee again.
        return header + departFlights + footer + listOfNotNull(
            buildPlatformFee(departOrderDetail)
        )
    }

    /**
     * Makes one row per passenger with the actual price, then adds the platform fee. Adding the
     * nullable fee makes the list element type nullable, and filterNotNull drops the fee when
     * buildPlatformFee returns null. For example, two passengers and no fee give two rows.
     */
    @Suppress("DuplicatedCode")
    private suspend fun buildSingleTrip(orderDetail: MSTOrderDetail): List<MFDFieldWidget> {
        return (orderDetail.passengers
            .map {
                MFDFieldWidget(
                    ui = MFDFieldUI(
                        title = MFDTextUI(
                            text = translate("unpaid_payment_detail_fare")
                                .replace("%SEAT%", it.vesselSeat.toString()),
                            color = MFDColor.GRAY_SUBTITLE.color()
                        ),
                        value = MFDTextUI(
                            text = it.actualPrice.toRupiah(),
                            color = MFDColor.GRAY.color()
                        )
                    )
                )
            }
                + buildPlatformFee(orderDetail))
            .filterNotNull()
    }

    /**
     * minimumPayment reads the amount after the same name and icon defaulting as assignUI, and
     * that copy leaves the amount untouched. tripSize is 2 only when relatedId is positive:
     * relatedId 0 gives 1, and 57 gives 2.
     */
    suspend fun assignData(
        rawData: Triple<
                MSTPrePayment,
                MSTUnpaidGroupOrderDetail,
                Boolean>
    ) = MSTDetailPaymentData(
        payment = rawData.first,
        minimumPayment = rawData.second.copy(
            orderDetail = rawData.second.orderDetail.copy(
                payment = rawData.second.orderDetail.payment.copy(
                    displayName = rawData.second.orderDetail.payment.displayName.defaultIfNullOrBlank(
                        rawData.first.paymentDisplayName
                    ),
                    icon = rawData.second.orderDetail.payment.icon.defaultIfNullOrBlank(
                        rawData.first.paymentMethodIcon
                    )
                )
            )
        ).orderDetail.payment.amount,
        isReschedule = rawData.second.orderDetail.isFromRescheduled(),
        tripSize = if (rawData.second.orderDetail.relatedId > 0L) 2 else 1,
    )

    /**
     * Takes the first PLATFORM_FEE entry in the order's fees and in its relatedOrder's fees, with
     * orZero applied when none is found. The row exists only when the depart fee is above zero and
     * the order is not rescheduled, so a return fee alone never makes it appear. Its value is the
     * sum: a 2000.0 depart fee plus a 2000.0 return fee shows 4000.0 as rupiah.
     */
    private suspend fun buildPlatformFee(orderDetail: MSTOrderDetail): MFDFieldWidget? {
        val departFee = orderDetail.orderFees.find {
            it.type == MFDFeeType.PLATFORM_FEE
        }?.fee.orZero()
        val returnFee = orderDetail.relatedOrder?.orderFees?.find {
            it.type == MFDFeeType.PLATFORM_FEE
        }?.fee.orZero()
        val isPlatformFeeVisible = true
            && departFee > 0.0
            && !orderDetail.isFromRescheduled()
        // Null is returned whenever the row would be hidden, so every visible and clickable flag
        // set below is true. The "platform_fee" data id labels this row.
        return if (!isPlatformFeeVisible) null else MFDFieldWidget(
            MFDFieldData("platform_fee"),
            ui = MFDFieldUI(
                titleIcon = getImage("platform_fee_icon_info").apply {
                    this.isVisible = isPlatformFeeVisible
                    this.isClickable = isPlatformFeeVisible
                },
                title = MFDTextUI(
                    text = translate("unpaid_payment_detail_platform_fare"),
                    color = MFDColor.GRAY.color()
                ).apply { this.isVisible = isPlatformFeeVisible },
                value = MFDTextUI(
                    text = (departFee + returnFee).toRupiah(),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ).apply { this.isVisible = isPlatformFeeVisible }
            ).apply { isVisible = isPlatformFeeVisible }
        )
    }
}
