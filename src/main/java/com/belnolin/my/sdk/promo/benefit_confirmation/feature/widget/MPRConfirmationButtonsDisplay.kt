/*
 * Holds the cancel and confirm button labels as one parcelable value, with a default label for
 * each when no text is given.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRConfirmationButtonsDisplay(
    val cancelButtonText: String = "Batalkan",
    val confirmButtonText: String = "Ya, gunakan",
) : Parcelable
