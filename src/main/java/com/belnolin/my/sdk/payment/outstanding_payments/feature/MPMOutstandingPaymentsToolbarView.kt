/*
 * Parcelable model that holds the title text for the outstanding-payments toolbar.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.feature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPMOutstandingPaymentsToolbarView(
    val title: String
) : Parcelable
