/*
 * Builds a calendar widget from a list of available dates plus a flag that picks the filter
 * source: when the flag is true the edit filters are read and converted with asMSTScheduleFilters,
 * otherwise the regular schedule filters are used. assignData turns the stored departure and
 * return dates into MSTDate values and adds round-trip, reschedule and travel-type state. assignUI
 * builds one day cell per available date, along with the title, placeholder and button texts.
 * invoke runs assignData and then assignUI, so the filters are fetched twice for each call.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit.Companion.asMSTScheduleFilters

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateData
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateUI
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarData
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarUI
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase

import org.koin.core.component.inject

class TransformCalendarUseCase : MSTBaseTransformUseCase() {

    /**
     * The use cases are resolved lazily through Koin, so they must be registered before the first
     * call that reaches them.
     */
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    private val getSessionUseCase: GetSessionUseCase by inject()
    private val getScheduleFiltersEditUseCase: GetScheduleFiltersEditUseCase by inject()

    /**
     * value.first holds the available dates and is used for both the data and the day cells.
     * value.second selects the edit filters when true.
     */
    suspend operator fun invoke(value: Pair<List<MSTCalendarDate>, Boolean>): MSTCalendarWidget {
        val data = assignData(value)
        val ui = assignUI(value)
        return MSTCalendarWidget(data, ui)
    }

    suspend fun assignUI(value: Pair<List<MSTCalendarDate>, Boolean>): MSTCalendarUI {
        // Same source choice as in assignData, but written with the condition the other way round.
        // The two must stay in agreement or the data and the texts will describe different
        // filters.
        val filters = if (value.second) getScheduleFiltersEditUseCase().asMSTScheduleFilters() else getScheduleFiltersUseCase()
        // Each day label is the last two characters of asDateString. The cell starts gray, and its
        // data keeps the full date.
        val dates = value.first.map {
            MSTCalendarDateWidget(
                MSTCalendarDateData(it.date),
                MSTCalendarDateUI(
                    MFDTextUI(
                        text = it.date.asDateString().takeLast(2),
                        color = MFDColor.GRAY.color()
                    )
                )
            )
        }
        // When a departure or return date is stored, it is shown as-is in GRAY_SUBTITLE. Otherwise
        // a translated placeholder is shown in GRAY. The save button always starts disabled.
        return MSTCalendarUI(
            date = dates,
            selectDepartureDateTitle = MFDTextUI(
                text = translate("bottomsheet_calendar_departure_date_title"),
                color = MFDColor.GRAY.color()
            ),
            selectDepartureDatePlaceHolder = if (filters.departFilter.date.isNotEmpty())
                MFDTextUI(
                    text = filters.departFilter.date,
                    color = MFDColor.GRAY_SUBTITLE.color()
                )
            else
                MFDTextUI(
                    text = translate("bottomsheet_calendar_departure_date_placeholder"),
                    color = MFDColor.GRAY.color()
                ),
            selectArrivalDateTitle = MFDTextUI(
                text = translate("bottomsheet_calendar_arrival_date_title"),
                color = MFDColor.GRAY.color()
            ),
            addArrivalDateIcon = getImage("icon_bottomsheet_calendar_arrival_date_add").apply {
                // The add icon is hidden once a return date exists, and the title next to it then
                // shows that date instead of the add text.
                isVisible = filters.returnFilter.date.isEmpty()
            },
            addArrivalDateTitle = if (filters.returnFilter.date.isNotEmpty()) {
                MFDTextUI(
                    text = filters.returnFilter.date,
                    color = MFDColor.GRAY_SUBTITLE.color()
                )
            } else {
                MFDTextUI(
                    text = translate("bottomsheet_calendar_arrival_date_add"),
                    color = MFDColor.GRAY.color()
                )
            },
            saveButton = MFDButtonUI.disabled(translate("bottomsheet_calendar_save_button"))
        )
    }

    /**
     * An empty filter date gives a null MSTDate. For example, "12-05-2024" splits into
     * ["12","05","2024"] and becomes MSTDate(2024, 5, 12), while "12-05" becomes MSTDate(0, 5, 12)
     * because missing or non-numeric parts fall back to zero. travelType comes from the return
     * filter whenever a return date is set, and from the departure filter otherwise.
     */
    suspend fun assignData(value: Pair<List<MSTCalendarDate>, Boolean>): MSTCalendarData {
        val filters = if (!value.second) {
            getScheduleFiltersUseCase()
        } else {
            getScheduleFiltersEditUseCase().asMSTScheduleFilters()
        }
        val session = getSessionUseCase()
        // A missing reschedule object or a null flag both count as false.
        val isReschedule = session.reschedule?.isReschedule.orFalse()
        // Filter dates are split on "-" and their parts passed to MSTDate in reverse order
        return MSTCalendarData(
            isRoundTrip = filters.isRoundTrip,
            isSchedule = isReschedule,
            departureDate = if (filters.departFilter.date.isNotEmpty()) filters.departFilter.date.split("-").let { date ->
                MSTDate(date.getOrNull(2)?.toIntOrNull().orZero(), date.getOrNull(1)?.toIntOrNull().orZero(), date.getOrNull(0)?.toIntOrNull().orZero())
            } else null,
            returnDate = if (filters.returnFilter.date.isNotEmpty()) filters.returnFilter.date.split("-").let { date ->
                MSTDate(date.getOrNull(2)?.toIntOrNull().orZero(), date.getOrNull(1)?.toIntOrNull().orZero(), date.getOrNull(0)?.toIntOrNull().orZero())
            } else null,
            availableDate = value.first,
            travelType = if (filters.returnFilter.date.isNotEmpty()) filters.returnFilter.travelType else filters.departFilter.travelType
        )
    }

}
