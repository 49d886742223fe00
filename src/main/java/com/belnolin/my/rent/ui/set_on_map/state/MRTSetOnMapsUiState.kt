/*
 * Immutable snapshot of the set-on-map screen; its defaults describe an idle screen with no place,
 * position or error and empty text fields.
 */
package com.belnolin.my.rent.ui.set_on_map.state

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData

data class MRTSetOnMapsUiState(
    val isLoading: Boolean = false,
    val mplData: MPLData? = null,
    val selectedSubplaceId: String? = null,
    val notesForDriver: String = "",
    val flightNumber: String = "",
    val centerPosition: MPLCoordinate? = null,
    val currentLocation: MPLCoordinate? = null,
    val errorMessage: String? = null,
    val shouldResetZoom: Boolean = false,
) {
    /**
     * Computed on each read but uses no field, so it is always true.
     */
    val canConfirm: Boolean
        get() = true
}
