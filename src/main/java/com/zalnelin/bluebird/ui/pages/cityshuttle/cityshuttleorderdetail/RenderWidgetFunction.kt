/*
 * Binds the fragment's renderWidget to a Function1<MSTActiveOrderWidget, Unit>. The owner is the
 * fragment class itself, so this references a member, unlike the applyUI wrappers that name an
 * extension file class.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderWidget
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderWidgetFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "renderWidget",
    "renderWidget(Lcom/belnolin/my/sdk/shuttle/feature/activeorder/widget/activeOrder/MSTActiveOrderWidget;)V",
    0
), Function1<MSTActiveOrderWidget, Unit> {
    /**
     * Each call casts the Any receiver again, and a receiver that is not a
     * CityShuttleOrderDetailFragment throws ClassCastException here.
     */
    override fun invoke(p1: MSTActiveOrderWidget) {
        (this.receiver as CityShuttleOrderDetailFragment).renderWidget(p1)
    }
}
