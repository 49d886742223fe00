/*
 * Builds the benefit code input sheet state from a request and rebuilds its body from code and
 * error values. buildInitialSheet keeps the request, takes the header text from t with the header
 * key, and passes the body work to buildUpdatedBody. buildUpdatedBody gets every label from t, so
 * both functions are suspend. It derives the field's error flag and the apply button's enabled
 * flag from its arguments, and always starts the button with isLoading false.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.mapper

import com.belnolin.my.sdk.promo.benefit_code_input.feature.MPRBenefitCodeInputFeature
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputBody
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputHeader
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputSheet
import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputSheetUI
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeApplyButtonDisplay
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeApplyButtonProperties
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeApplyButtonWidget
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeInputFieldDisplay
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeInputFieldProperties
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeInputFieldWidget

/**
 * The request's initial code, applied code and error message go into the body unchanged, so the
 * first render already shows the request's error and its apply state.
 */
internal suspend fun MPRBenefitCodeInputFeature.buildInitialSheet(
    request: MPRBenefitCodeInputRequest
): MPRBenefitCodeInputSheet {
    return MPRBenefitCodeInputSheet(
        request = request,
        ui = MPRBenefitCodeInputSheetUI(
            header = MPRBenefitCodeInputHeader(
                t("benefit_code_input_header")
            ),
            body = buildUpdatedBody(
                initialCode = request.initialCode,
                appliedCode = request.appliedCode,
                errorMessage = request.errorMessage,
                placeholder = t("benefit_code_input_placeholder")
            )
        )
    )
}

/**
 * Example: initialCode "ABC" and appliedCode "ABC" with a blank error give no error flag and a
 * disabled button. initialCode "XYZ" with the same applied code enables the button.
 */
internal suspend fun MPRBenefitCodeInputFeature.buildUpdatedBody(
    initialCode: String,
    appliedCode: String,
    errorMessage: String,
    placeholder: String
): MPRBenefitCodeInputBody {
    // The field's second property is the constant true. The third is true only when errorMessage
    // has non-whitespace text, so "  " counts as no error.
    return MPRBenefitCodeInputBody(
        MPRCodeInputFieldWidget(
            MPRCodeInputFieldDisplay(
                t("benefit_code_input_label"),
                placeholder = placeholder,
                t("benefit_code_input_paste_button"),
                clearIcon = "ic_clear",
                errorMessage = errorMessage
            ),
            MPRCodeInputFieldProperties(
                initialCode,
                true,
                errorMessage.isNotBlank()
            )
        ),
        applyButton = MPRCodeApplyButtonWidget(
            MPRCodeApplyButtonDisplay(
                t("benefit_code_input_apply_button"),
            ),
            MPRCodeApplyButtonProperties(
                // Applying is only possible for a non-blank code that differs from the one already applied
                initialCode.isNotBlank() && initialCode != appliedCode,
                isLoading = false
            )
        )
    )
}
