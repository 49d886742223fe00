/*
 * Holds the parcelable content of the outstanding-payments bottom sheet: the payments to list,
 * which default to empty, and the bottom widget's settings.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.feature

import android.os.Parcelable
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPMOutstandingPaymentsBottomSheet(
    val paymentList: List<MPMOutstanding> = emptyList(),
    val bottomWidget: MPMOutstandingPaymentsBottomView
) : Parcelable
