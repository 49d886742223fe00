/*
 * Coordinates the schedule inquiry screen: getInquiry stores the request parameter, and later
 * calls read its isFromHome flag to decide how far a change reaches. Each mode or area change is
 * first applied to MSTFilterEditFeature; only for inquiries from home is it also written to the
 * stored schedule filters by a read, modify and save sequence. Applying filters either hands off
 * to the filter-edit feature or commits the schedule filters and then records a last search.
 * getInquiry must run before any other member that reads param.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetInquiryUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetLastSearchContainerUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.InsertLastSearchUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetFilterLastSearchUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

object MSTInquiryFeature : MSTBaseFeature() {

    val getInquiryUseCase : GetInquiryUseCase by inject()
    private val getScheduleFiltersUseCase : GetScheduleFiltersUseCase by inject()
    private val setScheduleFiltersUseCase : SetScheduleFiltersUseCase by inject()
    private val applyScheduleFiltersUseCase : ApplyScheduleFiltersUseCase by inject()
    val getLastSearchContainerUseCase : GetLastSearchContainerUseCase by inject()
    val insertLastSearchUseCase : InsertLastSearchUseCase by inject()
    val setFilterLastSearchUseCase : SetFilterLastSearchUseCase by inject()
    private val getSessionUseCase : GetSessionUseCase by inject()

    /**
     * Set only by getInquiry; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var param: MSTGetInquiryParam

    suspend fun getInquiry(
        param: MSTGetInquiryParam,
        onResult: (Any?) -> Unit,
        onComplete: () -> Unit
    ) {
        // Stored before the use case runs, so param holds this request even if the use case
        // throws.
        this.param = param
        onResult.invoke(getInquiryUseCase(param))
        onComplete.invoke()
    }

    /**
     * Set ke mode round trip
     */
    suspend fun setRoundTripMode(){
        MSTFilterEditFeature.setRoundTripMode()
        // Inquiries not from home stop here, so only the filter-edit state changes.
        if (! param.isFromHome) return

        getScheduleFiltersUseCase()
            .setRoundTripMode()
            .let {
                setScheduleFiltersUseCase(it)
            }
    }
    /**
     * Set ke mode one way
     */
    suspend fun setSingleTripMode(){
        MSTFilterEditFeature.setSingleTripMode()
        if (! param.isFromHome) return

        getScheduleFiltersUseCase()
            .setSingleTripMode()
            .let {
                setScheduleFiltersUseCase(it)
            }
    }

    /**
     * Oper area
     */
    suspend fun switchArea(travelType: MSTTravelType) {
        MSTFilterEditFeature.switchDepartureAndDestinationArea(travelType)
        if (! param.isFromHome) return

        // Unlike the mode setters, switchArea runs on a copy of the loaded filters, and that copy
        // is what gets saved.
        getScheduleFiltersUseCase()
            .copy()
            .switchArea(travelType)
            .let {
                setScheduleFiltersUseCase(it)
            }
    }

    /**
     * Apply filter: dari home ke filter global dan last search, selain itu lewat filter edit
     */
    suspend fun applyFilters(){
        // Inquiries not from home return whatever the filter-edit feature returns; from home,
        // filters are applied first and the last search is inserted after.
        if (! param.isFromHome) return MSTFilterEditFeature.applyFilters()
        applyScheduleFiltersUseCase()
        insertLastSearchUseCase()
    }

    /**
     * Apply filter dari item last search
     */
    suspend fun setFilterLastSearch(item: MSTLastSearchWidget, onComplete: () -> Unit) {
        setFilterLastSearchUseCase(item)
        onComplete.invoke()
    }

    suspend fun getLastSearchContainer(onSuccess: (Any?) -> Unit, onFailure: () -> Unit) {
        // A missing reschedule value counts as false.
        val isReschedule = getSessionUseCase().reschedule?.isReschedule.orFalse()
        // Example: from home and not rescheduling gives useSearch true; from home while
        // rescheduling gives false; not from home always gives false.
        val result = getLastSearchContainerUseCase(
            useSearch = param.isFromHome && isReschedule.not()
        )

        if (result.isSuccess) {
            onSuccess.invoke(result.data)
        } else {
            // Failure passes no details to the caller.
            onFailure.invoke()
        }
    }
}
