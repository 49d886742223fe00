/*
 * Parcelable promotion parameter with type, key and display text, each a nullable string.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MRTOrderConfirmationPromotionParameterDisplay(
    val type: String?,
    val key: String?,
    val display: String?
): Parcelable
