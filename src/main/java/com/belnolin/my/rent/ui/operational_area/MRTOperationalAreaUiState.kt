/*
 * Immutable screen state, replaced by a new copy on every change in the view model.
 */
package com.belnolin.my.rent.ui.operational_area

import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheet

data class MRTOperationalAreaUiState(
    val isBodyLoading: Boolean = false,
    val body: MRTOperationalAreaSheet? = null,
    val error: String? = null,
)
