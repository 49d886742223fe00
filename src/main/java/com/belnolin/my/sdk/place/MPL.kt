/*
 * Kotlin singleton for the place SDK that implements BaseSDK, gives access to the client features
 * and gathers the Koin modules of the common, autocomplete, autosnap and nearby parts.
 */
package com.belnolin.my.sdk.place

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.place.autocomplete.module.MPLAutoCompleteModule
import com.belnolin.my.sdk.place.autosnap.module.MPLAutoSnapModule
import com.belnolin.my.sdk.place.common.module.MPLCommonModule
import com.belnolin.my.sdk.place.nearby.module.MPLNearbyModule
import org.koin.core.module.Module

/**
 * Entry point of the place SDK.
 */
object MPL : BaseSDK {

    @JvmField
    val feature: MPLFeature = MPLFeature

    /**
     * A custom getter, so each read builds a new MFDModuleInfo with the same two values.
     */
    override val moduleInfo: MFDModuleInfo get() =
        MFDModuleInfo("mpl", "place")

    /**
     * Initializes the place SDK.
     */
    public override fun initialize() {
        // Adds no place-specific setup and only delegates to the BaseSDK implementation.
        super.initialize()
    }

    /**
     * Modules are appended in a fixed order, common first, and toList hands back a read-only list.
     */
    override fun getModules(): List<Module> = mutableListOf<Module>().apply {
        addAll(MPLCommonModule.getModules())
        addAll(MPLAutoCompleteModule.getModules())
        addAll(MPLAutoSnapModule.getModules())
        addAll(MPLNearbyModule.getModules())
    }.toList()
}
