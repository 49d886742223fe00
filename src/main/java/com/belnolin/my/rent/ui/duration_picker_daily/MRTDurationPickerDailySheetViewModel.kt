/*
 * Holds the state of a daily duration picker sheet as three observable flows: the sheet header,
 * the sheet body and the currently selected duration, all null until the first sheet ui arrives.
 * loadDurations starts the feature's sheet initialization in viewModelScope. Whenever its callback
 * delivers a ui, the header and body are published and the selection is recomputed from that body.
 * User picks update the selection directly and are forwarded to the feature, and saving asks the
 * feature for the duration to hand back to the caller.
 */
package com.belnolin.my.rent.ui.duration_picker_daily

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.MRTDurationPickerDailyFeature
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetBody
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetHeader
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemWidget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MRTDurationPickerDailySheetViewModel : ViewModel() {

    /**
     * Null means no selection, either before loading or when the body's selected duration matches
     * none of its items.
     */
    private val _selectedDuration = MutableStateFlow<MRTDuration?>(null)
    val selectedDuration: StateFlow<MRTDuration?> = _selectedDuration.asStateFlow()

    private val _sheetHeader = MutableStateFlow<MRTDurationPickerDailySheetHeader?>(null)
    val sheetHeader: StateFlow<MRTDurationPickerDailySheetHeader?> = _sheetHeader.asStateFlow()

    private val _sheetBody = MutableStateFlow<MRTDurationPickerDailySheetBody?>(null)
    val sheetBody: StateFlow<MRTDurationPickerDailySheetBody?> = _sheetBody.asStateFlow()

    fun loadDurations(request: MRTDurationPickerDailySheetRequest) {
        viewModelScope.launch {
            MRTDurationPickerDailyFeature.onSheetInit(request) { ui ->
                _sheetHeader.value = ui.header
                _sheetBody.value = ui.body
                // Runs after the body is published, so the selection always reflects the body just
                // set.
                syncSelectedDuration(ui.body)
            }
        }
    }

    fun onDurationSelected(item: MRTDurationPickerDailyItemWidget) {
        // The local selection changes at once, separately from whatever the feature does with the
        // forwarded item.
        _selectedDuration.value = item.data.duration
        MRTDurationPickerDailyFeature.onScrolledDurationSelected(item)
    }

    fun onSaveDuration(onResult: (MRTDuration) -> Unit) {
        // onResult receives whatever duration the feature passes to its callback; this method adds
        // no check of its own.
        MRTDurationPickerDailyFeature.onSaveButtonClick { duration -> onResult(duration) }
    }

    fun syncSelectedDuration(body: MRTDurationPickerDailySheetBody) {
        // Example: with items for 1, 3 and 7 days and a selected duration of 5 days, no item
        // matches, so the selection becomes null.
        val selectedItem = body.durationPicker.ui.items.firstOrNull {
            it.data.duration == body.durationPicker.data.selectedDuration
        }
        _selectedDuration.value = selectedItem?.data?.duration
    }
}
