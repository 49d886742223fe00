/*
 * Parcelable holder for the favorites, the tap callbacks and the origin page string, where the
 * defaults give an empty list and callbacks that do nothing.
 */
package com.zalnelin.bluebird.ui.widgets.favoritelistwidget

import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteListWidgetParam(
    val favorite: List<MACFavoritePlace> = emptyList(),
    var onItemClicked: (MACFavoritePlace) -> Unit = { },
    val onShowButtonClicked: () -> Unit = { },
    val fromPage: String = "",
) : Parcelable
