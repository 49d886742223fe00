/*
 * Holds the snapshot the benefit-code sheet draws: the header, input field and apply button stay
 * null until the feature supplies them, and the typed text starts empty.
 */
package com.belnolin.my.promo.ride.ui.benefit_code_input

import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet.MPRRideBenefitCodeInputHeader
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeApplyButtonWidget
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeInputFieldWidget

data class MPRRideBenefitCodeInputUiState(
    val header: MPRRideBenefitCodeInputHeader? = null,
    val inputField: MPRRideCodeInputFieldWidget? = null,
    val applyButton: MPRRideCodeApplyButtonWidget? = null,
    val inputText: String = ""
)
