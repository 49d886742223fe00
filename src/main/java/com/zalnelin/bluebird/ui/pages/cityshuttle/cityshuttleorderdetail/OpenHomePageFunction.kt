/*
 * Exposes the fragment's openHomePage as a Function1<HomePageParam, Unit>. The descriptor spells
 * out the full HomePageParam class, so the name and signature strings must change together if that
 * type moves package.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenHomePageFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "openHomePage",
    "openHomePage(Lcom/belnolin/my/sdk/shuttle/feature/home/params/HomePageParam;)V",
    0
), Function1<HomePageParam, Unit> {
    /**
     * The receiver's type is only checked here, so a wrapper built with a non-fragment receiver
     * fails on the first call, not when it is constructed.
     */
    override fun invoke(p1: HomePageParam) {
        (this.receiver as CityShuttleOrderDetailFragment).openHomePage(p1)
    }
}
