/*
 * Forwards each list of MACFavoritePlace values to the fragment's updateSavedLocation, adapting
 * that method to a function type.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace

class SavedLocationUpdater(private val fragment: RideHomeFragment) : (List<MACFavoritePlace>) -> Unit {
    override fun invoke(places: List<MACFavoritePlace>) {
        fragment.updateSavedLocation(places)
    }
}
