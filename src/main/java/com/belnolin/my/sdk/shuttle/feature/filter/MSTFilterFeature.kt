/*
 * Drives a schedule-filter bottom sheet as a singleton: it loads the config and stores the travel
 * type, stages the user's service, sorting and departure-time choices, and then applies or resets
 * them. applyBottomSheet has to succeed first, because it sets the lateinit config and travelType
 * that every other method reads. Sorting and departure-time choices are written to an editable
 * copy of the filters through the get/set edit use cases, while service choices are handed to
 * MSTFilterEditFeature. resetFilter clears the stored filters, rebuilds the editable copy from
 * them and then applies the result.
 */
package com.belnolin.my.sdk.shuttle.feature.filter

import com.belnolin.my.sdk.shuttle.feature.filter.widget.filter.MSTFilterWidget

import com.belnolin.my.sdk.shuttle.utils.extension.asErrorMessage

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters.Companion.asMSTFiltersEditData

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetFilterUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.filter.bottomsheet.MSTFilterBottomSheet
import com.belnolin.my.sdk.shuttle.feature.filter.bottomsheet.MSTFilterBottomSheetUI
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTFilterFeature : MSTBaseFeature() {
    private val getConfigUseCase: GetConfigUseCase by inject()
    val getFilterUseCase: GetFilterUseCase by inject()
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    val setScheduleFiltersEditUseCase: SetScheduleFiltersEditUseCase by inject()
    val getScheduleFiltersEditUseCase: GetScheduleFiltersEditUseCase by inject()
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase by inject()
    private val applyScheduleFiltersUseCase: ApplyScheduleFiltersUseCase by inject()
    private val getSessionUseCase: GetSessionUseCase by inject()

    /**
     * Assigned only when the config loads without error, so after a failed load, methods that look
     * up services, sorting fields or departure times throw UninitializedPropertyAccessException.
     */
    lateinit var config: MSTConfig
    /**
     * Assigned before the config is fetched, so it holds the new travel type even if the config
     * load fails.
     */
    lateinit var travelType: MSTTravelType


    /**
     * On a config error it shows a danger toast and returns without calling onSuccess or
     * onRequestServiceType. Otherwise it builds a sheet with a localized bold gray title and
     * passes it to onSuccess, then requests the service type for the same travel type.
     */
    suspend fun applyBottomSheet(travelType: MSTTravelType,
                                 onSuccess: (MSTFilterBottomSheet) -> Unit,
                                 onRequestServiceType: (MSTTravelType) -> Unit,
                                 onError: (MFDToastUI) -> Unit) {
        this.travelType = travelType
        val configData = getConfigUseCase()
        if (configData.isError) {
            onError(MFDToastUI.danger(configData.error.asErrorMessage()))
            return
        } else {
            this.config = configData.data
        }
        val title = MFDTextUI(text = t("bottom_sheet_filter_title"), color = MFDColor.GRAY_TITLE.color(), textStyle = MFDTextStyle.BOLD)
        val bottomSheetUI = MSTFilterBottomSheetUI(
            title = title
        )
        val data = MSTFilterBottomSheet(bottomSheetUI)
        onSuccess(data)
        onRequestServiceType(travelType)
    }

    /**
     * Loads the filter widget for the travel type stored by the last applyBottomSheet call and
     * reports a load failure as a danger toast.
     */
    suspend fun refreshFilterUI(onSuccess: (MSTFilterWidget) -> Unit, onError: (MFDToastUI) -> Unit) {
        val filters = getFilterUseCase(travelType)
        if (filters.isError) {
            onError(MFDToastUI.danger(filters.error.asErrorMessage()))
            return
        }
        onSuccess(filters.data)
    }


    suspend fun onServiceSelected(id: String, onSuccess: () -> Unit) {
        val service = config.findService(id)
        // The service choice goes through MSTFilterEditFeature rather than into the edit filters
        // read here.
        MSTFilterEditFeature.setService(travelType, service)
        onSuccess()
    }

    suspend fun onSortingFieldSelected(id: String, onSuccess: () -> Unit) {
        // Reads, changes and writes back the edit filters, so the choice is only staged until
        // applyFilter runs.
        val filters = getScheduleFiltersEditUseCase()
        val sortingField = config.findSortingField(id)
        filters.setSortingField(travelType, sortingField)
        setScheduleFiltersEditUseCase(filters)
        onSuccess()
    }

    suspend fun onDepartureTimeSelected(id: String, onSuccess: () -> Unit) {
        val filters = getScheduleFiltersEditUseCase()
        val departureTime = config.findDepartureTime(id)
        filters.setDepartureTime(travelType, departureTime)
        setScheduleFiltersEditUseCase(filters)
        onSuccess()
    }

    suspend fun applyFilter(onAfterResetFilter: () -> Unit) {
        // Both the apply path and the reset path reach this call, and the callback runs only after
        // it returns.
        MSTFilterEditFeature.applyFilters()
        onAfterResetFilter()
    }

    suspend fun resetFilter(onAfterResetFilter: () -> Unit) {
        val filters = getScheduleFiltersUseCase()
        val session = getSessionUseCase()
        // The selected service is kept while rescheduling
        if (!session.reschedule?.isReschedule.orFalse()) {
            filters.setService(travelType, null)
        }
        filters.setSortingField(travelType, null)
            .setDepartureTime(travelType, null)
        setScheduleFiltersUseCase(filters)

        // The edit copy is rebuilt from the cleared filters, so any staged but unapplied choices
        // are dropped.
        val editData = filters.asMSTFiltersEditData()
        setScheduleFiltersEditUseCase(editData)
        // The stored filters are applied here, and applyFilter then applies through
        // MSTFilterEditFeature as well.
        applyScheduleFiltersUseCase()
        applyFilter(onAfterResetFilter)
    }
}
