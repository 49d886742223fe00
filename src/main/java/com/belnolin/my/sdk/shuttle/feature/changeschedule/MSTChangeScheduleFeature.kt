/*
 * Runs the change-schedule inquiry flow as a singleton. applyBottomSheet stores the incoming
 * param, then hands back a titled bottom sheet and an inquiry param. onClickApplyButton later
 * reads that stored param's travelType to build the schedule page param, so applyBottomSheet must
 * run first. The area and service-type lookups pass result data to their callback only when the
 * use case reports success.
 */
package com.belnolin.my.sdk.shuttle.feature.changeschedule

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetOperationalAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetServiceTypeInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.inquiry.bottomsheet.MSTInquiryBottomSheet
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTInquiryBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.schedule.params.SchedulePageParam
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import kotlinx.coroutines.delay
import org.koin.core.component.inject

object MSTChangeScheduleFeature : MSTBaseFeature() {

    /**
     * Set by applyBottomSheet; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var param : MSTInquiryBottomSheetParam

    //UseCase
    val getOperationalAreaUseCase: GetOperationalAreaUseCase by inject()
    val getServiceTypeInfoUseCase: GetServiceTypeInfoUseCase by inject()
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase by inject()
    val applyScheduleFiltersUseCase: ApplyScheduleFiltersUseCase by inject()


    suspend fun applyBottomSheet(
        param: MSTInquiryBottomSheetParam,
        callbackBottomSheet: (bottomSheet: MSTInquiryBottomSheet) -> Unit,
        callbackParam: (param: MSTGetInquiryParam) -> Unit
    ) {
        this.param = param
        val changeScheduleBottomSheet = MSTInquiryBottomSheet(
            MSTInquiryBottomSheet.MSTInquiryBottomSheetUI(
                MFDTextUI(
                    text = t("change_schedule_title"),
                    color = MFDColor.GRAY_TITLE.color()
                )
            )
        )
        callbackBottomSheet.invoke(changeScheduleBottomSheet)
        // The inquiry param reuses the caller's travelType with false as its second argument.
        callbackParam.invoke(MSTGetInquiryParam(param.travelType, false))

    }

    /**
     * The result data becomes the lambda's receiver; when isSuccess is false the callback is not
     * called at all.
     */
    suspend fun getOperationalArea(callbackResult : Any?.() -> Unit) = getOperationalAreaUseCase.invoke().run {
        if (isSuccess) callbackResult.invoke(data)
    }

    suspend fun getServiceTypeInfo(callbackResult : Any?.() -> Unit) = getServiceTypeInfoUseCase.invoke().run {
        if (isSuccess) callbackResult.invoke(data)
    }

    //Ui
    suspend fun onClickApplyButton(callbackParam: (SchedulePageParam) -> Unit) {
        // The use case's return value is not inspected; the callback runs once the call returns.
        applyScheduleFiltersUseCase.invoke()
        callbackParam.invoke(SchedulePageParam(param.travelType))
    }

    suspend fun onBottomSheetCancelled() {
        // Suspends the caller for one second and does nothing else.
        delay(1000)
    }

}
