/*
 * Parcelable promo button data: icon, title and right icon, all nullable strings.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MRTOrderConfirmationPromoButton(
    val icon: String?,
    val title: String?,
    val rightIcon: String?
) : Parcelable
