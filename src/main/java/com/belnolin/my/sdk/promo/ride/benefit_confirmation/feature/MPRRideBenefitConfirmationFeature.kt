/*
 * Builds a confirmation sheet from a benefit validation result, keeps it in one shared mutable
 * field, and turns confirm or cancel taps into a result object. applyFromValidationResult has to
 * run first: it replaces sheet, then passes the new header and body to the caller's callbacks.
 * onConfirmClick reads the request held in sheet, so it reports whatever the last applied result
 * carried. onCancelClick never reads sheet.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature

import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationBody
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationHeader
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationRequest
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationResult
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationSheet
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationSheetUI
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationButtonsDisplay
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationButtonsProperties
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationButtonsWidget
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationImageDisplay
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationImageProperties
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationImageWidget
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationBenefitsResult

object MPRRideBenefitConfirmationFeature {

    @JvmField
    var sheet: MPRRideBenefitConfirmationSheet? = null

    fun applyFromValidationResult(
        validationResult: MPRRideValidationBenefitsResult,
        applyHeader: (MPRRideBenefitConfirmationHeader) -> Unit,
        applyBody: (MPRRideBenefitConfirmationBody) -> Unit
    ) {
        val display = validationResult.display
        val properties = validationResult.properties

        // benefitId is set to an empty string, so a later confirm reports an empty benefitId
        // alongside the promo code from properties. The image is marked visible only when
        // display.thumbnail is non-empty, and both button properties are passed as true.
        sheet = MPRRideBenefitConfirmationSheet(
            request = MPRRideBenefitConfirmationRequest(
                benefitId = "",
                benefitCode = properties.promoCode
            ),
            ui = MPRRideBenefitConfirmationSheetUI(
                header = MPRRideBenefitConfirmationHeader(
                    image = MPRRideConfirmationImageWidget(
                        ui = MPRRideConfirmationImageDisplay(
                            display.thumbnail,
                            "Confirmation"
                        ),
                        data = MPRRideConfirmationImageProperties(
                            isVisible = display.thumbnail.isNotEmpty()
                        )
                    ),
                    title = display.title,
                    subtitle = display.subtitle
                ),
                body = MPRRideBenefitConfirmationBody(
                    actionButtons = MPRRideConfirmationButtonsWidget(
                        ui = MPRRideConfirmationButtonsDisplay(
                            display.cancelButtonText,
                            display.confirmButtonText
                        ),
                        data = MPRRideConfirmationButtonsProperties(
                            true,
                            true
                        )
                    )
                )
            )
        )

        // The callbacks receive the newly built header first and then the body, both read back
        // from the field that was just assigned.
        applyHeader(sheet!!.ui.header)
        applyBody(sheet!!.ui.body)
    }

    fun onConfirmClick(
        closeSheet: (MPRRideBenefitConfirmationResult) -> Unit
    ) {
        // Falls back to empty strings when sheet or its request is null, so a confirm before any
        // apply still yields isConfirmed true with both ids empty.
        closeSheet(
            MPRRideBenefitConfirmationResult(
                isConfirmed = true,
                benefitId = sheet?.request?.benefitId ?: "",
                benefitCode = sheet?.request?.benefitCode ?: "",
            )
        )
    }

    fun onCancelClick(closeSheet: (MPRRideBenefitConfirmationResult) -> Unit) {
        // Cancel always reports empty ids whatever sheet holds, and it leaves the stored sheet in
        // place.
        closeSheet(
            MPRRideBenefitConfirmationResult(
                isConfirmed = false,
                benefitId = "",
                benefitCode = "",
            )
        )
    }

}
