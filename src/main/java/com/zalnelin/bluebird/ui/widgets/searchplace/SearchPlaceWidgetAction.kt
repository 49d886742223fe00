/*
 * Callbacks that the search widget forwards to its host: bookmark a place, remove a bookmark by
 * favorite and name, and select a place with its MPLPlaceType.
 */
package com.zalnelin.bluebird.ui.widgets.searchplace

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

interface SearchPlaceWidgetAction {
    fun onSearchPlaceBookmarked(data: MPLData)

    fun onSearchPlaceDeleteBookmark(data: MPLFavorite, name: String)

    fun onSearchPlaceSelected(
        type: MPLPlaceType,
        data: MPLData
    )
}
