/*
 * Pairs the sheet's header and body into one parcelable UI state.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MPRBenefitCodeInputSheetUI(
    val header: MPRBenefitCodeInputHeader,
    val body: MPRBenefitCodeInputBody
) : Parcelable
