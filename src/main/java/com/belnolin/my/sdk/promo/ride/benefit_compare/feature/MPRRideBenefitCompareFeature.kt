/*
 * Drives a ride benefit comparison sheet through a singleton that keeps the current sheet and a
 * toast waiting for confirmation. onSheetInit builds the first sheet from a request and passes its
 * header and body to render callbacks. applyFromValidationResult rebuilds the header and body from
 * a validation result, stores that result's toast and passes the new parts to apply callbacks.
 * onConfirmClick shows the stored toast and closes with a positive result, while onCancelClick
 * drops the toast and closes with a negative one. Because this is an object, its state carries
 * over between sheets.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature

import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareResult
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheet
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetBody
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetHeader
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetRequest
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitCompareSheetUI
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareCardWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionDisplay
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionProperties
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.common.feature.MPRRideGlobalCallbacks

object MPRRideBenefitCompareFeature : MPRBaseFeature() {

    /**
     * Reading this before onSheetInit or applyFromValidationResult has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheet: MPRRideBenefitCompareSheet
    /**
     * Set by applyFromValidationResult, consumed once by onConfirmClick and cleared by
     * onCancelClick; null means no toast is shown on confirm.
     */
    private var pendingToast: MPRRideValidationToast? = null

    suspend fun onSheetInit(
        request: MPRRideBenefitCompareSheetRequest,
        renderHeader: (MPRRideBenefitCompareSheetHeader) -> Unit,
        renderBody: (MPRRideBenefitCompareSheetBody) -> Unit
    ) {
        // Replaces any earlier sheet outright, but pendingToast is left as it was, so a toast from
        // a previous validation can still appear on the next confirm.
        sheet = buildInitialSheet(request)
        renderHeader(sheet.ui.header)
        renderBody(sheet.ui.body)
    }

    fun applyFromValidationResult(
        validationResult: MPRRideValidationBenefitsResult,
        applyHeader: (MPRRideBenefitCompareSheetHeader) -> Unit,
        applyBody: (MPRRideBenefitCompareSheetBody) -> Unit
    ) {
        // Gives the copy below a base sheet when validation arrives before onSheetInit, built from
        // a default request; without it, the lateinit read would throw.
        if (!::sheet.isInitialized) sheet = buildInitialSheet(MPRRideBenefitCompareSheetRequest())

        // Overwrites any earlier toast, so only the latest result's toast is kept, and a null
        // toast clears it.
        pendingToast = validationResult.properties.toast

        val display = validationResult.display
        val properties = validationResult.properties
        val compareData = validationResult.compareData

        val header = MPRRideBenefitCompareSheetHeader(
            display.title,
            display.subtitle,
            display.thumbnail
        )

        // The card is filled and visible only when both compareData and its currentCard exist;
        // otherwise an empty display with isVisible false is used, so the body always gets both
        // card slots.
        val currentCardWidget = if (compareData != null && compareData.currentCard != null) {
            MPRRideCompareCardWidget(
                ui = MPRRideCompareCardDisplay(
                    badgeText = compareData.currentCard.badgeText,
                    iconUrl = compareData.currentCard.iconUrl,
                    title = compareData.currentCard.title,
                    subtitle = compareData.currentCard.subtitle,
                    discountDescription = compareData.currentCard.discountDescription,
                    primaryIconUrl = compareData.currentCard.primaryIconUrl,
                    secondaryIconUrl = compareData.currentCard.secondaryIconUrl
                ),
                data = MPRRideCompareCardProperties(isVisible = true)
            )
        } else {
            MPRRideCompareCardWidget(
                ui = MPRRideCompareCardDisplay(),
                data = MPRRideCompareCardProperties(isVisible = false)
            )
        }

        // Same rule as the current card: a missing compareData or changedCard yields a hidden,
        // empty card.
        val changedCardWidget = if (compareData != null && compareData.changedCard != null) {
            MPRRideCompareCardWidget(
                ui = MPRRideCompareCardDisplay(
                    badgeText = compareData.changedCard.badgeText,
                    iconUrl = compareData.changedCard.iconUrl,
                    title = compareData.changedCard.title,
                    subtitle = compareData.changedCard.subtitle,
                    discountDescription = compareData.changedCard.discountDescription,
                    primaryIconUrl = compareData.changedCard.primaryIconUrl,
                    secondaryIconUrl = compareData.changedCard.secondaryIconUrl
                ),
                data = MPRRideCompareCardProperties(isVisible = true)
            )
        } else {
            MPRRideCompareCardWidget(
                ui = MPRRideCompareCardDisplay(),
                data = MPRRideCompareCardProperties(isVisible = false)
            )
        }

        // The section is always visible with a fixed arrow icon. The description is hidden when
        // blank, so "  " gives isVisible false. Both action buttons are always visible.
        val body = MPRRideBenefitCompareSheetBody(
            MPRRideCompareSectionWidget(
                MPRRideCompareSectionDisplay("ic_arrow_right"),
                MPRRideCompareSectionProperties(isVisible = true),
                currentCard = currentCardWidget,
                changedCard = changedCardWidget
            ),
            description = MPRRideCompareDescriptionWidget(
                ui = MPRRideCompareDescriptionDisplay(text = display.description),
                data = MPRRideCompareDescriptionProperties(isVisible = display.description.isNotBlank())
            ),
            MPRRideCompareActionButtonsWidget(
                MPRRideCompareActionButtonsDisplay(
                    display.cancelButtonText,
                    display.confirmButtonText
                ),
                MPRRideCompareActionButtonsProperties(
                    true,
                    true
                )
            )
        )

        // copy keeps every other field of the existing sheet and swaps only the ui, so values from
        // the initial request survive each validation update.
        sheet = sheet.copy(ui = MPRRideBenefitCompareSheetUI(header = header, body = body))
        applyHeader(sheet.ui.header)
        applyBody(sheet.ui.body)
    }

    fun onConfirmClick(
        closeSheet: (MPRRideBenefitCompareResult) -> Unit,
    ) {
        // Reading and clearing before showing makes the toast fire at most once, even if confirm
        // is clicked again.
        val toast = pendingToast
        pendingToast = null
        if (toast != null) {
            MPRRideGlobalCallbacks.showToast(toast.message, toast.type)
        }
        // Confirm always reports true with three empty strings, whatever the validation contained.
        closeSheet(
            MPRRideBenefitCompareResult(
                true,
                "",
                "",
                ""
            )
        )
    }

    fun onCancelClick(closeSheet: (MPRRideBenefitCompareResult) -> Unit) {
        // Dropping the toast here stops it from surfacing on a later confirm that has no fresh
        // validation result.
        pendingToast = null
        closeSheet(
            MPRRideBenefitCompareResult(
                false,
                "",
                "",
                ""
            )
        )
    }
}
