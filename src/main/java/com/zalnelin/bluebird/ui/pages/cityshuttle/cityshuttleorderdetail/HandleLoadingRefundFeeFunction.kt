/*
 * Binds a CityShuttleOrderDetailFragment to its handleLoadingRefundFee so the method can be passed
 * as a Function1<Boolean, Unit>. The descriptor "(Z)V" records one boolean parameter and no return
 * value.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleLoadingRefundFeeFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "handleLoadingRefundFee",
    "handleLoadingRefundFee(Z)V",
    0
), Function1<Boolean, Unit> {
    /**
     * The receiver is held as Any, so a receiver that is not the fragment fails here with
     * ClassCastException.
     */
    override fun invoke(p1: Boolean) {
        (this.receiver as CityShuttleOrderDetailFragment).handleLoadingRefundFee(p1)
    }
}
