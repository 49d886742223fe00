/*
 * Bundles a confirmation request with its display content so both travel together in one parcel.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRBenefitConfirmationSheet(
    val request: MPRBenefitConfirmationRequest,
    val ui: MPRBenefitConfirmationSheetUI,
) : Parcelable
