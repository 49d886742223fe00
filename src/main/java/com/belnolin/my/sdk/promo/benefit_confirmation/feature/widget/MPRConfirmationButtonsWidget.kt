/*
 * Pairs the button labels with the button enabled flags in one parcelable value; neither part has
 * a default, so callers must pass both.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRConfirmationButtonsWidget(
    val ui: MPRConfirmationButtonsDisplay,
    val data: MPRConfirmationButtonsProperties,
) : Parcelable
