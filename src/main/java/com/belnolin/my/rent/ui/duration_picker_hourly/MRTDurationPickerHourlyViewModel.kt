/*
 * Holds the hourly duration picker sheet's state in three read-only flows and forwards user
 * actions to MRTDurationPickerHourlyFeature. loadRentDurations fills the header, the body and the
 * initial selection from the feature's init callback. onDurationSelected updates the selection and
 * then notifies the feature. onSaveDuration hands the duration delivered by the feature's save
 * callback to the caller. Every flow holds null until loading delivers values.
 */
package com.belnolin.my.rent.ui.duration_picker_hourly

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.MRTDurationPickerHourlyFeature
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetBody
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetHeader
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemWidget

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class MRTDurationPickerHourlyViewModel : ViewModel() {
  private val _selectedDuration = MutableStateFlow<MRTDurationPickerHourlyItemWidget?>(null)

  val selectedDuration = _selectedDuration.asStateFlow()

  private val _sheetHeader = MutableStateFlow<MRTDurationPickerHourlySheetHeader?>(null)

  val sheetHeader = _sheetHeader.asStateFlow()

  private val _sheetBody = MutableStateFlow<MRTDurationPickerHourlySheetBody?>(null)

  val sheetBody = _sheetBody.asStateFlow()

  fun loadRentDurations(request: MRTDurationPickerHourlySheetRequest) {
    viewModelScope.launch {
      MRTDurationPickerHourlyFeature.onSheetInit(request) {
        _sheetHeader.value = it.header
        _sheetBody.value = it.body
        // Picks the item whose duration equals the body's selectedDuration; if none matches it
        // falls back to the first item, and it stays null only when the list is empty.
        _selectedDuration.value = it.body.durationPicker.ui.items.firstOrNull {
            item ->
          item.data.duration == it.body.durationPicker.data.selectedDuration
        }?:it.body.durationPicker.ui.items.firstOrNull()
      }
    }
  }

  fun onDurationSelected(duration: MRTDurationPickerHourlyItemWidget) {
    viewModelScope.launch {
      // Set before the feature call, so observers see the new selection even if that call
      // suspends.
      _selectedDuration.value = duration
      MRTDurationPickerHourlyFeature.onScrolledDurationSelected(duration)
    }
  }

  fun onSaveDuration(result: (MRTDuration) -> Unit) {
    viewModelScope.launch {
      MRTDurationPickerHourlyFeature.onSaveButtonClick {
        // Called from within the launched coroutine each time the feature invokes its callback.
        result(it)
      }
    }
  }
}
