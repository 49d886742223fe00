package com.zalnelin.bluebird.ui.pages.savedlocation

import android.os.Parcelable
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.zalnelin.bluebird.data.order.models.OrderDetail
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only id. The callbacks below are not parcelled and revert to no-ops after
 * restoration.
 */
@Parcelize
data class SavedLocationParam(
    val id: Long = 0
) : Parcelable {
    var onItemSelected: (MACFavoritePlace) -> Unit = {}
    var onBookmarkClicked: (OrderDetail) -> Unit = {}
    var onDeleteBookmarkClicked: (MACFavoritePlace) -> Unit = {}
    var onActionClicked: () -> Unit = {}
    var onBackPressed: () -> Unit = {}
}
