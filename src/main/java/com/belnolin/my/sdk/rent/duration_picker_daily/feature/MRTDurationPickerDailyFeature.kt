/*
 * Drives the daily duration picker sheet through one shared sheet: onSheetInit builds it from the
 * request, tracks a view event and emits its UI. Scroll selections then overwrite the selected
 * duration in place, and a save click reports that duration to analytics and to the close
 * callback. Both are ignored before init.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.duration_picker.analytics.MRTDurationPickerEvents
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheet
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetUI
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemWidget

internal object MRTDurationPickerDailyFeature : MRTBaseFeature() {

    /**
     * Held on the singleton, so it stays set between openings until the next onSheetInit replaces
     * it.
     */
    lateinit var sheet: MRTDurationPickerDailySheet

    suspend fun onSheetInit(
        sheetRequest: MRTDurationPickerDailySheetRequest,
        emitState: (MRTDurationPickerDailySheetUI) -> Unit,
    ) {
        sheet = buildInitialSheet(sheetRequest)

        MTL.track(
            event = MRTDurationPickerEvents.DurationPickerView(
                sheet = sheet,
            ),
        )

        emitState(sheet.ui)
    }

    fun onScrolledDurationSelected(selectedItem: MRTDurationPickerDailyItemWidget) {
        if (!::sheet.isInitialized) return

        // Mutates the sheet data in place without emitting a new state, so this call does not
        // re-render the UI.
        sheet.ui.body.durationPicker.data.selectedDuration = selectedItem.data.duration
    }

    fun onSaveButtonClick(closeSheet: (MRTDuration) -> Unit) {
        if (!::sheet.isInitialized) return

        with(sheet.ui.body.durationPicker.data.selectedDuration) {
            MTL.track(event = MRTDurationPickerEvents.DurationSave(duration = this))
            closeSheet(this)
        }
    }
}
