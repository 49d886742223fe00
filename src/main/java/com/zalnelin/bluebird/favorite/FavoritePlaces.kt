package com.zalnelin.bluebird.favorite

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.zalnelin.bluebird.model.location.BookingLocation

/** The rider's favourite places as the account keeps them and as the older screens show them. */
object FavoritePlaces {
    /** A favourite's place as the account's favourite places keep it. */
    fun favoritePlace(favoriteId: String, placeId: String?, icon: String?, latitude: Double, longitude: Double,
                               address: String?, note: String?, name: String?): MPLData = MPLData(
        id = placeId.orEmpty(),
        name = name.orEmpty(),
        coordinate = MPLCoordinate(latitude, longitude),
        address = address.orEmpty(),
        isSubplaceRequired = false,
        icon = icon.orEmpty(),
        subplaces = emptyList(),
        polygon = emptyList(),
        favorite = MPLFavorite(favoriteId, note),
    )

    /** A saved favourite as the older screens hand it back. */
    fun MACFavoritePlace.toBookingLocation(): BookingLocation {
        val place = takePlace()
        return BookingLocation(takeFavoriteName(), place.latitude(), place.longitude(), place.takeAddress()).also {
            it.placeId = place.id
            it.favoriteId = takeFavoriteId()
            it.favoriteKey = takeFavoriteId()
            it.customName = takeFavoriteName()
            it.icon = takeIcon()
            it.position = takePosition()
            it.noteToDriver = place.takeFavorite()?.driverNotes
        }
}
}
