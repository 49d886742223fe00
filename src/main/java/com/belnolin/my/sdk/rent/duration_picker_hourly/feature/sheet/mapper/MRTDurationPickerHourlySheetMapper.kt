/*
 * Builds the first state of the hourly duration picker sheet from a request. buildInitialSheet
 * looks up the header title, the warning caption and the save button text through feature.t by
 * key. It turns each available duration into an item widget through
 * asMRTDurationPickerHourlyItemWidget, keeping the request's order, and sets the request's
 * selected duration as the picker's selection. The warning banner is always created visible, and
 * the request itself is stored unchanged in the sheet beside the built UI. Nothing here checks
 * that the selected duration is among the available ones. Because buildInitialSheet is a suspend
 * function, it must be called from a coroutine or another suspend function.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.mapper

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.MRTDurationPickerHourlyFeature
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheet
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetBody
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetHeader
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.sheet.MRTDurationPickerHourlySheetUI
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyData
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemData
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemUI
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyItemWidget
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyUI
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyWarningBannerData
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyWarningBannerUI
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyWarningBannerWidget
import com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget.MRTDurationPickerHourlyWidget

/**
 * Helper func to build corresponding [MRTDurationPickerHourlySheet] with provided [request]
 */
suspend fun buildInitialSheet(
	feature: MRTDurationPickerHourlyFeature,
	request: MRTDurationPickerHourlySheetRequest,
): MRTDurationPickerHourlySheet = MRTDurationPickerHourlySheet(
	request = request,
	ui = MRTDurationPickerHourlySheetUI(
		header = MRTDurationPickerHourlySheetHeader(
			title = feature.t("minimum_duration_picker_sheet_header_title")
		),
		body = MRTDurationPickerHourlySheetBody(
			durationPicker = MRTDurationPickerHourlyWidget(
				ui = MRTDurationPickerHourlyUI(
					warningBanner = MRTDurationPickerHourlyWarningBannerWidget(
						ui = MRTDurationPickerHourlyWarningBannerUI(
							title = MRTTextWidget(
								ui = MRTTextUI(
									text = feature.t("minimum_duration_picker_sheet_caption")
								)
							)
						),
						data = MRTDurationPickerHourlyWarningBannerData(
							isVisible = true,
						)
					),
					items = request.availableDuration.map { it.asMRTDurationPickerHourlyItemWidget() }
				),
				data = MRTDurationPickerHourlyData(
					selectedDuration = request.selectedDuration
				),
			),
			saveButton = feature.t("minimum_duration_picker_sheet_button")
		)
	)
)

/**
 * Maps one duration to a picker row: its display value becomes the row's UI, and the duration
 * itself is kept as the row's data, so the shown text and the value it stands for stay paired;
 * buildInitialSheet calls this once per entry of availableDuration.
 */
fun MRTDuration.asMRTDurationPickerHourlyItemWidget() = MRTDurationPickerHourlyItemWidget(
	ui = MRTDurationPickerHourlyItemUI(display),
	data = MRTDurationPickerHourlyItemData(this)
)
