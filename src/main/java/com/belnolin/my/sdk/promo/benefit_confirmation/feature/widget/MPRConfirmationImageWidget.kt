/*
 * Pairs the image URL and description with the image's visibility flag in one parcelable value;
 * both parts must be passed.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MPRConfirmationImageWidget(
    val ui: MPRConfirmationImageDisplay,
    val data: MPRConfirmationImageProperties,
) : Parcelable
