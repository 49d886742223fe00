package com.belnolin.my.sdk.ezride

import com.belnolin.my.sdk.ezride.module.CommonModule
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK

import org.koin.core.module.Module

/**
 * MEZ holds complete module of EZRide package.
 *
 * - MEZ centralizes the Koin modules of the EZRide package.
 */
object MEZ: BaseSDK {

    private const val MODULE_ID: String = "mez"
    private const val MODULE_NAME: String = "ezride"

    /**
     * Provides module information, including the ID and name of the MEZ module.
     */
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo(MODULE_ID, MODULE_NAME)

    /**
     * Returns a list of Koin modules of the EZRide package.
     */
    override fun getModules(): List<Module> = buildList {
        // Only CommonModule's modules are returned, so any new EZRide Koin module must be added
        // here or its definitions stay unresolvable.
        addAll(CommonModule.getModules())
    }

}
