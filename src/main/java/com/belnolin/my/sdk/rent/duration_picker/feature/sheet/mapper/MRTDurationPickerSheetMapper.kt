/*
 * Builds the opening state of the duration-picker sheet from a request, as an extension on
 * MRTDurationPickerFeature. buildInitialSheet nests a header, a toggle, an info banner, a list of
 * duration items and a save button into one MRTDurationPickerSheet. The request's selected
 * duration drives three things: which tab is marked, whether the banner shows, and which list of
 * available durations becomes items. Each of those durations is turned into an item widget by
 * asMRTDurationPickerSheetItemWidget. Label texts come from t calls with fixed keys, and the
 * configured language id is put into the banner's web links.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.sheet.mapper

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.MRTDurationPickerFeature
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheet
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetBody
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetHeader
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetUI
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerData
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerInfoBannerData
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerInfoBannerUI
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerInfoBannerWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemData
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemUI
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerItemWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonData
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonUI
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerSaveButtonWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerToggleData
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerToggleUI
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerToggleWidget
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerUI
import com.belnolin.my.sdk.rent.duration_picker.feature.widget.MRTDurationPickerWidget

/**
 * Being suspend, this can only be called from a coroutine or another suspend function. Each call
 * builds a fresh sheet and keeps no state between calls. The toggle reads
 * selectedDuration.isHourly while the banner reads selectedDuration.isDaily, so the two flags are
 * taken separately and are not derived from each other. The save button always starts enabled, and
 * the same web navigation is built twice, once for the text span and once for the banner's
 * see-details action.
 */
suspend fun MRTDurationPickerFeature.buildInitialSheet(
    request: MRTDurationPickerSheetRequest
): MRTDurationPickerSheet {
    // The language id is read once here and used in both web links, so the span link and the
    // see-details link always carry the same language value.
    val languageId = MFD.takeConfig().language.id

    // The request is stored in the sheet unchanged, next to the built ui, so the sheet keeps both
    // the available hourly and daily lists even though only one of them is turned into items
    // below.
    return MRTDurationPickerSheet(
        request = request,
        ui = MRTDurationPickerSheetUI(
            header = MRTDurationPickerSheetHeader(
                title = t("duration_picker_sheet_header_title")
            ),
            body = MRTDurationPickerSheetBody(
                durationPicker = MRTDurationPickerWidget(
                    ui = MRTDurationPickerUI(
                        toggle = MRTDurationPickerToggleWidget(
                            ui = MRTDurationPickerToggleUI(
                                hourlyButton = t("duration_picker_sheet_tab_hourly"),
                                dailyButton = t("duration_picker_sheet_tab_daily"),
                            ),
                            data = MRTDurationPickerToggleData(
                                isHourlySelected = request.selectedDuration.isHourly
                            )
                        ),
                        infoBanner = MRTDurationPickerInfoBannerWidget(
                            ui = MRTDurationPickerInfoBannerUI(
                                desc = MRTTextWidget(
                                    ui = MRTTextUI(
                                        text = t("duration_picker_sheet_caption"),
                                        span = listOf(
                                            MRTTextSpanWidget(
                                                ui = MRTTextSpanUI(
                                                    text = t("duration_picker_sheet_span"),
                                                    style = MRTTextStyle.BOLD,
                                                    color = "#005EB8",
                                                ),
                                                data = MRTTextSpanData(
                                                    navigation = MRTNavigation(
                                                        target = MRTNavigationTarget.WEBVIEW,
                                                        content = "https://www.company.example/tnc-rent-app?lang=$languageId",
                                                        webview = MRTNavigationWebView(
                                                            toolbarTitle = t("duration_picker_sheet_info_title"),
                                                        ),
                                                    ),
                                                )
                                            )
                                        )
                                    )
                                )
                            ),
                            data = MRTDurationPickerInfoBannerData(
                                isVisible = request.selectedDuration.isDaily,
                                seeDetailsNavigation = MRTNavigation(
                                    target = MRTNavigationTarget.WEBVIEW,
                                    content = "https://www.company.example/tnc-rent-app?lang=$languageId",
                                    webview = MRTNavigationWebView(
                                        toolbarTitle = t("duration_picker_sheet_info_title"),
                                    ),
                                ),
                            ),
                        ),
                        items = (if (request.selectedDuration.isHourly) {
                            // For example, when the selected duration is hourly, the items come
                            // only from availableDuration.hourly and the daily list is left out.
                            // map keeps the list's order, so items appear in the order the request
                            // gives, and an empty list yields no items.
                            request.availableDuration.hourly
                        } else {
                            // This branch is taken whenever isHourly is false, whatever isDaily
                            // says, so the daily list fills the items in every non-hourly case.
                            request.availableDuration.daily
                        }).map { it.asMRTDurationPickerSheetItemWidget() }
                    ),
                    data = MRTDurationPickerData(
                        selectedDuration = request.selectedDuration
                    ),
                ),
                saveButton = MRTDurationPickerSaveButtonWidget(
                    ui = MRTDurationPickerSaveButtonUI(
                        title = t("duration_picker_sheet_save_button"),
                    ),
                    data = MRTDurationPickerSaveButtonData(
                        isEnabled = true,
                    )
                )
            )
        )
    )
}

/**
 * Maps one MRTDuration to a picker item: its display value becomes the title, and the duration
 * itself becomes the item's data, so the item carries the same object it was built from.
 */
fun MRTDuration.asMRTDurationPickerSheetItemWidget(): MRTDurationPickerItemWidget {
    // No other fields are set here, so any further state of the item widget comes from
    // MRTDurationPickerItemWidget's own defaults, if it has any.
    return MRTDurationPickerItemWidget(
        ui = MRTDurationPickerItemUI(
            title = display,
        ),
        data = MRTDurationPickerItemData(
            duration = this,
        )
    )
}
