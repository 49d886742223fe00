/*
 * Assembles the summary services widget for the current session. It reads the session, fetches a
 * schedule detail for each trip, and hands the details together with the session to a transform
 * use case. Trips whose detail fetch fails are dropped, and the function returns only success
 * flows.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleDetailDataUseCase

class GetSummaryServicesUseCase constructor(
    val getSessionUseCase: GetSessionUseCase,
    val getScheduleDetail: GetScheduleDetailDataUseCase,
    val transformUseCase: TransformSummaryServicesUseCase
) : MFDBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTSummaryServicesWidget> {
        val sessionSync = getSessionUseCase.invoke()

        // mapNotNull keeps the trip order but skips each failed fetch and any success with null
        // data. For example, three trips with the second failing yield two details.
        val scheduleDetail: List<MSTScheduleDetail> = sessionSync.trip.mapNotNull {
            // Trips are fetched one after another, each with its own serviceId and
            // reschedulePrice.
            val scheduleDetailFlow = getScheduleDetail.invoke(it.serviceId, it.reschedulePrice)
            when {
                scheduleDetailFlow.isSuccess -> {
                    scheduleDetailFlow.data
                }
                else -> null
            }
        }

        // The whole session is passed along, so the transform still sees every trip even when some
        // details are missing.
        val summaryServices = transformUseCase.invoke(scheduleDetail, sessionSync)
        return MFDFlow.success(summaryServices)
    }

}
