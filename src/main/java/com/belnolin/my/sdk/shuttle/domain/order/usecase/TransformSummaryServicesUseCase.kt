/*
 * Turns a session's trips into a summary-services widget: each trip is matched to its schedule
 * item by service id and becomes a styled card with a per-direction price footer. The data half is
 * the unfiltered items and session. invoke builds the UI first, then the data. assignUI calls
 * buildFooterWidget once for each card it builds. The session is only read, never changed.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService.MSTSummaryServiceUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService.MSTSummaryServiceWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServiceFooter.MSTSummaryServiceFooterUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServiceFooter.MSTSummaryServiceFooterWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesData
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformSummaryServicesUseCase : MSTBaseUseCase() {

    /**
     * Pairs the card list from assignUI with the data from assignData; the two steps share no
     * state, so their order does not affect the result.
     */
    suspend operator fun invoke(
        items: List<MSTScheduleDetail>,
        session: MSTSession
    ): MSTSummaryServicesWidget {
        val ui = assignUI(items, session)
        val data = assignData(items, session)
        return MSTSummaryServicesWidget(data, ui)
    }

    suspend fun assignUI(
        items: List<MSTScheduleDetail>,
        session: MSTSession
    ): MSTSummaryServicesUI {
        // Cards follow session.trip order, one per trip. A trip whose serviceId matches no item's
        // id is dropped, so the list can be shorter than the trip list. When several items share
        // an id, the first one is used.
        val list = session.trip.mapNotNull { trip ->
            val service =
                items.firstOrNull { it.id == trip.serviceId } ?: return@mapNotNull null
            // Counts the facilities beyond the three shown as icons. For example, 5 facilities
            // give 2, while 2 facilities give 0 rather than -1 because of the clamp.
            val remainingFacilities = (service.facilities.size - 3).coerceAtLeast(0)
            // The when has no else branch and is used as a value, so every MSTTravelType value
            // needs its own text key here.
            val label = t(
                when (trip.travelType) {
                    MSTTravelType.DEPARTURE -> "active_order_related_label_departure"
                    MSTTravelType.RETURN -> "active_order_related_label_return"
                }
            )
            // Each shelter name in the title is cut to 16 characters, and "..." is added only when
            // it was longer. A 20-character name shows its first 16 characters plus "...", while a
            // name of exactly 16 characters is shown in full.
            MSTSummaryServiceUI(
                label = MFDLabelUI(MFDTextUI(label, MFDColor.primary())).apply {
                    setBackgroundColor(MFDColor.BLUE_SOFT)
                    cornerRadius = MFDCornerRadius.rounded(8.0)
                },
                status = MFDTextUI(service.departureTimeDisplay, MFDColor.GRAY_SUBTITLE.color()),
                icon = MFDImageUI.remote(service.vesselIcon),
                title = MFDTextUI(
                    "${service.departureShelter.take(16)
                        .let { if (service.departureShelter.length > 16) "$it..." else it }} → ${
                        service.arrivalShelter.take(16).let {
                            if (service.arrivalShelter.length > 16) "$it..." else it
                        }
                    }",
                    MFDColor.GRAY_SUBTITLE.color()
                ),
                desc = MFDTextUI(
                    "Shuttle ・ ${service.serviceName} ・ ${session.totalPassenger} pax",
                    MFDColor.GRAY.color()
                ),
                facilities = service.facilities.map { MFDImageUI.remote(it.icon) }.take(3),
                remainingFacilities = MFDLabelUI(
                    MFDTextUI(
                        translate("facility_remaining")
                            .replace(
                                "%COUNT%", "$remainingFacilities"
                            ),
                        MFDColor.GRAY_SUBTITLE.color()
                    ).apply {
                        // Both the inner text and the outer label are hidden when nothing remains,
                        // so no "+0" style badge appears; %COUNT% in the translated text is
                        // replaced with the number.
                        setVisibility(remainingFacilities > 0)
                    }
                ).apply {
                    setVisibility(remainingFacilities > 0)
                    setBackgroundColor(MFDColor.WHITE)
                },
                notes = MFDTextUI(
                    t("active_order_ticket_schedule_desc"),
                    MFDColor.GRAY.color()
                ),
                footer = buildFooterWidget(service, session, trip.travelType)
            ).apply {
                // Applies the card's outer styling: a white background, a 1.0 border in the grey
                // line colour and default rounded corners.
                setBackgroundColor(MFDColor.white())
                borderWidth = 1.0
                borderColor = MFDColor.GRAY_LINE.color()
                cornerRadius = MFDCornerRadius.rounded()
            }.let {
                MSTSummaryServiceWidget(service, it)
            }
        }
        return MSTSummaryServicesUI(list)
    }

    suspend fun buildFooterWidget(
        schedule: MSTScheduleDetail,
        session: MSTSession,
        type: MSTTravelType
    ): MSTSummaryServiceFooterWidget {
        // The reschedule data may be null, and orFalse then counts the session as not
        // rescheduling.
        val data = session.reschedule
        val isRescheduling = data?.isReschedule.orFalse()
        // Adds up the price of every assigned seat whose travelType matches this card, across all
        // passengers. For example, departure seats of 50000 and 50000 plus a return seat of 40000
        // give 100000 on the departure card.
        val totalPrice = session.takePassengers()
            .sumOf { passenger ->
                passenger.seatAssigned
                    .filter { it.travelType == type }
                    .sumOf { it.price }
            }
        // The value turns green only when rescheduling and this schedule's ticketPrice is exactly
        // 0.0.
        return MSTSummaryServiceFooterWidget(
            MSTSummaryServiceFooterUI(
                title = MFDTextUI(
                    translate("page_summary_service_footer_title"),
                    MFDColor.GRAY_SUBTITLE.color(),
                    MFDTextStyle.BOLD
                ),
                value = MFDTextUI(
                    totalPrice.toRupiah(),
                    if (isRescheduling && schedule.ticketPrice == 0.0) MFDColor.GREEN.color()
                    else MFDColor.BLUE_PRIMARY.color(),
                    MFDTextStyle.BOLD
                )
            ).apply {
                setBackgroundColor(MFDColor.BLUE_SOFT.color())
                cornerRadius = MFDCornerRadius.bottomRounded()
                // Whenever the session is rescheduling, the footer is hidden.
                setVisibility(!isRescheduling)
            }
        )
    }

    suspend fun assignData(
        items: List<MSTScheduleDetail>,
        session: MSTSession
    ): MSTSummaryServicesData {
        // Passes items and session through as they are; unlike the UI list, items with no matching
        // trip are kept.
        return MSTSummaryServicesData(items, session)
    }
}
