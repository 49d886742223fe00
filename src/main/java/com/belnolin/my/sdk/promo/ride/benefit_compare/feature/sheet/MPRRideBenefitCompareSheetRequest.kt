/*
 * Bundles the inputs for the benefit comparison sheet so they can travel through Android parcels
 * or kotlinx serialization.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a request can be built with no arguments.
 */
@Parcelize
@Serializable
data class MPRRideBenefitCompareSheetRequest(
    val sessionId: String = "",
    val payment: MPRRideBenefitComparePayment? = null,
    val currentBenefit: MPRRideBenefitCompareItem? = null,
    val selectedBenefit: MPRRideBenefitCompareItem? = null,
) : Parcelable
