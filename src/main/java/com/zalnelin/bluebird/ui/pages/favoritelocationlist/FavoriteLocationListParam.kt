/*
 * Carries the origin destination id, a read-only flag and a result callback for the favorite
 * location list.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationlist

import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteLocationListParam(
    val from: Int = R.id.searchLocationFragment,
    val isReadOnly: Boolean = false,
) : Parcelable {
    var onResult: ((MACFavoritePlace) -> Unit) = {}
}
