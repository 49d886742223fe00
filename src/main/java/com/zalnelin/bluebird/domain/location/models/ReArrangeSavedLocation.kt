/*
 * Holds a favorite place and whether to show a divider with it; Parcelable for Android bundles,
 * with snake_case keys for Gson.
 */
package com.zalnelin.bluebird.domain.location.models

import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReArrangeSavedLocation(
    @SerializedName("is_show_divider")
    val isShowDivider: Boolean?,
    @SerializedName("favorite_place")
    val favoritePlace: MACFavoritePlace?,
) : Parcelable
