/*
 * Parcelable payment method flags, identifier and level; every field is nullable, so a null flag
 * is distinct from false.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier

@Parcelize
data class MRTOrderConfirmationPaymentMethodProperties(
    val isDefault: Boolean?,
    val isEnabled: Boolean?,
    val identifier: MRTPaymentIdentifier?,
    val paymentLevel: String?
): Parcelable
