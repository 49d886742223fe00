/*
 * Adapts a HomeFragment into a callback that forwards a nullable list of MACFavoritePlace,
 * unchanged, to updateSavedLocation.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace

class HomeFragmentUpdateSavedLocation(private val receiver: HomeFragment) : Function1<List<MACFavoritePlace>?, Unit> {
    override fun invoke(p1: List<MACFavoritePlace>?) {
        receiver.updateSavedLocation(p1)
    }

}
