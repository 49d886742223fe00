/*
 * Keeps one duration picker sheet as shared state and rebuilds it on each user action.
 * `onSheetInit` must run first: it builds the sheet from the request, applies the header, tracks a
 * view event and opens the tab that matches the requested duration. Each toggle handler swaps the
 * item list and selection for its tab and pushes the new body through the callback. Scrolling only
 * updates the stored selection. Save reads that selection, tracks it and hands it to the close
 * callback.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.duration_picker.analytics.MRTDurationPickerEvents
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheet
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetBody
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetHeader
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.mapper.asMRTDurationPickerSheetItemWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemWidget

object MRTDurationPickerFeature : MRTBaseFeature() {

    /**
     * The sheet is never changed in place; every handler replaces it with a copy. Only the scroll
     * and save handlers check initialization; the toggles throw if `onSheetInit` has not run.
     */
    lateinit var sheet: MRTDurationPickerSheet

    suspend fun onSheetInit(
        request: MRTDurationPickerSheetRequest,
        applySheetHeader: (MRTDurationPickerSheetHeader) -> Unit,
        applySheetBody: (MRTDurationPickerSheetBody) -> Unit,
    ) {
        sheet = buildInitialSheet(request)
        applySheetHeader(sheet.ui.header)
        MTL.track(MRTDurationPickerEvents.DurationPickerView(sheet))
        // The starting tab comes from the request's `selectedDuration`, not from the built sheet.
        when (request.selectedDuration.isHourly) {
            true -> onToggleHourlySelected(applySheetBody = applySheetBody)
            false -> onToggleDailySelected(applySheetBody = applySheetBody)
        }
    }

    fun onToggleHourlySelected(
        applySheetBody: (MRTDurationPickerSheetBody) -> Unit,
    ) {
        // The previous tab is inferred from the selected duration rather than the toggle state, so
        // the switch event fires only when the selection was daily.
        val fromTab = when (sheet.ui.body.durationPicker.data.selectedDuration.isHourly) {
            true -> "hourly"
            false -> "daily"
        }
        val toTab = "hourly"
        if (fromTab == "daily") MTL.track(MRTDurationPickerEvents.DurationTabSwitch(fromTab = fromTab, toTab = toTab))

        val selectedDuration = sheet.ui.body.durationPicker.data.selectedDuration
        val availableDurations = sheet.request.availableDuration.hourly

        // The items are rebuilt each time from the request's full hourly list.
        val modifiedDurationItemWidgets = availableDurations
            .map { duration -> duration.asMRTDurationPickerSheetItemWidget() }

        // An hourly selection is kept as it is. Otherwise the first hourly option is used, e.g. a
        // daily selection with hourly options [2h, 4h] becomes 2h. If the hourly list is empty,
        // the daily selection stays.
        val modifiedDuration = when (selectedDuration.isHourly) {
            true -> selectedDuration
            false -> availableDurations.firstOrNull() ?: selectedDuration
        }

        // The nested `copy` chain sets the toggle to hourly, hides the info banner and installs
        // the new items and selection, leaving every other field untouched.
        sheet = sheet.run {
            copy(ui = ui.run {
                copy(body = body.run {
                    copy(durationPicker = durationPicker.run {
                        copy(
                            ui = ui.run {
                                copy(
                                    toggle = toggle.run {
                                        copy(data = data.copy(isHourlySelected = true))
                                    },
                                    infoBanner = infoBanner.run {
                                        copy(data = data.copy(isVisible = false))
                                    },
                                    items = modifiedDurationItemWidgets,
                                )
                            },
                            data = data.copy(selectedDuration = modifiedDuration),
                        )
                    })
                })
            })
        }

        // The body is applied only after the sheet has been reassigned, so the UI and the stored
        // state match.
        applySheetBody(sheet.ui.body)
    }

    fun onToggleDailySelected(
        applySheetBody: (MRTDurationPickerSheetBody) -> Unit,
    ) {
        val fromTab = when (sheet.ui.body.durationPicker.data.selectedDuration.isHourly) {
            true -> "hourly"
            false -> "daily"
        }
        val toTab = "daily"
        // The switch event fires only when the inferred previous tab was hourly.
        if (fromTab == "hourly") MTL.track(MRTDurationPickerEvents.DurationTabSwitch(fromTab = fromTab, toTab = toTab))

        val selectedDuration = sheet.ui.body.durationPicker.data.selectedDuration
        val availableDurations = sheet.request.availableDuration.daily

        val modifiedDurationItemWidgets = availableDurations
            .map { duration -> duration.asMRTDurationPickerSheetItemWidget() }

        // This checks `isDaily` rather than the inverse of `isHourly`: any selection whose
        // `isDaily` is false is replaced by the first daily option, or kept if the daily list is
        // empty.
        val modifiedDuration = when (selectedDuration.isDaily) {
            true -> selectedDuration
            false -> availableDurations.firstOrNull() ?: selectedDuration
        }

        sheet = sheet.run {
            copy(ui = ui.run {
                copy(body = body.run {
                    copy(durationPicker = durationPicker.run {
                        copy(
                            ui = ui.run {
                                copy(
                                    toggle = toggle.run {
                                        copy(data = data.copy(isHourlySelected = false))
                                    },
                                    infoBanner = infoBanner.run {
                                        // The info banner is shown on the daily tab and hidden on
                                        // the hourly one.
                                        copy(data = data.copy(isVisible = true))
                                    },
                                    items = modifiedDurationItemWidgets,
                                )
                            },
                            data = data.copy(selectedDuration = modifiedDuration),
                        )
                    })
                })
            })
        }

        applySheetBody(sheet.ui.body)
    }

    fun onScrolledDurationSelected(
        selectedItem: MRTDurationPickerItemWidget,
    ) {
        // Before init this is ignored. No callback runs here, so the rendered body is not
        // refreshed; only the stored selection changes.
        if (!::sheet.isInitialized) return

        sheet = sheet.run {
            copy(ui = ui.run {
                copy(body = body.run {
                    copy(durationPicker = durationPicker.run {
                        copy(data = data.copy(selectedDuration = selectedItem.data.duration))
                    })
                })
            })
        }
    }

    fun onSaveButtonClick(
        closeSheet: (MRTDuration) -> Unit,
    ) {
        if (!::sheet.isInitialized) return

        // The saved value is the latest selection, whether it came from scrolling or from a tab
        // switch.
        val selectedDuration = sheet.ui.body.durationPicker.data.selectedDuration

        MTL.track(MRTDurationPickerEvents.DurationSave(duration = selectedDuration))

        closeSheet(selectedDuration)
    }

}
