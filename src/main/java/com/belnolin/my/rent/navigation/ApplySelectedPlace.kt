/*
 * Passes a place chosen on another screen to the fleet list view model as the selected area, then
 * removes it from saved state; nothing happens while no place is present.
 */
package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

internal fun applySelectedPlace(
    selectedPlace: State<MRTPlace?>,
    fleetListViewModel: MRTFleetListViewModel,
    entry: NavBackStackEntry
) {
    selectedPlace.value?.let { place ->
        fleetListViewModel.onAreaSelected(place)
        entry.savedStateHandle.remove<Any>("selected_place")
    }
}
