/*
 * Holds the benefit-code sheet's screen state as one immutable snapshot: the header, input field
 * and apply button widgets the SDK supplies, which stay null until supplied, plus the typed text.
 */
package com.belnolin.my.promo.ui.benefit_code_input

import com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet.MPRBenefitCodeInputHeader
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeApplyButtonWidget
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeInputFieldWidget

data class MPRBenefitCodeInputUiState(
    val header: MPRBenefitCodeInputHeader? = null,
    val inputField: MPRCodeInputFieldWidget? = null,
    val applyButton: MPRCodeApplyButtonWidget? = null,
    val inputText: String = "",  // Current text in the input field
)
