/*
 * Groups the confirmation sheet's header and body content into one Parcelable value.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRBenefitConfirmationSheetUI(
    val header: MPRBenefitConfirmationHeader,
    val body: MPRBenefitConfirmationBody,
) : Parcelable
