/*
 * Defines the promo SDK entry point: it exposes the feature facade and module identity, and
 * gathers its sub-areas' Koin modules into one list.
 */
package com.belnolin.my.sdk.promo

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.promo.benefit_list.module.MPRBenefitListModule
import com.belnolin.my.sdk.promo.common.module.MPRCommonModule
import com.belnolin.my.sdk.promo.ride.benefit_list.module.MPRRideBenefitListModule
import org.koin.core.module.Module

object MPR : BaseSDK {
    val feature = MPRFeature

    /**
     * A getter, so each read builds a new MFDModuleInfo.
     */
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo(
            "mpr",
            "promo",
        )

    /**
     * Adds the common modules first, then the benefit list, then the ride benefit list, each added
     * whole.
     */
    override fun getModules(): List<Module> = buildList {
        addAll(MPRCommonModule.getModules())
        addAll(MPRBenefitListModule.getModules())
        addAll(MPRRideBenefitListModule.getModules())
    }
}
