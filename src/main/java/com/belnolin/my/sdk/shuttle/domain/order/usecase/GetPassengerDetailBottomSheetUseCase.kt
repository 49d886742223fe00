/*
 * Builds passenger detail bottom sheet content by passing the summary data and a single-passenger
 * flag to the transform.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

internal class GetPassengerDetailBottomSheetUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val transformPassengerDetailUseCase: TransformPassengerDetailUseCase,
) : MSTBaseUseCase() {
    suspend operator fun invoke(
        data: MSTSummaryPassengerData
    ) = transformPassengerDetailUseCase.invoke(data, getSessionUseCase.invoke().totalPassenger == 1)
}
