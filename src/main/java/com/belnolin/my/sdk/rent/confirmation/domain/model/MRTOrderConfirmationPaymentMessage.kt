/*
 * Carries a payment message's icon, title and type as nullable strings.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOrderConfirmationPaymentMessage(
    val icon: String?,
    val title: String?,
    val type: String?
) : Parcelable
