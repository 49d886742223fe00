/*
 * Holds whether the confirm and cancel buttons are enabled, as one parcelable value; both default
 * to enabled.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRConfirmationButtonsProperties(
    val isConfirmEnabled: Boolean = true,
    val isCancelEnabled: Boolean = true,
) : Parcelable
