/*
 * Backs a modal calendar picker. initPage turns the fragment arguments into a bottom-sheet
 * parameter and hands it to initButtonSheet. initButtonSheet has MSTCalendarFeature post the
 * bottom sheet to bottomSheetLiveData, and gives getCalendarWidget as the callback that loads the
 * calendar. The loaded widget arrives in calendarWidgetLiveData, while the view's edits go into
 * widgetCalendarData through the two update methods. setResult saves the chosen dates and fires
 * closeBottomSheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalcalendarpicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.feature.calendar.MSTCalendarFeature
import com.belnolin.my.sdk.shuttle.feature.calendar.bottomsheet.MSTCalendarBottomSheet
import com.belnolin.my.sdk.shuttle.feature.calendar.params.MSTCalendarBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarData
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarUI
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.WidgetLiveData
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModalCalendarPickerViewModel : BaseViewModel() {

    /**
     * Stays null until getCalendarWidget's success callback posts a widget, and keeps the last
     * posted widget after a later load fails.
     */
    internal val calendarWidgetLiveData = ProLiveData<MSTCalendarWidget?>(null)
    /**
     * Stays null until MSTCalendarFeature.applyBottomSheet hands a sheet to initButtonSheet's
     * callback.
     */
    internal val bottomSheetLiveData = ProLiveData<MSTCalendarBottomSheet?>(null)
    /**
     * Only this ViewModel can replace the action object, so every observer listens to the instance
     * that setResult fires.
     */
    var closeBottomSheet = ActionLiveData()
        private set

    /**
     * Both flags start at false rather than null. Observers therefore always read a definite value
     * before updateRoundTripCalendarDateWidget runs.
     */
    val isRoundTrip = MutableLiveData<Boolean>().apply { value = false }
    val isSchedule = MutableLiveData<Boolean>().apply { value = false }

    var calendar: Calendar = Calendar.getInstance()

    // Empty calendar widget shown until the real data is loaded
    val widgetCalendarData =
            WidgetLiveData(
                    MSTCalendarWidget(
                            MSTCalendarData(
                                    false,
                                    false,
                                    MSTDate(0, 0, 0),
                                    null,
                                    emptyList(),
                                    MSTTravelType.DEPARTURE
                            ),
                            MSTCalendarUI(
                                    emptyList(),
                                    MFDTextUI(""),
                                    MFDTextUI(""),
                                    MFDTextUI(""),
                                    MFDImageUI(MFDImageType.LOCAL, ""),
                                    MFDTextUI(""),
                                    MFDButtonUI(text = MFDTextUI(""))
                            )
                    )
            )

    /**
     * Replaces only the data field of the current value and keeps everything else. If the current
     * value is null, the safe call leaves it null.
     */
    fun updateCalendarDataWidget(data: MSTCalendarWidget) {
        widgetCalendarData.value = widgetCalendarData.value?.copy(
                data = data
        )
    }

    /**
     * The LiveData flag is written first. The stored widget then gets its inner isRoundTrip set to
     * the same value, so both agree. For example, passing true with a widget whose data says false
     * stores true in both places.
     */
    fun updateRoundTripCalendarDateWidget(isRoundTrip: Boolean, data: MSTCalendarWidget) {
        this.isRoundTrip.value = isRoundTrip
        widgetCalendarData.value = widgetCalendarData.value?.copy(
                data = data.copy(
                        data = data.data.copy(isRoundTrip = isRoundTrip)
                )
        )
    }

    /**
     * Every opening starts as a one-way, unscheduled pick with empty dates. isFromFilterEdit is
     * the inverse of isFromHome, so opening from home gives false.
     */
    fun initPage(args: ModalCalendarPickerFragmentArgs) {
        initButtonSheet(
                MSTCalendarBottomSheetParam(
                        isRoundTrip = false,
                        isSchedule = false,
                        departDate = "",
                        returnDate = "",
                        travelType = args.param.param.travelType,
                        isFromFilterEdit = !args.param.param.isFromHome
                )
        )
    }

    /* Function Bottom Sheet */
    fun initButtonSheet(param: MSTCalendarBottomSheetParam): Job = viewModelScope.launch {
        // The returned Job lets callers wait for or cancel the setup. The trailing lambda reuses
        // the same param, so the calendar is loaded with the sheet's travel type.
        MSTCalendarFeature.applyBottomSheet(
                param,
                { bottomSheetLiveData.postValue(it) }
        ) {
            getCalendarWidget(param)
        }
    }

    /* Function Calendar Data*/
    fun getCalendarWidget(param: MSTCalendarBottomSheetParam) {
        viewModelScope.launch {
            MSTCalendarFeature.getCalendar(
                    {
                        // The untyped result is cast to MSTCalendarWidget, and its travelType is
                        // overwritten with the param's value, whatever the loader returned.
                        calendarWidgetLiveData.postValue(
                                (it as MSTCalendarWidget).copy(
                                        data = it.data.copy(travelType = param.travelType)
                                    )
                        )
                    },
                    {
                        // A failure only shows a toast, and calendarWidgetLiveData keeps its
                        // earlier value.
                        showToast(it)
                    }
            )
        }
    }

    //Function Schedule
    fun setResult(departureDate: MSTDate, returnDate: MSTDate?): Job = viewModelScope.launch {
        // A null returnDate stands for a one-way pick. The close action is posted from onFinally
        // rather than from a success callback.
        MSTCalendarFeature.setScheduleDate(
                departureDate = departureDate,
                returnDate = returnDate,
                onFinally = { closeBottomSheet.postAction() }
        )
    }

}
