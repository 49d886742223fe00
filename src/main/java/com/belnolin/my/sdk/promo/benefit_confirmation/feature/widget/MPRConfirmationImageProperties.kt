/*
 * Holds a single visibility flag for the image as a parcelable value, visible by default.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRConfirmationImageProperties(
    val isVisible: Boolean = true
) : Parcelable
