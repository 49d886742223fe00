/*
 * Parcelable holder for a payment method's icon, title, label, message list and action, every
 * field nullable.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class MRTOrderConfirmationPaymentMethodDisplay(
    val icon: String?,
    val title: String?,
    val label: String?,
    val message: List<MRTOrderConfirmationPaymentMessage>?,
    val action: MRTOrderConfirmationPaymentAction?
): Parcelable
