/*
 * Holds what the benefit confirmation sheet shows: an optional header and optional action buttons,
 * both null until a validation result is applied.
 */
package com.belnolin.my.promo.ride.ui.benefit_confirmation

import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet.MPRRideBenefitConfirmationHeader
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationButtonsWidget

data class MPRRideBenefitConfirmationUiState(
    val header: MPRRideBenefitConfirmationHeader? = null,
    val actionButtons: MPRRideConfirmationButtonsWidget? = null
)
