package com.belnolin.my.rent.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.belnolin.my.rent.ui.home.MRTHomeViewModel
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

/**
 * Handles the selected place stored in the saved state.
 *
 * This function reads the saved state value associated with
 * `selected_place` in the current [NavBackStackEntry].
 *
 * When a place is present:
 * - It is cast to [MRTPlace]
 * - The selected place is forwarded to the [MRTHomeViewModel]
 * - The saved state value is cleared
 *
 * @param selectedPlace Saved state value observed from the navigation backstack,
 * expected to contain an [MRTPlace] after place selection.
 * @param viewModel The home ViewModel that receives the selected area.
 * @param entry The current navigation backstack entry used to clear saved state.
 */
internal fun handleSelectedPlace(
    selectedPlace: State<Any?>,
    viewModel: MRTHomeViewModel,
    entry: NavBackStackEntry

) {
    // The nullable cast lets null through as "no selection". A non-null value of any other type
    // throws ClassCastException.
    val place = selectedPlace.value as MRTPlace?

    if (place != null) {
        // The place is forwarded before the key is removed. The key is cleared only after a place
        // was delivered, so a null value removes nothing.
        viewModel.onAreaSelected(place)
        // Clear the selected place so it is handled only once.
        entry.savedStateHandle.remove<Any>("selected_place")
    }
}
