/*
 * Binds the fragment's renderPage so an MSTActiveOrderPage can be pushed in as a Function1. The
 * arity of 1 passed to FunctionReferenceImpl matches the single parameter in the
 * "(L...MSTActiveOrderPage;)V" descriptor.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import com.belnolin.my.sdk.shuttle.feature.activeorder.page.MSTActiveOrderPage
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderPageFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "renderPage",
    "renderPage(Lcom/belnolin/my/sdk/shuttle/feature/activeorder/page/MSTActiveOrderPage;)V",
    0
), Function1<MSTActiveOrderPage, Unit> {
    /**
     * The parameter is non-null, and the page is handed straight to renderPage with no checks
     * here.
     */
    override fun invoke(p1: MSTActiveOrderPage) {
        (this.receiver as CityShuttleOrderDetailFragment).renderPage(p1)
    }
}
