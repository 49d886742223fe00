/*
 * Pairs a nullable id with a nullable title for one payment action.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOrderConfirmationPaymentAction(
    val id: String?,
    val title: String?
) : Parcelable
