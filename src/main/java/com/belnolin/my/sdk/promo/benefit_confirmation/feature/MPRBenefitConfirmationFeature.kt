/*
 * Holds one confirmation sheet in process-wide state and turns button clicks into results.
 * applyFromValidationResult builds the sheet from a benefits validation result, stores it in
 * sheet, then passes its header and body to the caller's callbacks. onConfirmClick reads the
 * stored request to report a confirmed result, while onCancelClick reports a declined one without
 * reading or clearing the sheet. The confirm path therefore depends on applyFromValidationResult
 * having run first; otherwise both identifiers come back empty.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature

import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationBody
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationHeader
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationRequest
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationResult
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationSheet
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationSheetUI
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationButtonsDisplay
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationButtonsProperties
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationButtonsWidget
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationImageDisplay
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationImageProperties
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationImageWidget
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult

internal object MPRBenefitConfirmationFeature {

    @JvmField
    var sheet: MPRBenefitConfirmationSheet? = null

    /**
     * Builds the confirmation sheet from a validation result and hands its header and body to the callers.
     */
    fun applyFromValidationResult(
        validationResult: MPRValidationBenefitsResult,
        applyHeader: (MPRBenefitConfirmationHeader) -> Unit,
        applyBody: (MPRBenefitConfirmationBody) -> Unit
    ) {
        val display = validationResult.display
        val properties = validationResult.properties
        // The request keeps the promo code as benefitCode, which is what onConfirmClick later
        // returns. The image is flagged on only when the thumbnail has text, so a blank thumbnail
        // gives false, and both button properties are always passed true.
        val newSheet = MPRBenefitConfirmationSheet(
            request = MPRBenefitConfirmationRequest(
                benefitId = "",
                benefitCode = properties.promoCode,
            ),
            ui = MPRBenefitConfirmationSheetUI(
                header = MPRBenefitConfirmationHeader(
                    image = MPRConfirmationImageWidget(
                        MPRConfirmationImageDisplay(
                            display.thumbnail,
                            "Confirmation"
                        ),
                        data = MPRConfirmationImageProperties(
                            display.thumbnail.isNotEmpty()
                        )
                    ),
                    title = display.title,
                    subtitle = display.subtitle
                ),
                body = MPRBenefitConfirmationBody(
                    actionButtons = MPRConfirmationButtonsWidget(
                        MPRConfirmationButtonsDisplay(
                            cancelButtonText = display.cancelButtonText,
                            confirmButtonText = display.confirmButtonText
                        ),
                        data = MPRConfirmationButtonsProperties(
                            true,
                            true
                        )
                    )
                )
            )
        )
        // Stored before the callbacks run, so a confirm click raised from inside them already
        // reads this sheet's request.
        sheet = newSheet

        applyHeader.invoke(newSheet.ui.header)
        applyBody.invoke(newSheet.ui.body)
    }


    /**
     * Clicking confirm button at [MPRConfirmationButtonsWidget]
     * - confirm = true
     */
    fun onConfirmClick(
        closeSheet: (result: MPRBenefitConfirmationResult) -> Unit
    ) {
        // Null-safe reads cover a sheet that was never built; orEmpty then turns each missing
        // identifier into an empty string.
        val result = MPRBenefitConfirmationResult(
            true,
            sheet?.request?.benefitId.orEmpty(),
            sheet?.request?.benefitCode.orEmpty()
        )
        closeSheet.invoke(result)
    }

    /**
     * Clicking cancel button at [MPRConfirmationButtonsWidget]
     * - confirm = false
     */
    fun onCancelClick(
        closeSheet: (result: MPRBenefitConfirmationResult) -> Unit
    ) {
        val result = MPRBenefitConfirmationResult(
            false,
            "",
            ""
        )
        closeSheet.invoke(result)
    }
}
