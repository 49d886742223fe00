/*
 * Drives a benefit-code input sheet through callbacks. Init opens the sheet and renders its first
 * body, and each text change rebuilds the body and pushes it back. Apply or dismiss closes the
 * sheet with a result. State lives in this singleton, so it holds one session at a time and each
 * onSheetInit overwrites the last. The typed code is tracked apart from the rendered sheet, and
 * apply returns it.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature

import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputBody
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputHeader
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputResult
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputSheet
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.mapper.buildUpdatedBody
import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature

object MPRBenefitCodeInputFeature : MPRBaseFeature() {
    /**
     * Null until buildInitialSheet returns a sheet, and text changes leave it null.
     */
    private var sheet: MPRBenefitCodeInputSheet? = null
    private var currentCode: String = ""

    suspend fun onSheetInit(
        request: MPRBenefitCodeInputRequest,
        openSheet: (MPRBenefitCodeInputHeader) -> Unit,
        updateBody: (MPRBenefitCodeInputBody) -> Unit,
    ) {
        // Set before the sheet is built, so apply returns the initial code even if no sheet is
        // built.
        currentCode = request.initialCode

        // If buildInitialSheet returns null, neither callback runs and sheet becomes null.
        sheet = buildInitialSheet(
            request,
        )?.also { initialSheet ->
            openSheet.invoke(initialSheet.ui.header)
            // The header opens the sheet first, then the body is rendered into it.
            updateBody.invoke(initialSheet.ui.body)
        }
    }

    suspend fun onTextChanged(
        text: String,
        updateBody: (MPRBenefitCodeInputBody) -> Unit,
    ) {
        // Recorded even when no sheet exists, so apply still returns the latest text.
        currentCode = text

        // The applied code comes from the original request, or is empty when there is no sheet.
        val updatedBody = buildUpdatedBody(
            text,
            sheet?.request?.appliedCode.orEmpty(),
            "",
            t("benefit_code_input_example_placeholder"),
        )

        sheet = sheet?.let { currentSheet ->
            currentSheet.copy(ui = currentSheet.ui.copy(body = updatedBody))
        }

        // Runs even when sheet is null, so the caller always gets the rebuilt body.
        updateBody.invoke(updatedBody)
    }

    suspend fun onClearText(
        updateBody: (MPRBenefitCodeInputBody) -> Unit,
    ) {
        // Clearing is an empty text change, so currentCode becomes empty and the body is rebuilt
        // the same way.
        onTextChanged(
            text = "",
            updateBody = updateBody,
        )
    }

    fun onApplyClick(
        closeSheet: (MPRBenefitCodeInputResult) -> Unit,
    ) {
        // Returns the last typed text, not a value read from the sheet, and resets neither sheet
        // nor currentCode.
        closeSheet.invoke(
            MPRBenefitCodeInputResult(
                true,
                currentCode,
            )
        )
    }

    fun onDismiss(
        closeSheet: (MPRBenefitCodeInputResult) -> Unit,
    ) {
        // Reports false with an empty code and leaves stored state until the next onSheetInit.
        closeSheet.invoke(
            MPRBenefitCodeInputResult(
                false,
                "",
            )
        )
    }
}
