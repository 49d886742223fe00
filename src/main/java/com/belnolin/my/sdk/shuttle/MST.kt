/*
 * Registers the shuttle SDK as a BaseSDK singleton, giving its module info and joining the Koin
 * modules of its common, area, order, refund and schedule parts into one list.
 */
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
    /**
     * A getter, so each read builds a new MFDModuleInfo.
     */
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo("mst", "shuttle")

    /**
     * Modules appear in call order, common first and schedule last.
     */
    override fun getModules(): List<Module> = buildList {
            addAll(CommonModule.getModules())
            addAll(AreaModule.getModules())
            addAll(OrderModule.getModules())
            addAll(RefundModule.getModules())
            addAll(ScheduleModule.getModules())
        }
}
