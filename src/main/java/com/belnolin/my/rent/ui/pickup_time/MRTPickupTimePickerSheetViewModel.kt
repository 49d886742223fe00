/*
 * Holds the pickup-time sheet's header and body as observable state and passes user actions on to
 * MRTPickupTimePickerFeature. loadPickupTimes fills both flows through callbacks from onSheetInit,
 * inside a coroutine that ends with the ViewModel. Both values stay null until those callbacks
 * run. Hour selection rebuilds only the minute part of the loaded body, so it changes nothing if
 * the body has not arrived yet. Minute selection and saving are forwarded without touching local
 * state.
 */
package com.belnolin.my.rent.ui.pickup_time

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.MRTPickupTimePickerFeature
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetBody
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetHeader
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MRTPickupTimePickerSheetViewModel: ViewModel() {
    private val _sheetHeader = MutableStateFlow<MRTPickupTimePickerSheetHeader?>(null)
    val sheetHeader: StateFlow<MRTPickupTimePickerSheetHeader?> = _sheetHeader.asStateFlow()
    private val _sheetBody = MutableStateFlow<MRTPickupTimePickerSheetBody?>(null)
    val sheetBody: StateFlow<MRTPickupTimePickerSheetBody?> = _sheetBody.asStateFlow()

    /**
     * Each callback replaces its whole flow value, so collectors see the header and the body
     * update separately.
     */
    fun loadPickupTimes(request: MRTPickupTimePickerSheetRequest) {
        viewModelScope.launch {
            MRTPickupTimePickerFeature.onSheetInit(request,
                { _sheetHeader.value = it },
                { _sheetBody.value = it }
            )
        }
    }

    /**
     * The feature returns the chosen minute and the new minute list; the chosen minute is expected
     * to be non-null, as !! throws otherwise.
     */
    fun onHourSelected(hourItem: MRTHour) {
        MRTPickupTimePickerFeature.onScrolledHourSelected(hourItem) { selectedMinute, minutesData ->
            val currentBody = _sheetBody.value ?: return@onScrolledHourSelected

            val currentTimePicker = currentBody.timePicker
            val currentUi = currentTimePicker.ui
            val currentMinute = currentUi.minute

            // Copies rebuild the nested path body → timePicker → ui → minute and leave every other
            // field of the body as it was.
            val newMinute = currentMinute.copy(
                currentMinute.ui.copy(minutesData),
                currentMinute.data.copy(selectedMinute!!),
            )

            val newUi = currentUi.copy(minute = newMinute)
            val newTimePicker = currentTimePicker.copy(newUi)

            // Writing a new body object to the flow is what publishes the change to collectors.
            _sheetBody.value = currentBody.copy(timePicker = newTimePicker)
        }
    }

    fun onMinuteSelected(minuteItem: MRTMinute) {
        MRTPickupTimePickerFeature.onScrolledMinuteSelected(minuteItem)
    }

    /**
     * onResult gets the time only when the feature invokes its callback.
     */
    fun onSaveButtonClick(onResult: (MRTTime) -> Unit) {
        MRTPickupTimePickerFeature.onSaveButtonClick { time -> onResult(time) }
    }

}
