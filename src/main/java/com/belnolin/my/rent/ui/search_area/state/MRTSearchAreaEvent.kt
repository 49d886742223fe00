/*
 * A closed set of inputs the search-area screen can raise, from picking an area item to editing or
 * clearing the query.
 */
package com.belnolin.my.rent.ui.search_area.state

import com.belnolin.my.sdk.rent.search_area.feature.widget.MRTSearchAreaItemWidget

sealed class MRTSearchAreaEvent {
    data class SelectLocation(val item: MRTSearchAreaItemWidget) : MRTSearchAreaEvent()
    object RefreshData : MRTSearchAreaEvent()
    object NavigateBack : MRTSearchAreaEvent()
    data class UpdateSearchQuery(val query: String) : MRTSearchAreaEvent()
    object ClearSearch : MRTSearchAreaEvent()
}
