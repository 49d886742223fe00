/*
 * Formats the cancellation captions and computes the refund shown by the fragment.
 */
package com.zalnelin.bluebird.ui.pages.modalcancellationdetails

import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.CurrencyUtils

class ModalCancellationDetailsViewModel : BaseViewModel() {
    fun getCancellationFeeCaption(cancellationFee: String) = "- $cancellationFee"

    fun getAdminFeeCaption(adminFee: String) = "- $adminFee"

    /**
     * Subtracts takeTotalFee from the chosen fare before formatting; e.g. fare 50000 and fee total
     * 10000 formats 40000.
     */
    fun getTotalRefund(tripFee: Double, cancellationFee: CancellationFee) =
        CurrencyUtils.toCurrencyFormat(tripFee.minus(cancellationFee.takeTotalFee()))
}
