/*
 * Describes the carpool web SDK to the host: it reports its module info and gathers its Koin
 * modules, which here come only from the home module.
 */
package com.belnolin.my.sdk.carpool_web

import com.belnolin.my.sdk.carpool_web.home.module.MCWHomeModule
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import org.koin.core.module.Module

object MCW : BaseSDK {

    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo("mcw", "carpool_web")

    override fun getModules(): List<Module> {
        val modules = mutableListOf<Module>()

        modules.addAll(MCWHomeModule.getModules())

        // toList hands back a read-only copy, so callers cannot change the built list.
        return modules.toList()
    }

}
