/*
 * Links MRTDurationPickerFeature to the UI through three StateFlows (header, body and selected
 * duration), all null until the feature delivers data. Loading and both toggles start coroutines
 * in viewModelScope and pass callbacks to the feature. Each body they receive is stored and then
 * used to recompute the selected duration. A scrolled item sets the selection directly.
 */
package com.belnolin.my.rent.ui.duration_picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.duration_picker.feature.MRTDurationPickerFeature
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetBody
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetHeader
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemWidget

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel компонента выбора длительности.
 *
 * Хранит заголовок и тело шторки, полученные от [MRTDurationPickerFeature],
 * и выбранную длительность.
 */
class MRTDurationPickerSheetViewModel : ViewModel() {
    /**
     * Becomes null again whenever a new body's selected duration matches none of its items.
     */
    private val _selectedDuration = MutableStateFlow<MRTDuration?>(null)
    val selectedDuration: StateFlow<MRTDuration?> = _selectedDuration.asStateFlow()

    private val _sheetHeader = MutableStateFlow<MRTDurationPickerSheetHeader?>(null)
    val sheetHeader: StateFlow<MRTDurationPickerSheetHeader?> = _sheetHeader.asStateFlow()

    private val _sheetBody = MutableStateFlow<MRTDurationPickerSheetBody?>(null)
    val sheetBody: StateFlow<MRTDurationPickerSheetBody?> = _sheetBody.asStateFlow()

    fun loadRentDurations(request: MRTDurationPickerSheetRequest) {
        viewModelScope.launch {
            // Header and body arrive through separate callbacks, so observers may see one flow
            // updated before the other.
            MRTDurationPickerFeature.onSheetInit(
                request,
                { _sheetHeader.value = it },
                { body ->
                    _sheetBody.value = body
                    // The body is published before the selection is recomputed, so observers can
                    // briefly see the new body together with the previous selection.
                    syncSelectedDuration(body)
                },
            )
        }
    }

    /**
     * Follows the same body path as loading; the header flow is left unchanged.
     */
    fun toggleHourlySelected() {
        viewModelScope.launch {
            MRTDurationPickerFeature.onToggleHourlySelected { body ->
                _sheetBody.value = body
                syncSelectedDuration(body)
            }
        }
    }

    fun toggleDailySelected() {
        viewModelScope.launch {
            MRTDurationPickerFeature.onToggleDailySelected { body ->
                _sheetBody.value = body
                syncSelectedDuration(body)
            }
        }
    }

    /**
     * Сохраняет длительность элемента, выбранного прокруткой, и передаёт
     * выбор в [MRTDurationPickerFeature].
     */
    fun onDurationSelected(item: MRTDurationPickerItemWidget) {
        // Set locally before the feature is told, and a later body update overwrites it through
        // syncSelectedDuration.
        _selectedDuration.value = item.data.duration
        MRTDurationPickerFeature.onScrolledDurationSelected(item)
    }

    fun onSaveButtonClick(onResult: (MRTDuration) -> Unit) {
        // Runs synchronously with no coroutine; the result reaches the caller only through the
        // feature's callback, not through selectedDuration.
        MRTDurationPickerFeature.onSaveButtonClick(onResult)
    }

    /**
     * Выставляет выбранную длительность по элементу списка, совпадающему с
     * `body.durationPicker.data.selectedDuration`; `null`, если такого нет.
     */
    private fun syncSelectedDuration(body: MRTDurationPickerSheetBody) {
        // Compares with equals; with selected D and items [A, D] the result is D, with items [A,
        // B] it is null, so a found value always equals the body's own selection.
        _selectedDuration.value = body.durationPicker.ui.items
            .firstOrNull { item ->
                item.data.duration == body.durationPicker.data.selectedDuration
            }
            ?.data
            ?.duration
    }
}
