/*
 * Turns one order detail into the widget model for the active-order screen, pairing a UI tree from
 * assignUI with the plain identifiers from assignData. assignUI hands the service, trip info,
 * related order, passengers and payment sections to injected use cases, and builds the remaining
 * rows inline with translate and getImage inherited from the base class. Optional sections such as
 * attachment, trip purpose, payment, reschedule and reschedule-unavailable come back as null when
 * their condition fails, so the screen receives either a whole section or nothing. The two
 * reschedule sections are never both non-null: rescheduled orders get no reschedule row, and the
 * unavailable notice needs a rescheduled order that can no longer be rescheduled.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformOrderServiceUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformPassengersUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformTripInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment.MSTActiveOrderAttachmentData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment.MSTActiveOrderAttachmentUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderAttachment.MSTActiveOrderAttachmentWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule.MSTActiveOrderRescheduleData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule.MSTActiveOrderRescheduleUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderReschedule.MSTActiveOrderRescheduleWidget
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable.MSTActiveOrderRescheduleUnavailableData
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable.MSTActiveOrderRescheduleUnavailableUI
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable.MSTActiveOrderRescheduleUnavailableWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.MSTOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeDetailWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase

import org.koin.core.component.inject

class TransformActiveOrderUseCase : MSTBaseTransformUseCase() {

    /**
     * Each delegate is resolved from Koin lazily through inject, so a missing definition surfaces
     * when assignUI first touches that property, not when this use case is constructed.
     */
    val transformPassengersUseCase: TransformPassengersUseCase by inject()
    val transformOrderServiceUseCase: TransformOrderServiceUseCase by inject()
    val transformTripInfoUseCase: TransformTripInfoUseCase by inject()
    val transformActiveOrderRelatedUseCase: TransformActiveOrderRelatedUseCase by inject()
    val transformActiveOrderPaymentUseCase: TransformActiveOrderPaymentUseCase by inject()

    /**
     * UI and data are built from the same order; assignData reads only the order, so it does not
     * depend on anything assignUI produced.
     */
    suspend operator fun invoke(order: MSTOrderDetail): MSTActiveOrderWidget {
        return MSTActiveOrderWidget(
            ui = assignUI(order),
            data = assignData(order)
        )
    }

    /**
     * Builds every row of the active-order card, either delegating to the injected use cases or
     * composing text and image models here, with colours and enable flags chosen from the order's
     * state.
     */
    suspend fun assignUI(order: MSTOrderDetail): MSTActiveOrderUI {
        return MSTActiveOrderUI(
            status = MFDTextUI(
                text = translate(
                    if (order.isActive) "active_order_status_on_trip_text"
                    else {
                        // isActive is checked first, so an order that is on its trip shows the
                        // on-trip status even if it came from a reschedule; only inactive orders
                        // choose between the rescheduled and normal status keys.
                        if (order.isFromRescheduled()) {
                            "active_order_status_text_rescheduled"
                        } else {
                            "active_order_status_text"
                        }
                    }
                ),
                color = MFDColor.GRAY_SUBTITLE.color()
            ),

            service = transformOrderServiceUseCase(order),

            orderId = MSTOrderIdWidget(
                ui = MSTOrderIdWidget.MSTOrderIdUI(
                    title = MFDTextUI(
                        text = translate("active_order_order_id"),
                        color = MFDColor.GRAY_SUBTITLE.color()
                    ),

                    value = MFDTextUI(
                        text = order.id.toString(),
                        color = MFDColor.GRAY.color()
                    ),

                    copyIcon = getImage("icon_copy")

                )
            ),

            attachment = buildAttachmentUI(order.attachment),

            tripInfo = transformTripInfoUseCase(Pair("ActiveOrder", order)),

            activeRelatedOrder = transformActiveOrderRelatedUseCase(order.relatedOrder),

            passengers = MSTPassengersWidget(
                ui = MSTPassengersUI(
                    title = MFDTextUI(
                        text = translate("active_order_passenger_detail_title"),
                        color = MFDColor.BLACK.color()
                    ),
                    passengers = transformPassengersUseCase(order.passengers)
                )
            ),

            tripPurposeWidgetUI = if (order.tripPurpose.isEmpty()) {
                // An empty trip purpose drops the whole widget rather than rendering an empty row.
                null
            } else {
                MSTTripPurposeDetailWidget(
                    ui = MSTTripPurposeDetailWidget.MSTTripPurposeDetailUI(
                        icon = getImage("icon_trip_purpose_filled"),
                        tripPurpose = MFDTextUI(
                            text = order.tripPurpose,
                            color = MFDColor.GRAY_TITLE.color()
                        )
                    ).also {
                        // Inside this branch the purpose is never empty, so this visibility flag
                        // is always true here.
                        it.isVisible = order.tripPurpose.isNotEmpty()
                    }
                )
            },

            payment = if (order.payment.amount > 0) {
                // Only a positive payment amount gets a payment section; zero or negative amounts
                // yield null.
                transformActiveOrderPaymentUseCase(Pair(order, false))
            } else {
                null
            },

            reschedule = if (order.isFromRescheduled()) {
                // An order that came from a reschedule gets no reschedule row at all; the
                // unavailable notice below may take its place.
                null
            } else {
                // The data part carries id, customer and travel type for the reschedule action,
                // while every UI part mirrors isRescheduleAble in its enable and click flags and
                // swaps to disabled icon assets when it is false.
                MSTActiveOrderRescheduleWidget(
                    data = MSTActiveOrderRescheduleData(
                        orderId = order.id,
                        customer = order.customer,
                        travelType = order.travelType
                    ),
                    ui = MSTActiveOrderRescheduleUI(
                        icon = getImage(if (order.isRescheduleAble) "icon_active_order_reschedule" else "icon_active_order_reschedule_disabled").also {
                            it.isEnable = order.isRescheduleAble
                            it.isClickable = order.isRescheduleAble
                        },
                        title = MFDTextUI(
                            text = translate("active_order_reschedule_title"),
                            color = MFDColor.GRAY_TITLE.color()
                        ).also {
                            it.isEnable = order.isRescheduleAble
                            it.isClickable = order.isRescheduleAble
                        },
                        // Policy time is shown in minutes up to one hour, otherwise in whole hours
                        desc = MFDTextUI(
                            text = translate("active_order_reschedule_desc").replace(
                                "%TIME%", if (order.maxReschedulePolicyMinute <= 60) {
                                    "${order.maxReschedulePolicyMinute} ${translate("generic_minutes")}"
                                } else {
                                    "${order.maxReschedulePolicyMinute / 60} ${
                                        t(
                                            if (order.maxReschedulePolicyMinute / 60 > 1) "generic_hours" else "generic_hour"
                                        ).lowercase()
                                    }"
                                }
                            ),
                            color = MFDColor.GRAY_SUBTITLE.color()
                        ).also {
                            // The %TIME% value above uses integer division: 45 gives "45 minutes",
                            // 60 gives "60 minutes", 90 gives "1 hour" and 150 gives "2 hours",
                            // since only a quotient above 1 picks the plural key.
                            it.isEnable = order.isRescheduleAble
                            it.isClickable = order.isRescheduleAble
                        },
                        link = MFDTextUI(
                            text = translate("active_order_reschedule_link"),
                            color = if (order.isRescheduleAble) {
                                // The link is the only reschedule text whose colour changes with
                                // isRescheduleAble; the other texts keep their colour and rely on
                                // the enable flag.
                                MFDColor.BLUE_PRIMARY.color()
                            } else {
                                MFDColor.GRAY_DISABLED.color()
                            }
                        ).also {
                            it.isEnable = order.isRescheduleAble
                            it.isClickable = order.isRescheduleAble
                        },
                        rightArrow = getImage(
                            if (order.isRescheduleAble) "icon_active_order_reschedule_right_arrow" else "icon_active_order_reschedule_right_arrow_disabled"
                        ).also {
                            it.isEnable = order.isRescheduleAble
                            it.isClickable = order.isRescheduleAble
                        },
                    ).also {
                        // This branch runs only for orders not from a reschedule, so visibility is
                        // always true here; clickability still follows isRescheduleAble.
                        it.isVisible = !order.isFromRescheduled()
                        it.isClickable = order.isRescheduleAble
                    }
                )
            },

            rescheduleUnavailable = if (!order.isFromRescheduled() || order.isRescheduleAble) {
                // Null unless the order came from a reschedule and cannot be rescheduled again; a
                // rescheduled order that is still reschedulable gets neither reschedule section.
                null
            } else {
                MSTActiveOrderRescheduleUnavailableWidget(
                    data = MSTActiveOrderRescheduleUnavailableData(order.id),
                    ui = MSTActiveOrderRescheduleUnavailableUI(
                        icon = getImage("icon_active_order_reschedule_unavailable"),
                        desc = MFDTextUI(
                            text = translate("active_order_reschedule_unavailable_desc"),
                            color = MFDColor.GRAY_SUBTITLE.color()
                        )
                    ).also {
                        // This branch is reached only when both conditions hold, so this
                        // visibility flag is always true.
                        it.isVisible = order.isFromRescheduled() && !order.isRescheduleAble
                    }
                )
            },

            cancelInfoIcon = getImage("icon_cancel_info"),

            cancelInfo = MFDTextUI(
                text = translate("active_order_cancel_info").replace(
                    "%TIME%", if (order.maxCancelPolicyMinute <= 60) {
                        "${order.maxCancelPolicyMinute} ${translate("generic_minutes")}"
                    } else {
                        "${order.maxCancelPolicyMinute / 60} ${translate("generic_hours").lowercase()}"
                    }
                ),
                color = MFDColor.BLUE_PRIMARY.color()
            ),

            cancelButton = MFDButtonUI.secondary(
                text = translate("active_order_cancel_button"),
            ).also {
                // The cancel policy text above is built for every order, with minutes up to 60 and
                // truncated hours beyond, for example 150 giving "2 hours"; only the button
                // depends on the order being refundable.
                it.isVisible = order.isRefundable
            }
        )
    }


    /**
     * Returns null unless isAllAvailable holds. Inside the widget, the e-ticket and invoice rows
     * each follow their own availability check, so either row can still be hidden while the
     * container shows.
     */
    suspend fun buildAttachmentUI(attachment: MSTOrderDetail.MSTOrderAttachment): MSTActiveOrderAttachmentWidget? {
        return if (!attachment.isAllAvailable()) {
            null
        } else {
            // The URLs travel in the data part so the screen can open them on tap; the UI part
            // holds only icons, labels and the divider.
            MSTActiveOrderAttachmentWidget(
                data = MSTActiveOrderAttachmentData(
                    eTicketUrl = attachment.eticketUrl,
                    invoiceUrl = attachment.invoiceUrl
                ),
                ui = MSTActiveOrderAttachmentUI(
                    eTicketIcon = getImage("icon_active_order_eticket").also {
                        // The e-ticket icon and its label share the same availability check, so
                        // they are shown or hidden together.
                        it.isVisible = attachment.isETicketAvailable()
                    },
                    eTicketName = MFDTextUI(
                        text = translate("active_order_attachment_e_ticket"),
                        color = MFDColor.GRAY_SUBTITLE.color()
                    ).also {
                        it.isVisible = attachment.isETicketAvailable()
                    },
                    divider = MFDViewUI().also {
                        it.backgroundColor = MFDColor.GRAY_LINE.color()
                        // The divider and the container use the same check that guards this
                        // branch, so both are always visible when the widget exists.
                        it.isVisible = attachment.isAllAvailable()
                    },
                    invoiceIcon = getImage("icon_active_order_invoice").also {
                        it.isVisible = attachment.isInvoiceAvailable()
                    },
                    invoiceName = MFDTextUI(
                        text = translate("active_order_attachment_invoice"),
                        color = MFDColor.GRAY_SUBTITLE.color()
                    ).also {
                        // The invoice icon and label likewise follow isInvoiceAvailable together.
                        it.isVisible = attachment.isInvoiceAvailable()
                    }
                ).also {
                    it.isVisible = attachment.isAllAvailable()
                }
            )
        }
    }

    /**
     * Carries the identifiers and flags the screen needs for its actions. isAttachmentAvailable
     * uses the same isAllAvailable check as buildAttachmentUI, so it is true exactly when the
     * attachment widget is non-null.
     */
    suspend fun assignData(order: MSTOrderDetail): MSTActiveOrderData {
        return MSTActiveOrderData(
            orderId = order.id,
            relatedOrderId = order.relatedId,
            customer = order.customer,
            travelType = order.travelType,
            isAttachmentAvailable = order.attachment.isAllAvailable(),
            paymentType = order.payment.paymentMethod
        )
    }

}
