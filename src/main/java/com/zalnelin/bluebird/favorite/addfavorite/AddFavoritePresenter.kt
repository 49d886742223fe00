/*
 * Sends a new favourite place to MACFavoritePlaceFeature and hands the saved place back to the
 * add-favourite screen. The request runs in the presenter's scope. On success the returned place
 * is turned into a BookingLocation for the view, and any failure goes to the view's onError.
 */
package com.zalnelin.bluebird.favorite.addfavorite

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.favorite.FavoritePlaces.favoritePlace
import com.zalnelin.bluebird.favorite.FavoritePlaces.toBookingLocation
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Saves a new favourite among the rider's favourite places. */
class AddFavoritePresenter @Inject constructor(
    private val view: AddFavoriteContract.AddFavoriteView,
) : ScopedPresenter() {

    fun addFavorite(isFavorite: Boolean, placeId: String?, icon: String?, latitude: Double, longitude: Double,
                    address: String?, note: String?, name: String?, position: Int) {
        val place = favoritePlace("", placeId, icon, latitude, longitude, address, note, name)
        scope.launch {
            // A null name goes into the request as an empty string, while the place built above
            // keeps the name as it was passed.
            MACFavoritePlaceFeature.add(MACAddFavoritePlace(name.orEmpty(), place),
                onSuccess = { view.onFavoriteSaved(it.result.toBookingLocation()) },
                onError = view::onError)
        }
    }
}
