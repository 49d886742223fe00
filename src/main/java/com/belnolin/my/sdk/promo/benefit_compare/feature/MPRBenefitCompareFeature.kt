/*
 * Drives a single shared comparison sheet: it builds a starting sheet from a request, or rebuilds
 * the header and body from a validation result, and hands each part to render callbacks supplied
 * by the caller. The object keeps two pieces of state: the current sheet and the toast taken from
 * the latest validation result. Confirm shows that toast at most once, clears it and closes with a
 * true result, while cancel drops it and closes with false. applyFromValidationResult creates a
 * default sheet when none exists, so it can run before onSheetInit.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature

import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareResult
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheet
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetBody
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetRequest
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.MPRBenefitCompareSheetUI
import com.belnolin.my.sdk.promo.benefit_compare.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareCardWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionDisplay
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionProperties
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionWidget
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationBenefitsResult
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationToast
import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks

object MPRBenefitCompareFeature : MPRBaseFeature() {

    /**
     * Reading this before onSheetInit or applyFromValidationResult has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheet: MPRBenefitCompareSheet

    /**
     * Each validation result replaces this, and confirm or cancel clears it; null means there is
     * nothing to show.
     */
    private var pendingToast: MPRValidationToast? = null

    // Dùng để render lần đầu
    suspend fun onSheetInit(
        request: MPRBenefitCompareSheetRequest,
        applyHeader: (MPRBenefitCompareSheetHeader) -> Unit,
        applyBody: (MPRBenefitCompareSheetBody) -> Unit,
    ) {
        // Replaces any earlier sheet, including one built by applyFromValidationResult.
        sheet = buildInitialSheet(request = request)

        // The header is pushed before the body, and both come from the sheet just built.
        applyHeader(sheet.ui.header)
        applyBody(sheet.ui.body)
    }

    // Dùng để render nội dung từ API validate
    fun applyFromValidationResult(
        validationResult: MPRValidationBenefitsResult,
        applyHeader: (MPRBenefitCompareSheetHeader) -> Unit,
        applyBody: (MPRBenefitCompareSheetBody) -> Unit,
    ) {
        // đảm bảo sheet đã init
        if (!MPRBenefitCompareFeature::sheet.isInitialized) {
            // Without this default, sheet.copy below would read an unset lateinit property and
            // throw.
            sheet = buildInitialSheet(MPRBenefitCompareSheetRequest())
        }

        // store toast
        this.pendingToast = validationResult.properties.toast

        val display = validationResult.display
        val properties = validationResult.properties
        // compareData may be null, and then both cards take the hidden, empty fallback below.
        val dto = validationResult.compareData

        val header = MPRBenefitCompareSheetHeader(
            title = display.title,
            display.subtitle,
            display.thumbnail
        )

        val current = dto?.currentCard
        // For example, a result with currentCard set and changedCard null gives a visible, filled
        // current card beside a hidden, empty changed card.
        val currentWidget =
            if (current != null) {
                MPRCompareCardWidget(
                    MPRCompareCardDisplay(
                        badgeText = current.badgeText,
                        iconUrl = current.iconUrl,
                        title = current.title,
                        subtitle = current.subtitle,
                        current.discountDescription,
                        primaryIconUrl = current.primaryIconUrl,
                        secondaryIconUrl = current.secondaryIconUrl
                    ),
                    MPRCompareCardProperties(true)
                )
            } else {
                // An empty display with visibility false, so the section always receives two card
                // widgets.
                MPRCompareCardWidget(
                    MPRCompareCardDisplay(),
                    MPRCompareCardProperties(false)
                )
            }

        val changed = dto?.changedCard
        val changedWidget =
            if (changed != null) {
                MPRCompareCardWidget(
                    MPRCompareCardDisplay(
                        badgeText = changed.badgeText,
                        iconUrl = changed.iconUrl,
                        title = changed.title,
                        subtitle = changed.subtitle,
                        changed.discountDescription,
                        primaryIconUrl = changed.primaryIconUrl,
                        secondaryIconUrl = changed.secondaryIconUrl
                    ),
                    MPRCompareCardProperties(true)
                )
            } else {
                // The same hidden, empty fallback as the current card uses.
                MPRCompareCardWidget(
                    MPRCompareCardDisplay(),
                    MPRCompareCardProperties(false)
                )
            }

        // The section and both buttons are always flagged true, while the description shows only
        // when its text is not blank, so a description of "  " gives false.
        val body = MPRBenefitCompareSheetBody(
            MPRCompareSectionWidget(
                MPRCompareSectionDisplay(
                    "ic_arrow_right"
                ),
                MPRCompareSectionProperties(true),
                currentCard = currentWidget,
                changedCard = changedWidget
            ),
            description = MPRCompareDescriptionWidget(
                MPRCompareDescriptionDisplay(
                    display.description
                ),
                MPRCompareDescriptionProperties(
                    display.description.isNotBlank()
                )
            ),
            MPRCompareActionButtonsWidget(
                MPRCompareActionButtonsDisplay(
                    cancelButtonText = display.cancelButtonText,
                    confirmButtonText = display.confirmButtonText
                ),
                MPRCompareActionButtonsProperties(
                    true,
                    true
                )
            )
        )

        // copy swaps only the ui and keeps every other field of the existing sheet.
        sheet = sheet.copy(
            ui = MPRBenefitCompareSheetUI(header = header, body = body)
        )

        // Callers receive the same header and body objects that were stored in the sheet.
        applyHeader(header)
        applyBody(body)
    }

    fun onConfirmClick(closeSheet: (MPRBenefitCompareResult) -> Unit) {
        // The toast is read and cleared before it is shown, so a repeated confirm cannot show it
        // twice.
        val toast = pendingToast
        pendingToast = null
        if (toast != null) {
            MRTGlobalCallbacks.showToast(toast.message, toast.type)
        }
        // A true result marks confirm, and the three string fields are passed empty.
        closeSheet(MPRBenefitCompareResult(true, "", "", ""))
    }

    fun onCancelClick(closeSheet: (MPRBenefitCompareResult) -> Unit) {
        // Dropping the toast here keeps it from appearing on a later confirm.
        pendingToast = null
        closeSheet(MPRBenefitCompareResult(false, "", "", ""))
    }
}
