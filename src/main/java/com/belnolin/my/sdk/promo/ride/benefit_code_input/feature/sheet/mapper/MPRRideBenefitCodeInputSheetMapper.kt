/*
 * Builds the benefit code input sheet. buildInitialSheet translates the header title and the
 * placeholder through feature.t, then hands the body to buildUpdatedBody along with the request's
 * initial code, applied code and error message. buildUpdatedBody can also be called on its own
 * with any code string. It pairs an input field widget with an apply button widget whose flags are
 * derived from those strings. Both functions are suspend, so they must run inside a coroutine.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.mapper

import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.MPRRideBenefitCodeInputFeature
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputBody
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputHeader
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputSheet
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputSheetUI
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeApplyButtonDisplay
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeApplyButtonProperties
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeApplyButtonWidget
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeInputFieldDisplay
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeInputFieldProperties
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeInputFieldWidget

internal suspend fun buildInitialSheet(
    feature: MPRRideBenefitCodeInputFeature,
    request: MPRRideBenefitCodeInputRequest
): MPRRideBenefitCodeInputSheet {
    val header = MPRRideBenefitCodeInputHeader(
        title = feature.t("benefit_code_input_header")
    )

    val body = buildUpdatedBody(
        feature = feature,
        code = request.initialCode,
        appliedCode = request.appliedCode,
        errorMessage = request.errorMessage,
        placeholder = feature.t("benefit_code_input_placeholder")
    )

    val ui = MPRRideBenefitCodeInputSheetUI(header = header, body = body)

    // The request is stored on the sheet as received, so it is parcelled alongside the UI built
    // from it.
    return MPRRideBenefitCodeInputSheet(request = request, ui = ui)
}

/**
 * placeholder arrives as an argument rather than being translated here, while every other text is
 * fetched through feature.t on each call.
 */
internal suspend fun buildUpdatedBody(
    feature: MPRRideBenefitCodeInputFeature,
    code: String,
    appliedCode: String,
    errorMessage: String,
    placeholder: String
): MPRRideBenefitCodeInputBody {
    // The field's third property flag is true when errorMessage has any non-whitespace character,
    // so an empty or all-spaces message counts as no error. The code string is passed through
    // unchanged.
    val displayField = MPRRideCodeInputFieldWidget(
        MPRRideCodeInputFieldDisplay(
            label = feature.t("benefit_code_input_label"),
            placeholder = placeholder,
            feature.t("benefit_code_input_paste_button"),
            "ic_clear",
            errorMessage = errorMessage
        ),
        MPRRideCodeInputFieldProperties(
            code,
            true,
            errorMessage.isNotBlank()
        )
    )

    // The button's first flag is true only for a non-blank code that differs from appliedCode. For
    // example, code "RIDE10" with appliedCode "RIDE10" gives false, "RIDE20" gives true, and "  "
    // gives false.
    val displayApply = MPRRideCodeApplyButtonWidget(
        MPRRideCodeApplyButtonDisplay(
            feature.t("benefit_code_input_apply_button")
        ),
        MPRRideCodeApplyButtonProperties(
            code.isNotBlank() && code != appliedCode,
            false
        )
    )

    return MPRRideBenefitCodeInputBody(
        displayField,
        displayApply
    )
}
