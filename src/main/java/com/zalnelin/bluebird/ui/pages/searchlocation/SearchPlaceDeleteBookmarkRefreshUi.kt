/*
 * Turns the fragment's search-UI refresh into a one-argument function that hands each MPLFavorite
 * straight through.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite

internal class SearchPlaceDeleteBookmarkRefreshUi(private val fragment: SearchLocationFragment) :
    (MPLFavorite) -> Unit {
    override fun invoke(refresh: MPLFavorite) = fragment.refreshSearchUI(refresh)
}
