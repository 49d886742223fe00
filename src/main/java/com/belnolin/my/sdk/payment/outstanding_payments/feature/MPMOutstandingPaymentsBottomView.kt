/*
 * Parcelable model that carries the label text for the sheet's add-payment-method button.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPMOutstandingPaymentsBottomView(
    val addPaymentMethodButton: String
) : Parcelable
