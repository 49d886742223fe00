/*
 * Holds the identifiers of a benefit to confirm, usable with Android parcels and kotlinx
 * serialization; both fields default to empty strings.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MPRBenefitConfirmationRequest(
    val benefitId: String = "",
    val benefitCode: String = "",
) : Parcelable
