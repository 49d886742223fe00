/*
 * Produces the state of the passenger-detail bottom sheet and of its save button, and delivers
 * both through callbacks instead of return values. The bottom sheet is built by an injected use
 * case from the summary's passenger data. The save button is rebuilt from the typed name.
 */
package com.belnolin.my.sdk.shuttle.feature.passengerdetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetPassengerDetailBottomSheetUseCase
import com.belnolin.my.sdk.shuttle.feature.passengerdetail.bottomsheet.MSTPassengerDetailBottomSheet
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature
import org.koin.core.component.inject

internal object MSTPassengerDetailFeature : MSTBaseFeature() {

    /**
     * Koin's inject resolves this lazily on first access, so Koin must be started before
     * applyBottomSheet runs.
     */
    val getPassengerDetailBottomSheetUseCase: GetPassengerDetailBottomSheetUseCase by inject()

    suspend fun applyBottomSheet(
        passengerData: MSTSummaryPassengerData?,
        onBottomSheetState: (MSTPassengerDetailBottomSheet) -> Unit,
    ) {
        // The use case result goes straight to onBottomSheetState. With no passengerData there is
        // no sheet to build, so nothing is called.
        getPassengerDetailBottomSheetUseCase.invoke(passengerData ?: return)
            .run(onBottomSheetState)
    }

    suspend fun onTypingName(
        value: String,
        onUpdateSaveButton: (MFDButtonUI) -> Unit
    ) {
        onUpdateSaveButton(
            when (value.isBlank()) {
                true ->
                    MFDButtonUI.disabled(
                        t("bottomsheet_passenger_detail_save"),
                    )

                else ->
                    MFDButtonUI.primary(
                        t("bottomsheet_passenger_detail_save"),
                    )
            }
        )
    }
}
