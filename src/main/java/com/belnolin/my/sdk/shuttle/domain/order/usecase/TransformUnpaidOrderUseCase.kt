/*
 * Turns an unpaid group order into the widget for the payment confirmation screen. The widget
 * pairs a UI part with a data part. The invoke operator builds the UI first, then the data, and
 * both read the same main order detail. When a related order is present, the order is treated as a
 * round trip. That adds visible depart and return titles and a second tab. The injected use cases
 * turn order details into the service, trip and passenger sections of each tab.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformOrderServiceUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformPassengersUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformTripInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTUnpaidGroupOrderDetail
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderData
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderRoundTripTab.MSTUnpaidOrderRoundTripUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderRoundTripTab.MSTUnpaidOrderRoundTripWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab.MSTUnpaidOrderTabUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab.MSTUnpaidOrderTabWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase

import kotlin.math.abs

import kotlinx.datetime.Clock
import kotlinx.datetime.format.DateTimeComponents

import org.koin.core.component.inject

/**
 * Koin's inject() works only on a KoinComponent, so the base class has to provide one. Each
 * injected field is resolved lazily on its first use.
 */
class TransformUnpaidOrderUseCase : MSTBaseTransformUseCase() {

    private val transformUnpaidOrderCounterUseCase: TransformUnpaidOrderCounterUseCase by inject()
    private val transformOrderServiceUseCase: TransformOrderServiceUseCase by inject()
    private val transformTripInfoUseCase: TransformTripInfoUseCase by inject()
    private val transformPassengersUseCase: TransformPassengersUseCase by inject()

    suspend operator fun invoke(
        unpaidGroupOrderDetail: MSTUnpaidGroupOrderDetail
    ): MSTUnpaidOrderWidget {
        // assignUI and assignData each read the clock on their own, so the counter and the stored
        // remaining time can differ if a second ticks over between the two calls.
        val ui = assignUI(unpaidGroupOrderDetail)
        val data = assignData(unpaidGroupOrderDetail)
        return MSTUnpaidOrderWidget(data, ui)
    }

    suspend fun assignUI(
            unpaidGroupOrder: MSTUnpaidGroupOrderDetail,
    ): MSTUnpaidOrderUI {
        // An expired or unparsable payment deadline gives 0 here, so the counter starts from zero
        // and never from a negative value.
        val remainingTimeInSecond = getRemainingTimeInSecond(unpaidGroupOrder.orderDetail.payment.expiredAt)

        val counterWidget = transformUnpaidOrderCounterUseCase.invoke(remainingTimeInSecond)

        val departTextUI = MFDTextUI(
            text = t("page_shuttle_confirmation_payment_tab_depart"),
            color = MFDColor.primary()
        ).apply {
            // The depart title, the return title and the tab bar share one condition: they are
            // visible only when a related order exists, so one-way orders show no tab titles.
            setVisibility(unpaidGroupOrder.relatedOrderDetail != null)
        }

        // The return title starts in a disabled grey while the depart title uses the primary
        // colour, which marks depart as the first selected tab.
        val returnTextUI = MFDTextUI(
            text = t("page_shuttle_confirmation_payment_tab_return"),
            color = MFDColor.GRAY_DISABLED.color()
        ).apply {
            setVisibility(unpaidGroupOrder.relatedOrderDetail != null)
        }

        val roundTripUI = MSTUnpaidOrderRoundTripUI(
            departTitle = departTextUI,
            returnTitle = returnTextUI,
        ).apply {
            setVisibility(unpaidGroupOrder.relatedOrderDetail != null)
        }

        val roundTripWidget = MSTUnpaidOrderRoundTripWidget(roundTripUI)

        // The depart tab is always built from the main order, whether or not a return leg exists.
        val departTabWidget = buildDepartTab(unpaidGroupOrder.orderDetail)

        // For a one-way order this stays null, and the UI gets no return tab.
        val returnTabWidget = unpaidGroupOrder.relatedOrderDetail?.let {
            buildReturnTab(it)
        }

        return MSTUnpaidOrderUI(
            counter = counterWidget,
            tabTitle = roundTripWidget,
            departTab = departTabWidget,
            returnTab = returnTabWidget
        )
    }

    // Seconds until expiry; 0 when already expired or the timestamp can't be parsed.
    fun getRemainingTimeInSecond(expiredAt: String): Long {
        return try {
            // Both instants are compared as whole epoch seconds, so any fraction of a second is
            // dropped.
            val now = Clock.System.now().epochSeconds
            // The timestamp must carry an explicit UTC offset. A string without one fails to parse
            // and ends in the catch branch.
            val expired = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(expiredAt)
                .toInstantUsingOffset().epochSeconds

            // With now = 1000 and expired = 1900, the result is 900. With expired = 1000 or
            // earlier, the result is 0.
            if (expired > now) {
                abs(expired - now)
            } else {
                0
            }
        } catch (_: Exception) {
            0
        }
    }

    suspend fun buildDepartTab(
        orderDetail: MSTOrderDetail,
    ) : MSTUnpaidOrderTabWidget {
        return MSTUnpaidOrderTabWidget(
            MSTUnpaidOrderTabUI(
                service = transformOrderServiceUseCase.invoke(orderDetail),
                tripInfo = transformTripInfoUseCase.invoke("UnpaidOrder" to orderDetail),
                passengers = MSTPassengersWidget(
                    MSTPassengersUI(
                        title = MFDTextUI(
                            text = translate("active_order_passenger_detail_title"),
                            color = MFDColor.BLACK.color()
                        ),
                        passengers = transformPassengersUseCase(orderDetail.passengers)
                    )
                )
            )
        )
    }

    suspend fun buildReturnTab(
        orderDetail: MSTOrderDetail,
    ) : MSTUnpaidOrderTabWidget {
        // The return tab is assembled exactly like the depart tab, but from the related order.
        return MSTUnpaidOrderTabWidget(
            MSTUnpaidOrderTabUI(
                service = transformOrderServiceUseCase.invoke(orderDetail),
                tripInfo = transformTripInfoUseCase.invoke("UnpaidOrder" to orderDetail),
                passengers = MSTPassengersWidget(
                    MSTPassengersUI(
                        title = MFDTextUI(
                            text = translate("active_order_passenger_detail_title"),
                            color = MFDColor.BLACK.color()
                        ),
                        passengers = transformPassengersUseCase(orderDetail.passengers)
                    )
                )
            )
        )
    }

    suspend fun assignData(
        unpaidGroupOrder: MSTUnpaidGroupOrderDetail,
    ): MSTUnpaidOrderData {
        // Id, payment transaction id, reschedule flag and departure time all come from the main
        // order only. The selected payment and price changes come from the group.
        return MSTUnpaidOrderData(
            orderId = unpaidGroupOrder.orderDetail.id,
            remainingTimeInSecond = getRemainingTimeInSecond(unpaidGroupOrder.orderDetail.payment.expiredAt),
            orderTransactionId = unpaidGroupOrder.orderDetail.payment.orderTransactionId,
            selectedPayment = unpaidGroupOrder.prePayment,
            isReschedule = unpaidGroupOrder.orderDetail.isFromRescheduled(),
            departureDate = unpaidGroupOrder.orderDetail.departure.time,
            priceChanges = unpaidGroupOrder.priceChanges
        )
    }

}
