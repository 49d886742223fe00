/*
 * Registers the rent SDK with its host. A singleton identifies itself with a fixed id and name. It
 * also gathers the dependency-injection modules of the shared rent code and of each rent screen
 * into one list, which the host can load by calling getModules. The feature entry point object is
 * exposed alongside.
 */
package com.belnolin.my.sdk.rent

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.rent.area_simulator.module.MRTAreaSimulatorModule
import com.belnolin.my.sdk.rent.common.module.MRTCommonModule
import com.belnolin.my.sdk.rent.confirmation.module.MRTConfirmationModule
import com.belnolin.my.sdk.rent.create_order.module.MRTCreateOrderModule
import com.belnolin.my.sdk.rent.duration_picker.module.MRTDurationPickerModule
import com.belnolin.my.sdk.rent.duration_picker_daily.module.MRTDurationPickerDailyModule
import com.belnolin.my.sdk.rent.duration_picker_hourly.module.MRTDurationPickerHourlyModule
import com.belnolin.my.sdk.rent.fleetlist.module.MRTFleetListModule
import com.belnolin.my.sdk.rent.form_daily.module.MRTFormDailyModule
import com.belnolin.my.sdk.rent.form_hourly.module.MRTFormHourlyModule
import com.belnolin.my.sdk.rent.home.module.MRTHomeModule
import com.belnolin.my.sdk.rent.minimum_duration.module.MRTMinimumDurationModule
import com.belnolin.my.sdk.rent.operational_area.module.MRTOperationalAreaModule
import com.belnolin.my.sdk.rent.payment_picker.module.MRTPaymentPickerModule
import com.belnolin.my.sdk.rent.search_area.module.MRTSearchAreaModule
import com.belnolin.my.sdk.rent.search_location.module.MRTSearchLocationModule
import com.belnolin.my.sdk.rent.trip_purpose.module.MRTTripPurposeModule
import com.belnolin.my.sdk.rent.upsell_form.module.MRTUpsellFormModule
import com.belnolin.my.sdk.rent.webview.module.MRTWebViewModule
import org.koin.core.module.Module

/**
 * This is a Kotlin object, so every caller shares one instance; BaseSDK supplies the contract for
 * the moduleInfo and getModules members overridden here.
 */
object MRT : BaseSDK {

    /**
     * This refers to the MRTFeature object itself, so MRT.feature.home and MRTFeature.home give
     * the same value.
     */
    val feature: MRTFeature = MRTFeature
    /**
     * A custom getter is used, so each read builds a new MFDModuleInfo with the same id and name
     * rather than returning a stored one.
     */
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo(
            id = "mrt",
            name = "rent"
        )

    /**
     * Each call builds a fresh list: the common modules come first, then each feature's modules in
     * the order written, and toList returns the result as a read-only List. A module that is not
     * listed here is never handed to the host by this SDK.
     */
    override fun getModules(): List<Module> = buildList {
        // Common
        addAll(MRTCommonModule.getModules())

        // Feature
        addAll(MRTWebViewModule.getModules())
        // Duplicates are not filtered out, so a module list that is added twice appears twice in
        // the result.
        addAll(MRTHomeModule.getModules())
        addAll(MRTSearchAreaModule.getModules())
        addAll(MRTSearchLocationModule.getModules())
        addAll(MRTFleetListModule.getModules())
        addAll(MRTFormHourlyModule.getModules())
        addAll(MRTFormDailyModule.getModules())
        addAll(MRTUpsellFormModule.getModules())
        addAll(MRTConfirmationModule.getModules())
        addAll(MRTCreateOrderModule.getModules())
        addAll(MRTAreaSimulatorModule.getModules())
        addAll(MRTOperationalAreaModule.getModules())
        addAll(MRTDurationPickerModule.getModules())
        addAll(MRTDurationPickerDailyModule.getModules())
        addAll(MRTDurationPickerHourlyModule.getModules())
        addAll(MRTMinimumDurationModule.getModules())
        addAll(MRTPaymentPickerModule.getModules())
        addAll(MRTTripPurposeModule.getModules())
    }.toList()

}
