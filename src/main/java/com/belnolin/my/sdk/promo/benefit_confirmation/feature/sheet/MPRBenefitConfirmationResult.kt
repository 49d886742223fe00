/*
 * Parcelable outcome of a benefit confirmation; built with no arguments, it reads as unconfirmed
 * with empty identifiers.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRBenefitConfirmationResult(
    val isConfirmed: Boolean = false,
    val benefitId: String = "",
    val benefitCode: String = "",
) : Parcelable
