/*
 * Builds the service-type bottom sheet from the config and saves the service the user picks.
 * applyBottomSheet stores the caller mode and travel type in object fields. It then loads the
 * config, marks the config service whose type matches the current schedule filter, and passes
 * either a sheet to onSheet or a danger toast to onError. setService reads those stored fields, so
 * it depends on applyBottomSheet having run first. It always updates MSTFilterEditFeature, and
 * writes the schedule filters only when the sheet was not opened from filter edit.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseservice

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetDefaultAllServiceTypeUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet.MSTChooseServiceBottomSheet
import com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet.MSTChooseServiceBottomSheet.MSTChooseServiceBottomSheetUI
import com.belnolin.my.sdk.shuttle.feature.chooseservice.widget.MSTChooseServiceWidget
import com.belnolin.my.sdk.shuttle.feature.chooseservice.widget.MSTChooseServiceWidget.MSTChooseServiceData
import com.belnolin.my.sdk.shuttle.feature.chooseservice.widget.MSTChooseServiceWidget.MSTChooseServiceUI
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

/**
 * As an object, fromFilterEdit and travelType are shared by every caller, so a later
 * applyBottomSheet call replaces the values a pending setService will read.
 */
object MSTChooseServiceFeature : MSTBaseFeature() {
    
    private val getConfigUseCase: GetConfigUseCase by inject()
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase by inject()
    val getDefaultAllServiceTypeUseCase: GetDefaultAllServiceTypeUseCase by inject()
    
    // need to know who using
    internal var fromFilterEdit = false
    /**
     * Set only in applyBottomSheet; reading it in setService before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var travelType: MSTTravelType
    
    // Bottom Sheet
    
    suspend fun applyBottomSheet(
        fromFilterEdit: Boolean,
        travelType: MSTTravelType,
        onSheet: (MSTChooseServiceBottomSheet) -> Unit,
        onError: (MFDToastUI) -> Unit
    ) {
        this.fromFilterEdit = fromFilterEdit
        this.travelType = travelType
        
        // On an error result the toast is reported and no sheet is built, but the mode and travel
        // type stored above stay in place.
        val flConfig = getConfigUseCase.invoke(true)
        if (flConfig.isError) {
            onError(MFDToastUI.danger(flConfig.error!!.asErrorMessage()))
            return
        }
        val filters = getScheduleFiltersUseCase.invoke()
        val scheduleFilter = filters.getFilter(travelType)
        val service = scheduleFilter.service
        val config: MSTConfig? = flConfig.data
        
        // A null saved service is compared as an empty string, so with no saved service every row
        // stays unselected unless a config service has an empty serviceType.
        val listService = config!!.services.map {
            MSTChooseServiceWidget(
                data = MSTChooseServiceData(
                    value = it,
                    display = it.name,
                    selected = it.serviceType == (service?.serviceType ?: "")
                ),
                ui = MSTChooseServiceUI(
                    title = MFDLabelUI(MFDTextUI(it.name))
                )
            )
        }
        
        // SHOW
        val ui = MSTChooseServiceBottomSheetUI(
            title = MFDTextUI(t("service_type_title")),
            services = listService,
            button = MFDButtonUI.primary(t("service_type_button_save"))
        )
        onSheet(MSTChooseServiceBottomSheet(ui = ui))
    }

    suspend fun setService(services: MSTConfigServices?, onDone: () -> Unit) {
        // A null choice falls back to the default all-services type, so a service is always
        // stored.
        val serviceOrDefault = services ?: getDefaultAllServiceTypeUseCase.invoke()
        val filters = getScheduleFiltersUseCase.invoke()

        MSTFilterEditFeature.setService(type = travelType, services = serviceOrDefault)
        if (!fromFilterEdit) { // if from filter, dont update schedules filter, save in filter edit state, if from schedule need to update
            setScheduleFiltersUseCase.invoke(filters.setService(travelType, serviceOrDefault))
        }
        // Runs after the writes above, whether or not the schedule filters were updated.
        onDone()
    }
    
}
