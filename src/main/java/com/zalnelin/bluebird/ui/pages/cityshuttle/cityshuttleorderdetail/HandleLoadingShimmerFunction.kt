/*
 * Does the same binding for handleLoadingShimmer: each invoke casts the stored receiver back to
 * CityShuttleOrderDetailFragment and passes the Boolean on unchanged. "(Z)V" is the JVM descriptor
 * for a boolean in and nothing out.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleLoadingShimmerFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "handleLoadingShimmer",
    "handleLoadingShimmer(Z)V",
    0
), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (this.receiver as CityShuttleOrderDetailFragment).handleLoadingShimmer(p1)
    }
}
