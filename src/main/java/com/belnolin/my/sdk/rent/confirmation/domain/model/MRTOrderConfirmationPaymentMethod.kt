/*
 * Combines a payment method's nullable properties and display parts into one parcelable value.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires both nested types to be parcelable as well.
 */
@Parcelize
data class MRTOrderConfirmationPaymentMethod(
    val properties: MRTOrderConfirmationPaymentMethodProperties?,
    val display: MRTOrderConfirmationPaymentMethodDisplay?
) : Parcelable
