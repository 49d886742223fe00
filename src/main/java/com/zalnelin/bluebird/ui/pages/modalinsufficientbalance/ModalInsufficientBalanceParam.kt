/*
 * Carries the shortfall amount and the shuttle flag for the insufficient-balance modal, along with
 * two button callbacks.
 */
package com.zalnelin.bluebird.ui.pages.modalinsufficientbalance

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalInsufficientBalanceParam(
    val insufficientAmount: Double = 0.0,
    val isShuttle: Boolean = false
) : Parcelable {

    /**
     * The callbacks are never written to a parcel. A copy rebuilt from one gets a no-op top-up and
     * a null change-payment callback.
     */
    @IgnoredOnParcel
    var onTopUp: () -> Unit = { }

    @IgnoredOnParcel
    var onChangePayment: (() -> Unit)? = null

}
