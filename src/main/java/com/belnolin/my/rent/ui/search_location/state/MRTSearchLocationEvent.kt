/*
 * Closed set of screen events: payload-free actions are singleton objects, while query edits and
 * item choices are data classes carrying their value.
 */
package com.belnolin.my.rent.ui.search_location.state

import com.belnolin.my.sdk.rent.search_location.feature.widget.MRTSearchLocationItemWidget

internal sealed class MRTSearchLocationEvent {
    data object BackClick : MRTSearchLocationEvent()
    data class SearchQueryChanged(val query: String) : MRTSearchLocationEvent()
    data object ClearSearch : MRTSearchLocationEvent()
    data object SetOnMapClick : MRTSearchLocationEvent()
    data class SelectLocation(val item: MRTSearchLocationItemWidget) : MRTSearchLocationEvent()
    data object ContinueClick : MRTSearchLocationEvent()

    /**
     * Carries no payload, so every refresh request compares equal to any other.
     */
    data object RefreshData : MRTSearchLocationEvent()
}
