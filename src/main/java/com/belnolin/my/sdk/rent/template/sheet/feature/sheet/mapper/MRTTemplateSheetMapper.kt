/*
 * Assembles the starting template sheet from fixed text keys, passing each key through feature.t
 * before it is stored. It builds a header, then a body made of a content widget and a save button
 * widget, wraps both in a sheet UI, and pairs that UI with the incoming request.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.sheet.mapper

import com.belnolin.my.sdk.rent.template.sheet.feature.MRTTemplateFeature
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheet
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetBody
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetHeader
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetRequest
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetUI
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateContentData
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateContentUI
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateContentWidget
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateSaveButtonData
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateSaveButtonUI
import com.belnolin.my.sdk.rent.template.sheet.feature.widget.MRTTemplateSaveButtonWidget

/**
 * Build initial sheet
 */
suspend fun buildInitialSheet(
    feature: MRTTemplateFeature,
    request: MRTTemplateSheetRequest
): MRTTemplateSheet {
    // Build sheet header
    val headerTitle = feature.t("Sheet Title")
    val header = MRTTemplateSheetHeader(headerTitle)

    // Build content widget
    val contentUI = MRTTemplateContentUI(
        title = feature.t("Content Title"),
        description = feature.t("Content description")
    )
    // Content data keeps its default empty placeholder.
    val contentData = MRTTemplateContentData()
    // The widget pairs the UI with its data.
    val contentWidget = MRTTemplateContentWidget(contentUI, contentData)

    // Build save button widget
    val saveButtonUI = MRTTemplateSaveButtonUI(
        feature.t("Save")
    )
    // The literal true is the button data's only argument, so every sheet built here starts with
    // that value.
    val saveButtonData = MRTTemplateSaveButtonData(
        true
    )
    // The save button widget pairs its UI with its data in the same way.
    val saveButtonWidget = MRTTemplateSaveButtonWidget(saveButtonUI, saveButtonData)

    // Build sheet body
    val body = MRTTemplateSheetBody(contentWidget, saveButtonWidget)

    // Build sheet UI
    val sheetUI = MRTTemplateSheetUI(header, body)

    // The request is stored as given, alongside the assembled UI.
    return MRTTemplateSheet(request, sheetUI)
}
