/*
 * Holds an image URL and its description as one parcelable value; both default to empty strings.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRConfirmationImageDisplay(
    val imageUrl: String = "",
    val imageDescription: String = ""
) : Parcelable
