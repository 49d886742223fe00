/*
 * Assembles the first state of the daily duration picker sheet from a sheet request, with
 * localized texts and one selectable item per offered duration. buildInitialSheet nests a header,
 * a body and a save button label. The body's picker has an always-visible info banner whose
 * caption carries a bold span that navigates to a webview showing the terms page from getTnc. Each
 * entry of request.availableDuration goes through asMRTDurationPickerDailySheetItemWidget to
 * become one item. The request itself is stored next to the built UI, and its selectedDuration
 * seeds the picker data.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.mapper

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanData
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextSpanWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.MRTDurationPickerDailyFeature
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheet
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetBody
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetHeader
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetRequest
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet.MRTDurationPickerDailySheetUI
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyData
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyInfoBannerData
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyInfoBannerUI
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyInfoBannerWidget
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemData
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemUI
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyItemWidget
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyUI
import com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget.MRTDurationPickerDailyWidget

/**
 * Item order follows request.availableDuration exactly, with no sorting or de-duplication, so an
 * empty list yields a picker with no items and repeated durations yield repeated items. The
 * selected duration is copied from the request as given and is not looked up among the available
 * ones. getTnc is evaluated here, so the span's navigation content is fixed to the language
 * configured when the sheet is built, not when the span is tapped.
 */
internal suspend fun MRTDurationPickerDailyFeature.buildInitialSheet(
  request: MRTDurationPickerDailySheetRequest
): MRTDurationPickerDailySheet = MRTDurationPickerDailySheet(
  request = request,
  ui = MRTDurationPickerDailySheetUI(
    header = MRTDurationPickerDailySheetHeader(
      title = t("duration_picker_daily_sheet_header_title")
    ),
    body = MRTDurationPickerDailySheetBody(
      durationPicker = MRTDurationPickerDailyWidget(
        ui = MRTDurationPickerDailyUI(
          infoBanner = MRTDurationPickerDailyInfoBannerWidget(
            ui = MRTDurationPickerDailyInfoBannerUI(
              title = MRTTextWidget(
                ui = MRTTextUI(
                  text = t("duration_picker_daily_sheet_caption"),
                  span = listOf(
                    MRTTextSpanWidget(
                      ui = MRTTextSpanUI(
                        text = t("duration_picker_daily_sheet_caption_span"),
                        style = MRTTextStyle.BOLD,
                        color = "#005EB8"
                      ),
                      data = MRTTextSpanData(
                        navigation = MRTNavigation(
                          target = MRTNavigationTarget.WEBVIEW,
                          content = getTnc()
                        )
                      )
                    )
                  )
                )
              )
            ),
            data = MRTDurationPickerDailyInfoBannerData(isVisible = true)
          ),
          items = request.availableDuration
            .map(MRTDuration::asMRTDurationPickerDailySheetItemWidget)
        ),
        data = MRTDurationPickerDailyData(
          selectedDuration = request.selectedDuration
        )
      ),
      saveButton = t("duration_picker_daily_sheet_button")
    )
  )
)


/**
 * Reads MFD.takeConfig() on every call and appends the current language id as the lang query
 * parameter. For example, an id of en makes the string end in lang=en. Calling it after the
 * configured language changes therefore gives a different result, and already built sheets keep
 * the old value.
 */
internal fun getTnc(): String = "https://www.rent-provider.example/tnc-rent-app?lang=${MFD.takeConfig().language.id}"


/**
 * The duration's display text becomes the item title. The data keeps the duration object itself
 * rather than a copy of its fields, so an item can be matched back to the exact MRTDuration it was
 * built from.
 */
internal fun MRTDuration.asMRTDurationPickerDailySheetItemWidget(): MRTDurationPickerDailyItemWidget =
  MRTDurationPickerDailyItemWidget(
    ui = MRTDurationPickerDailyItemUI(
      title = display
    ),
    data = MRTDurationPickerDailyItemData(
      duration = this
    )
  )
