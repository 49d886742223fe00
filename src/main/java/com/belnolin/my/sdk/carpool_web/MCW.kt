package com.belnolin.my.sdk.carpool_web

import com.belnolin.my.sdk.carpool_web.home.module.MCWHomeModule
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK

object MCW : BaseSDK {

    /**
     * A new MFDModuleInfo is created on every read.
     */
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo(module = "mcw", sdk = "carpool_web")

    /**
     * Each access builds a fresh read-only copy, so callers cannot alter the module list.
     */
    override val modules: List<Any>
        get() {
            val modules = mutableListOf<Any>()

            modules.addAll(MCWHomeModule.modules)

            return modules.toList()
        }

}
