/*
 * Pairs the comparison sheet's header and body into one Parcelable value; unlike the request,
 * neither part is optional.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideBenefitCompareSheetUI(
    val header: MPRRideBenefitCompareSheetHeader,
    val body: MPRRideBenefitCompareSheetBody,
): Parcelable
