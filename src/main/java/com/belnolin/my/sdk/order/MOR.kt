/*
 * Order module SDK singleton that reports module info "mor"/"order", exposes MORFeature and
 * collects the modules of its sub-features.
 */
package com.belnolin.my.sdk.order

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.order.check_outstanding.module.MORCheckOutstandingModule
import com.belnolin.my.sdk.order.last_orders.module.MORLastOrdersModule
import com.belnolin.my.sdk.order.outstanding_orders.module.MOROutstandingOrdersModule

object MOR : BaseSDK {
    val feature = MORFeature
    override val moduleInfo get() = MFDModuleInfo("mor", "order")
    /**
     * Joins the three sub-module lists in this order and keeps duplicates, since buildList does
     * not remove them.
     */
    override fun getModules() = buildList {
        addAll(MORLastOrdersModule.getModules())
        addAll(MORCheckOutstandingModule.getModules())
        addAll(MOROutstandingOrdersModule.getModules())
    }
}
