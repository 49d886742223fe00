/*
 * Builds the starting state of the minimum-duration sheet from a request, as an extension on
 * MRTMinimumDurationFeature. The request is kept on the sheet, and its image, title and message
 * are copied unchanged into the body. Its leftButton and rightButton values are passed through t
 * to produce the two button titles. Both buttons start enabled and not loading, because isLoading
 * is left at its default.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.mapper

import com.belnolin.my.sdk.rent.minimum_duration.feature.MRTMinimumDurationFeature
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheet
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetBody
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetRequest
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetUI
import com.belnolin.my.sdk.rent.minimum_duration.feature.widget.MRTMinimumDurationButtonData
import com.belnolin.my.sdk.rent.minimum_duration.feature.widget.MRTMinimumDurationButtonUI
import com.belnolin.my.sdk.rent.minimum_duration.feature.widget.MRTMinimumDurationButtonWidget
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

/**
 * Left request text feeds the outline change-location button and right text the primary
 * extend-duration button, so the visual weight follows that pairing.
 */
internal suspend fun MRTMinimumDurationFeature.buildInitialSheet(
    request: MRTMinimumDurationSheetRequest
) = MRTMinimumDurationSheet(
    request = request,
    ui = MRTMinimumDurationSheetUI(
        body = MRTMinimumDurationSheetBody(
            image = request.image,
            title = request.title,
            message = request.message,
            changeLocationButton = MRTMinimumDurationButtonWidget(
                ui = MRTMinimumDurationButtonUI(
                    title = t(request.leftButton),
                    preset = ButtonWidgetPreset.OUTLINE
                ),
                data = MRTMinimumDurationButtonData(isEnabled = true)
            ),
            extendDurationButton = MRTMinimumDurationButtonWidget(
                ui = MRTMinimumDurationButtonUI(
                    title = t(request.rightButton),
                    preset = ButtonWidgetPreset.PRIMARY
                ),
                data = MRTMinimumDurationButtonData(isEnabled = true)
            )
        )
    )
)
