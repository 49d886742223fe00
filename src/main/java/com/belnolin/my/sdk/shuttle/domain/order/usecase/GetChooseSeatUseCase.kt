/*
 * Builds the seat-selection screen model for one travel leg. It reads the booking session,
 * collects the seats already held by passengers on that leg, fetches the schedule detail for the
 * leg's service and maps it into a schedule-info widget and a web view widget. The web view
 * receives the layout URL with a language query parameter and a GetInitialSeat(...) payload
 * holding passenger count, available seats with prices and current assignments. A failed schedule
 * fetch is returned as an error flow instead of a widget.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail.Companion.getHourAndMinuteArrival

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail.Companion.getHourAndMinuteDeparture

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail.Companion.getDepartureDate

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWebViewUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTInitialSeat
import com.belnolin.my.sdk.shuttle.domain.order.MSTSeatAssigned
import com.belnolin.my.sdk.shuttle.domain.order.MSTSeatAvail
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTPriceSeat
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleDetailDataUseCase
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat.MSTChooseSeatData
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat.MSTChooseSeatUI
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat.MSTChooseSeatWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoData
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoUI
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.scheduleInfo.MSTScheduleInfoWidget
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewData
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewUI
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.webview.MSTChooseSeatWebViewWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Combines the session and schedule-detail use cases; the image lookups in invoke use getImage,
 * which is not declared in this class.
 */
class GetChooseSeatUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val getScheduleDetailDataUseCase: GetScheduleDetailDataUseCase,
) : MSTBaseUseCase() {

    /**
     * Returns either a success flow carrying the full seat widget or an error flow when the
     * schedule detail request fails.
     */
    suspend operator fun invoke(type: MSTTravelType): MFDFlow<MSTChooseSeatWidget> {
        val session = getSessionUseCase()
        // The language id is appended to the layout URL as the lang query parameter.
        val language = MFD.takeConfig().language.id
        // Takes the first trip whose travel type matches; if none matches, serviceId is null and
        // an empty id is passed to the schedule request below.
        val serviceId = session.trip.find { it.travelType == type }?.serviceId
        // The payload's passenger count comes from the session total, not from the number of
        // passengers that already hold a seat.
        val totalPassenger = session.totalPassenger
        val seatAssigned = arrayListOf<MSTSeatAssigned>()
        // For each passenger, only the first assignment for this travel type with a seat above
        // zero is kept. For example, a passenger numbered 2 holding seat 0 and then seat 14 for
        // this leg yields one entry (2, 14, price), and a passenger with no positive seat adds
        // nothing.
        session.takePassengers().forEach { passenger ->
            passenger.seatAssigned.find { it.travelType == type && it.seat > 0 }?.run {
                seatAssigned.add(
                    MSTSeatAssigned(passenger = number, vesselSeat = seat, seatPrice = price)
                )
            }
        }

        val response = getScheduleDetailDataUseCase(serviceId.orEmpty())
        if (response.isError) {
            // An error that is not already an MFDServerError is wrapped in one with an empty title
            // and the error's text as the message.
            return MFDFlow.error(response.error as? MFDServerError ?: MFDServerError(title = "", message = response.error.toString()))
        }

        // The cast assumes that a non-error response carries an MSTScheduleDetail.
        val data = response.data as MSTScheduleDetail
        // The web view data URL and the web view src are built the same way: a layout URL ending
        // in /layout with language id en becomes /layout?lang=en.
        return MFDFlow.success(MSTChooseSeatWidget(
                data = MSTChooseSeatData(""),
                ui = MSTChooseSeatUI(
                    scheduleInfo = MSTScheduleInfoWidget(
                        data = MSTScheduleInfoData(""),
                        ui = MSTScheduleInfoUI(
                            serviceIcon = getImage("icon_select_seat_info_service"),
                            serviceTitle = MFDTextUI(
                                text = data.serviceName,
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            dateIcon = getImage("icon_select_seat_info_date"),
                            dateTitle = MFDTextUI(
                                text = data.getDepartureDate(),
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            divider = MFDViewUI().apply {
                                backgroundColor = MFDColor.GRAY_LINE.color()
                            },
                            departTime = MFDTextUI(
                                text = data.getHourAndMinuteDeparture(),
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            departIcon = getImage("icon_select_seat_info_depart"),
                            departShelter = MFDTextUI(
                                text = data.departureShelter,
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            estimationTime = MFDTextUI(
                                text = data.estimatedTime,
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            arrivalTime = MFDTextUI(
                                text = data.getHourAndMinuteArrival(),
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            arrivalIcon = getImage("icon_select_seat_info_arrival"),
                            arrivalShelter = MFDTextUI(
                                text = data.arrivalShelter,
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                        )
                    ),
                    webView = MSTChooseSeatWebViewWidget(
                        data = MSTChooseSeatWebViewData(
                            url = "${data.layout.url}?lang=$language",
                            getInitialSeat = encodeInitialSeat(totalPassenger, data.availableSeat, seatAssigned),
                            totalSeatAvailable = data.availableSeat.size
                        ),
                        ui = MSTChooseSeatWebViewUI(
                            MFDWebViewUI(
                                src = "${data.layout.url}?lang=$language"
                            )
                        )
                    )
                )
            )
        )
    }

    // Builds the GetInitialSeat(...) payload for the seat layout page; falls back to an empty payload on failure.
    fun encodeInitialSeat(
        totalPassenger: Int,
        availableSeat: List<MSTPriceSeat>,
        seatAssigned: List<MSTSeatAssigned>,
    ): String {
        // When building or encoding throws, the payload is empty and the method returns
        // GetInitialSeat() with nothing inside the parentheses.
        val initialSeat = try {
            // Each available seat is reduced to its seat number and price. The assigned seats
            // collected in invoke are passed through unchanged.
            val seat = MSTInitialSeat(
                paxCount = totalPassenger,
                seatAvailable = availableSeat
                    .map { MSTSeatAvail(it.seatNumber, it.price) },
                seatAssigned = seatAssigned
            )
            // A new Json instance is created on every call. Only explicitNulls and prettyPrint
            // affect encoding; isLenient and ignoreUnknownKeys matter only when decoding.
            val json = Json {
                // Properties whose value is null are left out of the output instead of being
                // written as null.
                explicitNulls = false
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
            }
            json.encodeToString(seat)
        } catch (e: Exception) {
            ""
        }
        // The JSON is wrapped as call text, for example GetInitialSeat({ "paxCount": 2, ... }),
        // for the seat layout page to use.
        return "GetInitialSeat($initialSeat)"
    }
}
