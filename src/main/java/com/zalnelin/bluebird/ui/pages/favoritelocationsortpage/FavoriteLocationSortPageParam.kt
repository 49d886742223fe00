/*
 * Parcelable navigation parameter holding a location id, which defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationsortpage

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoriteLocationSortPageParam(
    val id: Long = 0L,
) : Parcelable {
    /**
     * This callback is excluded from the parcel, so an unparcelled copy holds the empty default.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = { }
}
