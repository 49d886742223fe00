/*
 * Runs a benefit-code input sheet from a single shared object. onSheetInit builds the sheet from
 * the request and pushes its header and body out through callbacks. Text edits rebuild only the
 * body, and apply or dismiss closes the sheet with a result. The sheet and the typed code sit in
 * object fields, so they last until the next onSheetInit replaces them, and onSheetInit has to run
 * before any text change.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature

import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputBody
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputHeader
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputRequest
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputResult
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputSheet
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.mapper.buildUpdatedBody

internal object MPRRideBenefitCodeInputFeature : MPRBaseFeature() {

    private var sheet: MPRRideBenefitCodeInputSheet? = null

    /**
     * Last text set at init or typed by the user, and the value onApplyClick reports.
     */
    private var currentCode: String = ""

    suspend fun onSheetInit(
        request: MPRRideBenefitCodeInputRequest,
        setAppBarUI: (MPRRideBenefitCodeInputHeader) -> Unit,
        setRecyclerView: (MPRRideBenefitCodeInputBody) -> Unit,
    ) {
        currentCode = request.initialCode
        sheet = buildInitialSheet(this, request)
        sheet?.let {
            setAppBarUI.invoke(it.ui.header)
            setRecyclerView.invoke(it.ui.body)
        }
    }

    suspend fun onTextChanged(
        currentCode: String,
        setRecyclerView: (MPRRideBenefitCodeInputBody) -> Unit,
    ) {
        this.currentCode = currentCode
        // The code already applied on the request, or empty when there is none, goes to the body
        // builder alongside the typed text so it can compare the two.
        val previousCode = sheet?.request?.appliedCode.orEmpty()
        val examplePlaceholder = t("benefit_code_input_example_placeholder")
        val updatedBody = buildUpdatedBody(
            this,
            currentCode,
            previousCode,
            "",
            examplePlaceholder,
        )
        // Storing the rebuilt body keeps the held sheet in step with what was last shown, so the
        // next edit starts from current state.
        sheet = sheet?.copy(ui = sheet?.ui?.copy(body = updatedBody)!!)
        setRecyclerView.invoke(updatedBody)
    }

    suspend fun onClearText(
        setRecyclerView: (MPRRideBenefitCodeInputBody) -> Unit,
    ) {
        // Clearing goes through the text-change path with an empty code, so currentCode and the
        // body reset together.
        onTextChanged("", setRecyclerView)
    }

    fun onApplyClick(
        closeSheet: (MPRRideBenefitCodeInputResult) -> Unit,
    ) {
        closeSheet.invoke(
            MPRRideBenefitCodeInputResult(
                isApplied = true,
                currentCode,
            ),
        )
    }

    fun onDismiss(
        closeSheet: (MPRRideBenefitCodeInputResult) -> Unit,
    ) {
        // Dismiss always reports not applied with an empty code and ignores whatever was typed.
        closeSheet.invoke(
            MPRRideBenefitCodeInputResult(
                isApplied = false,
                "",
            ),
        )
    }
}
