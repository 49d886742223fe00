/*
 * Passes each list of MACFavoritePlace items, empty lists included, unchanged to the fragment's
 * saved-location update as a plain function.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace

internal class InitObserverSavedLocations(private val fragment: SearchLocationFragment) :
    (List<MACFavoritePlace>) -> Unit {
    override fun invoke(list: List<MACFavoritePlace>) = fragment.updateSavedLocation(list)
}
