/*
 * Entry point of the ride SDK. It names the SDK through moduleInfo and exposes one flat Koin
 * module list built from the order, upsell, confirmation and validate-before-order feature
 * modules.
 */
package com.belnolin.my.sdk.ride

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.ride.confirmation.module.MRDConfirmationModule
import com.belnolin.my.sdk.ride.order.di.OrderModule
import com.belnolin.my.sdk.ride.upsell.module.MRDUpsellModule
import com.belnolin.my.sdk.ride.validate_before_order.module.MRDValidateBeforeOrderModule
import org.koin.core.module.Module

object MRD : BaseSDK {
    /**
     * The getter builds a new MFDModuleInfo on every access rather than holding one instance.
     */
    override val moduleInfo: MFDModuleInfo get() = MFDModuleInfo(
        "mrd",
        "ride"
    );

    /**
     * The feature lists are appended in this fixed order, and each keeps its own internal order.
     */
    override fun getModules(): List<Module> = mutableListOf<Module>().apply {
        addAll(OrderModule.getModules())
        addAll(MRDUpsellModule.getModules())
        addAll(MRDConfirmationModule.getModules())
        addAll(MRDValidateBeforeOrderModule.getModules())
    }.toList()
}
