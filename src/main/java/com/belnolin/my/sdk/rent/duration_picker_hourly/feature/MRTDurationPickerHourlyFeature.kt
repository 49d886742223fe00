/*
 * Keeps one hourly duration-picker sheet as mutable state in a singleton and changes it in
 * response to sheet events. onSheetInit must run first: it builds the sheet from the request,
 * settles the selection, records a view event and hands the UI back. Scroll selections then
 * replace the sheet with copies that carry the new duration. The save click records that duration
 * and passes it to the close callback.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.duration_picker.analytics.MRTDurationPickerEvents
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheet
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetUI
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemWidget

object MRTDurationPickerHourlyFeature : MRTBaseFeature() {
    lateinit var sheet: MRTDurationPickerHourlySheet

    suspend fun onSheetInit(request: MRTDurationPickerHourlySheetRequest, onInitialized: (MRTDurationPickerHourlySheetUI) -> Unit) {
        sheet = buildInitialSheet(feature = this, request = request)
        // indexOfFirst gives -1 when no item's duration equals the stored selection.
        val selectedIndex = sheet.ui.body.durationPicker.ui.items.indexOfFirst { it.data.duration == sheet.ui.body.durationPicker.data.selectedDuration }
        // On -1 the first item is taken instead; with an empty item list this is null, and the
        // selection stays as built.
        val selectedItem = if (selectedIndex == -1) sheet.ui.body.durationPicker.ui.items.firstOrNull() else sheet.ui.body.durationPicker.ui.items[selectedIndex]
        selectedItem?.let { onScrolledDurationSelected(it) }
        MTL.track(event = MRTDurationPickerEvents.DurationPickerView.invoke(sheet))
        onInitialized(sheet.ui)
    }

    fun onScrolledDurationSelected(selectedItem: MRTDurationPickerHourlyItemWidget) {
        // Returns quietly before onSheetInit, since reading the unset lateinit property would
        // throw.
        if (!::sheet.isInitialized) return
        val body = sheet.ui.body.copy(
            durationPicker = sheet.ui.body.durationPicker.copy(
                data = sheet.ui.body.durationPicker.data.copy(selectedDuration = selectedItem.data.duration)
            )
        )
        // The sheet is rebuilt through nested copies, so later reads, such as the save click, see
        // the new selection.
        sheet = sheet.copy(
            ui = sheet.ui.copy(
                body = body
            )
        )
    }

    fun onSaveButtonClick(closeSheet: (duration: MRTDuration) -> Unit) {
        if (!::sheet.isInitialized) return
        MTL.track(event = MRTDurationPickerEvents.DurationSave.invoke(sheet.ui.body.durationPicker.data.selectedDuration))
        closeSheet(sheet.ui.body.durationPicker.data.selectedDuration)
    }

}
