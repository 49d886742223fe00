package com.belnolin.my.sdk.shuttle.feature.calendar

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetCalendarUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.OnSelectedCalendarUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.calendar.bottomsheet.MSTCalendarBottomSheet
import com.belnolin.my.sdk.shuttle.feature.calendar.params.MSTCalendarBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature

import org.koin.core.component.inject

/**
 * A feature object that provides calendar functionality using coroutines.
 */
object MSTCalendarFeature : MSTBaseFeature() {

    /**
     * Lazy property for GetCalendarUseCase, resolved only once when accessed.
     */
    val calendarUseCase: GetCalendarUseCase by inject()

    /**
     * Lazy property for GetScheduleFiltersUseCase, resolved only once when accessed.
     */
    val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()

    /**
     * Lazy property for SetScheduleFiltersUseCase, resolved only once when accessed.
     */
    val setScheduleFiltersUseCase: SetScheduleFiltersUseCase by inject()

    /**
     * Lazy property for OnSelectedCalendarUseCase, resolved only once when accessed.
     */
    val onSelectedCalendarUseCase: OnSelectedCalendarUseCase by inject()

    /**
     * Lazy property for GetSessionUseCase, resolved only once when accessed.
     */
    val getSessionUseCase: GetSessionUseCase by inject()


    /**
     * Holds calendar bottom sheet parameters.
     */
    lateinit var param: MSTCalendarBottomSheetParam

    /**
     * Stores the bottom sheet parameters and builds the calendar bottom sheet,
     * titled for a reschedule or a departure depending on the session.
     *
     * @param param The bottom sheet parameters to keep for later calls.
     * @param onSuccess A lambda receiving the built bottom sheet.
     * @param onFinally A lambda executed after the bottom sheet is delivered.
     */
    suspend fun applyBottomSheet(
        param: MSTCalendarBottomSheetParam,
        onSuccess: (MSTCalendarBottomSheet) -> Unit,
        onFinally: () -> Unit
    ) {
        // getCalendar and setScheduleDate read this lateinit field, so calling either before this
        // method throws UninitializedPropertyAccessException. A later call replaces the stored
        // parameters.
        this.param = param
        val session = getSessionUseCase.invoke()
        // Only a reschedule session switches the title; otherwise the departure title is used.
        val isReschedule = session.reschedule?.isReschedule.orFalse()
        val titleKey =
            if (!isReschedule) "bottomsheet_calendar_title_departure"
            else "bottomsheet_calendar_title_reschedule"
        onSuccess.invoke(
            MSTCalendarBottomSheet(
                MSTCalendarBottomSheet.MSTCalendarBottomSheetUI(
                    MFDTextUI(translate(titleKey), MFDColor.GRAY_TITLE.color())
                )
            )
        )
        // Runs only after onSuccess has returned, so the sheet is already delivered.
        onFinally.invoke()
    }

    /**
     * Fetches the calendar data from the calendar use case.
     *
     * @param onSuccess A lambda executed when fetching is successful.
     * @param onError A lambda executed when an error occurs, receiving a MFDToastUI object.
     */
    suspend fun getCalendar(
        onSuccess: (Any?) -> Unit,
        onError: (MFDToastUI) -> Unit
    ) {
        val data = param
        // The filter-edit flag goes to the use case, so the calendar data can differ when opened
        // from filter editing.
        val result = calendarUseCase.invoke(data.isFromFilterEdit)
        if (result.isSuccess) {
            onSuccess.invoke(result.data)
        } else if (result.isError) {
            // The error payload is cast to String and must be one. If the result is neither
            // success nor error, neither callback runs.
            onError.invoke(MFDToastUI.danger(result.error as String))
        }
    }

    /**
     * Handles the selection of a calendar date.
     *
     * @param departureDate The selected departure date.
     * @param returnDate The selected return date.
     * @param isRoundTrip Indicates whether it is a round trip.
     * @param onSuccess A lambda receiving the selection result.
     * @param onFinally A lambda receiving the updated bottom sheet title.
     */
    suspend fun onSelectedCalendar(
        departureDate: MSTDate?,
        returnDate: MSTDate?,
        isRoundTrip: Boolean,
        onSuccess: (MFDButtonUI) -> Unit,
        onFinally: (MFDTextUI) -> Unit
    ) {
        val session = getSessionUseCase.invoke()
        val isReschedule = session.reschedule?.isReschedule.orFalse()

        val result: MFDButtonUI =
            onSelectedCalendarUseCase.invoke(departureDate, returnDate, isRoundTrip)
        // The title below depends only on the arguments, not on this result.
        onSuccess.invoke(result)

        // A round trip with a departure already picked means the return leg is being chosen, so
        // the arrival title is used.
        val isReturn = isRoundTrip && departureDate != null
        val titleKey =
            if (!isReschedule) {
                if (isReturn) "bottomsheet_calendar_title_arrival"
                else "bottomsheet_calendar_title_departure"
            } else "bottomsheet_calendar_title_reschedule"
        onFinally.invoke(
            MFDTextUI(translate(titleKey), MFDColor.GRAY_TITLE.color())
        )
    }

    /**
     * Sets the selected dates as the schedule filters.
     *
     * @param departureDate The departure date to be set.
     * @param returnDate The return date to be set.
     * @param onFinally A lambda executed after setting the dates.
     */
    suspend fun setScheduleDate(
        departureDate: MSTDate,
        returnDate: MSTDate?,
        onFinally: () -> Unit
    ) {
        // The filter-edit state is updated on every path, including the early return below.
        MSTFilterEditFeature.setDepartureDate(departureDate)
        MSTFilterEditFeature.setReturnDate(returnDate)
        val data = param
        // Opened from filter editing, the stored schedule filters are left untouched.
        if (data.isFromFilterEdit) {
            onFinally.invoke()
            return
        }
        val result = getScheduleFiltersUseCase.invoke()
        // Changes are made on a copy and written back through the setter below.
        val value = result.copy()
        value.setScheduleDate(MSTTravelType.DEPARTURE, departureDate.asDateString())
        // A null or blank return date string selects single-trip mode; any other value selects
        // round-trip mode and sets it as the return date.
        returnDate?.asDateString().orEmpty().ifBlank { null }?.let {
            value.setRoundTripMode().setScheduleDate(MSTTravelType.RETURN, it)
        } ?: value.setSingleTripMode()
        setScheduleFiltersUseCase.invoke(value)
        onFinally.invoke()
    }
}
