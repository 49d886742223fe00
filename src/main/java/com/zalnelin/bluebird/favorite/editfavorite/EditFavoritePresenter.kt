/*
 * Sends edits and deletions of a saved favourite place to MACFavoritePlaceFeature and reports back
 * to the edit screen. Each request runs in the presenter's scope. An update answers with the saved
 * place as a BookingLocation, or with onError. A delete answers with onUpdateSuccess(true), or
 * with onDeleteError.
 */
package com.zalnelin.bluebird.favorite.editfavorite

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.favorite.FavoritePlaces.favoritePlace
import com.zalnelin.bluebird.favorite.FavoritePlaces.toBookingLocation
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Changes or deletes one of the rider's favourite places. */
class EditFavoritePresenter @Inject constructor(
    private val view: EditFavoriteContract.EditFavoriteView,
) : ScopedPresenter() {

    fun updateFavorite(favoriteKey: String?, isFavorite: Boolean, placeId: String?, icon: String?, latitude: Double,
                       longitude: Double, address: String?, note: String?, name: String?, position: Int) {
        // The same id, with null turned into an empty string, goes both into the place and into
        // the update request, so both name the same favourite.
        val id = favoriteKey.orEmpty()
        val place = favoritePlace(id, placeId, icon, latitude, longitude, address, note, name)
        scope.launch {
            // A null name or icon goes out as an empty string, and position is passed through as
            // given.
            MACFavoritePlaceFeature.update(MACFavoritePlace(id, name.orEmpty(), position, icon.orEmpty(), place),
                onSuccess = { view.onFavoriteSaved(it.result.toBookingLocation()) },
                onError = view::onError)
        }
    }

    fun deleteFavorite(favoriteId: String?) {
        scope.launch {
            // A null id is still sent, as an empty string, rather than skipped.
            MACFavoritePlaceFeature.delete(favoriteId.orEmpty(),
                onSuccess = { view.onUpdateSuccess(true) },
                onError = view::onDeleteError)
        }
    }
}
