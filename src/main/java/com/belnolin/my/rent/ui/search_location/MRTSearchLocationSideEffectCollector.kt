/*
 * Turns each side effect from the search location screen into a UI action. A selected place goes
 * to its callback, and a set-on-map request goes to the navigation callback. An
 * outside-operational-area request is stored in shared Compose state for the screen to show as a
 * sheet. NavigateBack, NavigateContinue and ShowPreorderSessionExpiredSheet all make the same back
 * call, passing the place type fixed at construction rather than anything carried by the effect.
 */
package com.belnolin.my.rent.ui.search_location

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationSideEffect
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * The MutableState is shared with the screen, so writing a request here makes Compose recompose
 * whatever reads it.
 */
internal class MRTSearchLocationSideEffectCollector(
    private val onLocationSelected: (MRTPlace) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onNavigateBack: (MPLPlaceType) -> Unit,
    private val placeType: MPLPlaceType,
    private val onNavigateToSetOnMap: (MRTPlacePickerPageRequest) -> Unit,
    private val outsideOperationalAreaRequest: MutableState<MRTDialogSheetRequest?>,
) : FlowCollector<MRTSearchLocationSideEffect> {
    /**
     * Flow collection calls emit once per effect, in order, and every branch is a plain call or
     * assignment, so each effect is handled before the next arrives.
     */
    override suspend fun emit(effect: MRTSearchLocationSideEffect) {
        when (effect) {
            is MRTSearchLocationSideEffect.LocationSelected -> onLocationSelected(effect.place)

            is MRTSearchLocationSideEffect.NavigateBack -> onNavigateBack(placeType)

            is MRTSearchLocationSideEffect.NavigateContinue -> onNavigateBack(placeType)

            is MRTSearchLocationSideEffect.NavigateToSetOnMap -> onNavigateToSetOnMap(effect.request)

            is MRTSearchLocationSideEffect.ShowOutsideOperationalAreaSheet ->
                outsideOperationalAreaRequest.value = effect.request

            is MRTSearchLocationSideEffect.ShowPreorderSessionExpiredSheet -> onNavigateBack(placeType)
        }
    }
}
