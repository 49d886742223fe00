/*
 * Splits the confirmation sheet's UI into a header and a body, which are parceled together.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideBenefitConfirmationSheetUI(val header: MPRRideBenefitConfirmationHeader, val body: MPRRideBenefitConfirmationBody): Parcelable
