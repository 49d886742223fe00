/*
 * Groups the account SDK's feature objects, exposing the favorite-place feature.
 */
package com.belnolin.my.sdk.account

import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.account.utils.component.MACBaseFeature

object MACFeature : MACBaseFeature() {

    val favoritePlace = MACFavoritePlaceFeature
}
