package com.belnolin.my.promo.ui.benefit_confirmation

import com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet.MPRBenefitConfirmationHeader
import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationButtonsWidget

/**
 * UI State for benefit confirmation sheet
 */
data class MPRBenefitConfirmationUiState(
    val header: MPRBenefitConfirmationHeader? = null,
    val actionButtons: MPRConfirmationButtonsWidget? = null
)
