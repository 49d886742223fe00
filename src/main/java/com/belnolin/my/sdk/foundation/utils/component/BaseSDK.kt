/*
 * Defines an SDK module contract: initialize records the module's moduleInfo in MFD's shared list,
 * and getModules supplies Koin modules, empty unless overridden.
 */
package com.belnolin.my.sdk.foundation.utils.component

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo

import org.koin.core.component.KoinComponent
import org.koin.core.module.Module

interface BaseSDK : KoinComponent {
    /**
     * Information describing this SDK module.
     */
    val moduleInfo: MFDModuleInfo

    fun getModules(): List<Module> {
        return mutableListOf<Module>().toList()
    }

    fun initialize() {
        // Only moduleInfo is recorded here; getModules is not called, so loading the Koin modules
        // is left to the caller.
        MFD.allModuleInfo.add(moduleInfo)
    }

}
