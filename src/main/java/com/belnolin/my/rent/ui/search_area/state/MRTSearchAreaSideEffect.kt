/*
 * One-off outcomes sent outward: leaving the screen, or handing back the chosen place.
 */
package com.belnolin.my.rent.ui.search_area.state

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

sealed class MRTSearchAreaSideEffect {
    object NavigateBack : MRTSearchAreaSideEffect()
    data class LocationSelected(val place: MRTPlace) : MRTSearchAreaSideEffect()
}
