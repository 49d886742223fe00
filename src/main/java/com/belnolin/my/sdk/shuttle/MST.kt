package com.belnolin.my.sdk.shuttle

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.shuttle.module.AreaModule
import com.belnolin.my.sdk.shuttle.module.CommonModule
import com.belnolin.my.sdk.shuttle.module.OrderModule
import com.belnolin.my.sdk.shuttle.module.RefundModule
import com.belnolin.my.sdk.shuttle.module.ScheduleModule
import org.koin.core.module.Module

object MST : BaseSDK {
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo("mst", "shuttle")

    /**
     * Rebuilt on every read by joining each feature's Koin modules in this order; a feature left
     * out here contributes none of its definitions.
     */
    override val modules: List<Module>
        get() = buildList {
            addAll(CommonModule.modules)
            addAll(AreaModule.modules)
            addAll(OrderModule.modules)
            addAll(RefundModule.modules)
            addAll(ScheduleModule.modules)
        }
}
