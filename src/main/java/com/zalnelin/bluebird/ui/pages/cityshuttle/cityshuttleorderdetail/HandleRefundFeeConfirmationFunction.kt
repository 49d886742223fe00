/*
 * Binds a CityShuttleOrderDetailFragment's handleRefundFeeConfirmation as a Function1<Double,
 * Unit>, so a fee amount can be delivered through a plain callback. "(D)V" is the JVM descriptor
 * for one double in and no return.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleRefundFeeConfirmationFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "handleRefundFeeConfirmation",
    "handleRefundFeeConfirmation(D)V",
    0
), Function1<Double, Unit> {
    override fun invoke(p1: Double) {
        (this.receiver as CityShuttleOrderDetailFragment).handleRefundFeeConfirmation(p1)
    }
}
