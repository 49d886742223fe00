/*
 * Runs a pickup time picker sheet. onSheetInit builds the shared sheet from a request and passes
 * its header and body to the caller's callbacks. The scroll handlers write the chosen hour and
 * minute into that sheet, and the save handler hands back the picked time. onSheetInit must run
 * first, because every other method reads sheet.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.pickup_time_picker.analytics.MRTPickupTimePickerEvents
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheet
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetBody
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetHeader
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.mapper.buildInitialSheet

object MRTPickupTimePickerFeature : MRTBaseFeature() {

    /**
     * Set only by onSheetInit, so reading it earlier throws UninitializedPropertyAccessException.
     * Because it lives on a singleton object, it keeps the last sheet until the next init.
     */
    lateinit var sheet: MRTPickupTimePickerSheet

    suspend fun onSheetInit(
        request: MRTPickupTimePickerSheetRequest,
        addTimePickerHeader: (data: MRTPickupTimePickerSheetHeader) -> Unit,
        addTimePickerBody: (data: MRTPickupTimePickerSheetBody) -> Unit
    ) {
        sheet = buildInitialSheet(this, request)

        addTimePickerHeader(sheet.ui.header)
        addTimePickerBody(sheet.ui.body)

        MTL.track(MRTPickupTimePickerEvents.PickupTimePickerView(sheet))
    }

    fun onScrolledHourSelected(
        selectedHour: MRTHour,
        refreshMinuteList: (minute: MRTMinute?, minuteList: List<MRTMinute>) -> Unit
    ) {
        sheet.ui.body.timePicker.ui.hour.data.selected = selectedHour

        // An hour with no entry in the request yields an empty list rather than null, so the
        // callback always gets a list.
        val minuteList = sheet.request.availableHourAndMinutes
            .find { it.hour == selectedHour }
            ?.minutes.orEmpty()

        // The previously held minute is passed along unchanged, even if the new list lacks it, so
        // the callback must decide how to reconcile it.
        val currentSelectedMinutes = sheet.ui.body.timePicker.ui.minute.data.selected
        refreshMinuteList(currentSelectedMinutes, minuteList)
    }

    fun onScrolledMinuteSelected(selectedMinute: MRTMinute) {
        sheet.ui.body.timePicker.ui.minute.data.selected = selectedMinute
    }

    fun onSaveButtonClick(closeSheet: (result: MRTTime) -> Unit) {
        // The save event is tracked before closeSheet runs. The result is read from the widget's
        // selectedTime, not from the request.
        MTL.track(MRTPickupTimePickerEvents.PickupTimeSave(sheet))
        closeSheet(sheet.ui.body.timePicker.selectedTime)
    }
}
