/*
 * Turns a booking session and a stock balance into the model for the order summary screen. invoke
 * calls assignUI and then assignData, and wraps both results in one MSTSummaryWidget. assignUI
 * builds the orderer card and then exactly one passenger section: an editable list for a normal
 * booking, or a read-only list when the session is a reschedule. It then adds the schedule and
 * refund policy banner and the action button, whose label and enabled state depend on the
 * reschedule flag, the balance and whether every passenger has a name. assignData collects the
 * departure and return service ids. The two builders read the same pair independently and share no
 * fields, so their call order does not affect the result.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleWidget
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.labelPolicy.MSTSummaryScheduleAndRefundPolicyUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.labelPolicy.MSTSummaryScheduleAndRefundPolicyWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail.MSTSummaryOrderDetailUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail.MSTSummaryOrderDetailWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail.MSTSummaryPassengerDetailUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail.MSTSummaryPassengerDetailWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerSeat.MSTSummaryPassengerSeatUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerSeat.MSTSummaryPassengerSeatWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryData
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase
import java.util.Locale

internal class TransformSummaryUseCase : MSTBaseTransformUseCase() {
    /**
     * The pair's first value is the session and its second is the stock balance. Only assignUI
     * uses the balance, to pick the action button label. assignData ignores it.
     */
    suspend operator fun invoke(param: Pair<MSTSession, Double>): MSTSummaryWidget {

        val ui = assignUI(param)
        val data = assignData(param)

        return MSTSummaryWidget(data, ui)
    }

    /**
     * Builds the visual model for the summary. passengerDetail is set only when the session is not
     * a reschedule, and passengerDetailImmutable only when it is, so exactly one of them is
     * non-null in the returned MSTSummaryUI.
     */
    suspend fun assignUI(param: Pair<MSTSession, Double>): MSTSummaryUI {
        val (session, stokBalance) = param

        // ORDERER-DETAIL
        val ordererDetailTitleUI = MFDTextUI(
            text = t("page_summary_orderer_detail_title"),
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        val headerLeftIconUI = getImage("icon_ticket_blue")
        val ordererDetailFirstNameUI = MFDTextUI(
            text = session.customer.name,
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        // Phone and email are always joined with the separator, even when one of them is empty, so
        // an empty email still leaves a trailing separator.
        val ordererDetaiContactInfoUI = MFDTextUI(
            text = (session.customer.phone + " ・ " + session.customer.email),
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        val ordererDetailTicketInfoUI = MFDTextUI(
            text = t("active_order_ticket_info"),
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        val headerRightIconUI = getImage("icon_summary_checkmark")
        val orderDetailWidgetUI = MSTSummaryOrderDetailWidget(
            MSTSummaryOrderDetailUI(
                header = ordererDetailTitleUI,
                icon = headerLeftIconUI,
                title = ordererDetailFirstNameUI,
                desc = ordererDetaiContactInfoUI,
                notes = ordererDetailTicketInfoUI,
                rightIcon = headerRightIconUI
            )
        )

        // PASSENGER-DETAIL
        var passengerDetailWidgetUI: MSTSummaryPassengerDetailWidget? = null
        // Both passenger sections start as null. The if/else below assigns exactly one of them.
        var passengersWidgetUI: MSTPassengersWidget? = null

        // NON-RESCHEDULE => PASSENGER-DETAIL
        if (!session.isReschedule) {
            val passengersTitleUI = MFDTextUI(
                text = t("page_summary_passenger_detail_title"),
                color = MFDColor.GRAY_SUBTITLE.color()
            )

            val passengersUI = mutableListOf<MSTSummaryPassengerWidget>()
            // Sorting by number makes the widget order follow passenger numbers, whatever order
            // takePassengers returns them in.
            session.takePassengers().sortedBy { it.number }.forEach {
                val passengerData = MSTSummaryPassengerData(
                    number = it.number,
                    salutation = it.salutation,
                    name = it.name
                )
                
                // The match ignores case and surrounding spaces. For example, a passenger named "
                // Budi " and a customer named "budi" compare equal, so the toggle starts checked.
                val isSame = it.name.lowercase(Locale.ROOT).trim() == session.customer.name.lowercase(Locale.ROOT).trim()
                val passengerToggleTextUI = MFDTextUI(
                    text = t("page_summary_passenger_detail_toggle"),
                    color = MFDColor.GRAY_SUBTITLE.color()
                ).apply {
                    // Inside this branch isReschedule is always false, so in practice only the
                    // passenger numbered 1 shows the toggle and its caption.
                    isVisible = it.number == 1 && !session.isReschedule
                }
                val passengerToggleUI = MFDToggleUI(checked = isSame, title = passengerToggleTextUI).apply {
                    isVisible = it.number == 1 && !session.isReschedule
                }
                val passengerToggleWidgetUI = MFDToggleWidget(passengerToggleUI)

                // Later steps use this flag for the displayed name, its color and the mandatory
                // asterisk.
                val isPassengerNameBlank = it.name.isBlank()
                // Named passengers show their salutation, unnamed ones a numbered placeholder
                val passengerName = if (!isPassengerNameBlank) {
                    // The salutation must be exactly the lowercase string "mr" or "mrs" to get a
                    // translated prefix. For example, "Mr" or "ms" falls through to the bare name.
                    when (it.salutation) {
                        "mr" -> "${translate("page_summary_passenger_detail_salutation_mr")}. ${it.name}"
                        "mrs" -> "${translate("page_summary_passenger_detail_salutation_mrs")}. ${it.name}"
                        else -> it.name
                    }
                } else {
                    // A passenger with a blank name gets a numbered placeholder instead. For
                    // passenger 3, %NUMBER% in the template becomes "3". Its text is colored
                    // primary blue rather than gray.
                    t("page_summary_passenger_detail_name").replace("%NUMBER%", it.number.toString())
                }
                val passengerNameTextUI = MFDTextUI(
                    text = passengerName,
                    color = if (isPassengerNameBlank) MFDColor.BLUE_PRIMARY.color() else MFDColor.GRAY_SUBTITLE.color(),
                ).apply {
                    // This branch only runs when isReschedule is false, so every element here is
                    // set enabled and clickable.
                    val isEditable = !session.isReschedule
                    setEnable(isEditable).setClickable(isEditable)
                }

                val passengerAlphaTextUI = MFDTextUI(
                    text = "*",
                    color = MFDColor.danger()
                ).apply {
                    // The red asterisk appears only next to passengers whose name is still blank,
                    // marking the name as required.
                    isVisible = it.name.isBlank()
                }
                val passengerNextIconUI = getImage("icon_session_passenger_arrow_right").apply {
                    isVisible = !session.isReschedule
                    val isEditable = !session.isReschedule
                    setEnable(isEditable).setClickable(isEditable)
                }

                // Seats numbered 0 or below are dropped before indexing, so index counts only the
                // kept seats. For example, seats [0, 5, 7] become [5, 7], and only seat 5 gets the
                // visible divider.
                val passengerSeatsUI = it.seatAssigned.filter { assignedSeat -> assignedSeat.seat > 0 }
                    .mapIndexed { index, assignedSeat ->
                        val seatIconUI = getImage("icon_passenger_seat").apply {
                            val isEditable = !session.isReschedule
                            setEnable(isEditable).setClickable(isEditable)
                        }
                        val seatTextUI = MFDTextUI(
                            text = translate("passenger_widget_seat").replace("%SEAT_NUMBER%", assignedSeat.seat.toString()),
                            color = MFDColor.GRAY.color()
                        ).apply {
                            val isEditable = !session.isReschedule
                            setEnable(isEditable).setClickable(isEditable)
                        }
                        val travelTypeTextUI = MFDTextUI(
                            text = t(
                                when (assignedSeat.travelType) {
                                    // The when must cover every MSTTravelType value to produce a
                                    // key. A new enum value will not compile here until it gets a
                                    // label.
                                    MSTTravelType.DEPARTURE -> "active_order_related_label_departure"
                                    MSTTravelType.RETURN -> "active_order_related_label_return"
                                }
                            ),
                            color = MFDColor.BLUE_PRIMARY.color()
                        ).apply {
                            // The departure or return tag shows only for round trips, since a
                            // one-way booking has a single direction.
                            isVisible = session.isRoundTrip
                            val isEditable = !session.isReschedule
                            setEnable(isEditable).setClickable(isEditable)
                        }
                        val travelTypeLabelUI = MFDLabelUI(travelTypeTextUI).apply {
                            cornerRadius = MFDCornerRadius.rounded(12.0)
                            backgroundColor = MFDColor.BLUE_SOFT.color()
                            isVisible = session.isRoundTrip
                            val isEditable = !session.isReschedule
                            setEnable(isEditable).setClickable(isEditable)
                        }
                        val dividerUI = MFDViewUI().apply {
                            backgroundColor = MFDColor.GRAY_LINE.color()
                            isVisible = index == 0
                        }
                        // The seat price is formatted with toRupiah and hidden only during a
                        // reschedule, which never happens in this branch.
                        val priceTextUI = MFDTextUI(
                            text = assignedSeat.price.toRupiah(),
                            color = MFDColor.GRAY.color(),
                            textStyle = MFDTextStyle.BOLD
                        ).apply {
                            isVisible = !session.isReschedule
                        }
                        val seatUI = MSTSummaryPassengerSeatUI(
                            seatIconUI,
                            seatTextUI,
                            travelTypeLabelUI,
                            dividerUI,
                            priceTextUI
                        ).apply {
                            val isEditable = !session.isReschedule
                            setEnable(isEditable).setClickable(isEditable)
                        }
                        MSTSummaryPassengerSeatWidget(seatUI)
                    }

                // One summary row per passenger combines the toggle, name, mandatory sign, arrow
                // and seat rows. It is enabled and clickable under the same isReschedule rule as
                // its children.
                val passengerWidgetUI = MSTSummaryPassengerUI(
                    toggle = passengerToggleWidgetUI,
                    title = passengerNameTextUI,
                    mandatorySign = passengerAlphaTextUI,
                    arrowRight = passengerNextIconUI,
                    seats = passengerSeatsUI
                ).apply {
                    val isEditable = !session.isReschedule
                    setEnable(isEditable).setClickable(isEditable)
                }
                passengersUI.add(
                    MSTSummaryPassengerWidget(
                        data = passengerData,
                        ui = passengerWidgetUI
                    )
                )
            }

            // The header and the ordered passenger rows form the editable section returned as
            // passengerDetail.
            passengerDetailWidgetUI = MSTSummaryPassengerDetailWidget(
                MSTSummaryPassengerDetailUI(
                    header = passengersTitleUI,
                    passenger = passengersUI
                )
            )
        } else {
            // RESCHEDULE => PASSENGERS
            val passengerTitle = MFDTextUI(
                text = translate("active_order_passenger_detail_title"),
                color = MFDColor.BLACK.color()
            )

            // Reschedule rows are read-only. They have no toggle, arrow, price or enable flags.
            val passengers = mutableListOf<MSTPassengerWidget>()

            session.takePassengers().sortedBy { it.number }.forEach {
                val passengerNumberTextUI = MFDTextUI(
                    text = "${it.number}.",
                    color = MFDColor.GRAY_SUBTITLE.color()
                )
                val passengerSeatIconUI = getImage("icon_passenger_seat")
                // Only the first assigned seat is shown, and it is not filtered for seat numbers
                // of 0 or below. first() throws NoSuchElementException if a passenger has no
                // assigned seats, so every passenger needs at least one.
                val nationalIdTextUI = MFDTextUI(
                    text = t("passenger_widget_seat").replace(
                        "%SEAT_NUMBER%",
                        it.seatAssigned.first().seat.toString(),
                        ignoreCase = false
                    ),
                    color = MFDColor.GRAY.color()
                )
                // Unlike the editable branch, a blank name gets no numbered placeholder here. An
                // unmatched salutation shows the bare, possibly empty, name.
                val passengerName = when (it.salutation) {
                    "mr" -> "${translate("page_summary_passenger_detail_salutation_mr")}. ${it.name}"
                    "mrs" -> "${translate("page_summary_passenger_detail_salutation_mrs")}. ${it.name}"
                    else -> it.name
                }

                val passengerWidgetUI = MSTPassengerUI(
                    passengerNumberTextUI,
                    passengerSeatIconUI,
                    nationalIdTextUI,
                    MFDTextUI(
                        text = passengerName,
                        color = MFDColor.GRAY_SUBTITLE.color()
                    )
                )

                passengers.add(MSTPassengerWidget(passengerWidgetUI))
            }
            // This read-only section is returned as passengerDetailImmutable.
            passengersWidgetUI = MSTPassengersWidget(
                MSTPassengersUI(
                    title = passengerTitle,
                    passengers = passengers
                )
            )
        }

        // SCHEDULE-AND-REFUND-POLICY
        val scheduleAndRefundPolicyIconUI = getImage("icon_info_warning")
        // The banner title is built from three styled pieces in this order: normal text, bold
        // text, then a bold blue link. Only the last piece is marked clickable.
        val scheduleAndRefundPolicyTextUIs = mutableListOf<MFDTextUI>()
        scheduleAndRefundPolicyTextUIs.add(
            MFDTextUI(
                text = t("page_summary_refund_schedule_policy_title_full"),
                color = MFDColor.ORANGE.color(),
                textStyle = MFDTextStyle.NORMAL
            )
        )
        scheduleAndRefundPolicyTextUIs.add(
            MFDTextUI(
                text = t("page_summary_refund_schedule_policy_title_bold"),
                color = MFDColor.ORANGE.color(),
                textStyle = MFDTextStyle.BOLD
            )
        )
        scheduleAndRefundPolicyTextUIs.add(
            MFDTextUI(
                text = t("page_summary_refund_schedule_policy_title_link"),
                color = MFDColor.BLUE_PRIMARY.color(),
                textStyle = MFDTextStyle.BOLD
            ).apply {
                isClickable = true
            }
        )

        val scheduleAndRefundPolicyUI = MSTSummaryScheduleAndRefundPolicyUI(
            icon = scheduleAndRefundPolicyIconUI,
            spannableTitle = scheduleAndRefundPolicyTextUIs
        ).apply {
            backgroundColor = MFDColor.ORANGE_SOFT.color()
            // The banner uses a soft orange background and a warning border, matching the orange
            // text pieces above.
            borderColor = MFDColor.warning()
        }
        val scheduleAndRefundPolicyWidgetUI = MSTSummaryScheduleAndRefundPolicyWidget(scheduleAndRefundPolicyUI)

        // ACTION-BUTTON
        val isPassengerCountEqual = session.takePassengers().size == session.takePassengers().filter { it.name.isNotBlank() }.size
        // The reschedule label is used only for a reschedule whose balance is below 1. For
        // example, a balance of 0.5 gives the reschedule label, while 1.0 gives the regular label,
        // as does any normal booking.
        val actionTitle = if(session.isReschedule && stokBalance < 1) {
            t("page_summary_action_button_reschedule")
        } else {
            t("page_summary_action_button")
        }
        // Any passenger with a blank name makes the button disabled, whichever label was chosen.
        val actionButton = if(!isPassengerCountEqual) {
            MFDButtonUI.disabled(actionTitle)
        } else {
            MFDButtonUI.primary(actionTitle)
        }

        return MSTSummaryUI(
            orderDetail = orderDetailWidgetUI,
            passengerDetail = passengerDetailWidgetUI,
            passengerDetailImmutable = passengersWidgetUI,
            scheduleRefundPolicy = scheduleAndRefundPolicyWidgetUI,
            actionButton = actionButton
        )
    }

    /**
     * Builds the service id list in a fixed order: departure first, then return. Each direction
     * uses the first trip of that travel type. A direction with no such trip adds nothing, so the
     * list holds between zero and two ids.
     */
    suspend fun assignData(param: Pair<MSTSession, Double>): MSTSummaryData {
        val (session, _) = param
        val trips = mutableListOf<String>()

        session.trip.find { it.travelType == MSTTravelType.DEPARTURE }?.serviceId?.let { trips.add(it) }
        session.trip.find { it.travelType == MSTTravelType.RETURN }?.serviceId?.let { trips.add(it) }

        return MSTSummaryData(
            serviceIds = trips
        )
    }
}
