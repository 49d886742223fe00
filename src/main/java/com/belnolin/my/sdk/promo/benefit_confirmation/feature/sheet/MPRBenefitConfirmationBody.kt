/*
 * Carries the confirmation sheet's action buttons as its body; it is Parcelable for Android state
 * saving and marked Stable for Compose.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationButtonsWidget

@Stable
@Parcelize
data class MPRBenefitConfirmationBody(
    val actionButtons: MPRConfirmationButtonsWidget
) : Parcelable
