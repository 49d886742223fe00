/*
 * Forwards each CancellationFee to handleCancellationFee on the receiver; the cast to
 * OrderDetailFragment happens on every call, so any other receiver throws ClassCastException.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.goldenbird.models.CancellationFee

internal class HandleCancellationFeeReference(private val receiver: Any) :
    (CancellationFee) -> Unit {
    override fun invoke(cancellationFee: CancellationFee) =
        (receiver as OrderDetailFragment).handleCancellationFee(cancellationFee)
}
