/*
 * Forwards each MPLFavorite to the fragment's search-place refresh, so an observer can take it as
 * a plain function.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite

internal class InitObserverRefreshSearchPlace(private val fragment: SearchLocationFragment) :
    (MPLFavorite) -> Unit {
    override fun invoke(refresh: MPLFavorite) = fragment.refreshSearchPlace(refresh)
}
