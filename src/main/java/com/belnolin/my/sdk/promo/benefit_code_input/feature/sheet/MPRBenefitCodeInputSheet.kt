/*
 * Bundles the request that opened the benefit code input with the UI state built for it, so both
 * can be passed as one parcelable value.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MPRBenefitCodeInputSheet(
    val request: MPRBenefitCodeInputRequest,
    val ui: MPRBenefitCodeInputSheetUI
) : Parcelable
