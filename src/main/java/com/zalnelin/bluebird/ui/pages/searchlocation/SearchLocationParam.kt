/*
 * Holds the options for opening the search-location screen as a Parcelable for a navigation
 * Bundle; the defaults give an unfocused open from the ride home destination.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import android.os.Parcelable
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchLocationParam(
        val category: CategoryEnum,
        val isFocusedOnPickup: Boolean = false,
        val isEmptyLastUsed: Boolean = false,
        val from: Int = R.id.rideHomeFragment,
        val isInsideBottomSheet: Boolean = false,
        val isFromRideDistance: Boolean = false
) : Parcelable {
    /**
     * These callbacks are left out of the parcel, so a copy restored from a Bundle has empty no-op
     * lambdas until they are set again.
     */
    @IgnoredOnParcel
    var onResult: () -> Unit = {}
    @IgnoredOnParcel
    var onBackPressed: () -> Unit = {}
    @IgnoredOnParcel
    var onAction: () -> Unit = {}
    @IgnoredOnParcel
    var onOpenSavedLocationList: () -> Unit = {}
    @IgnoredOnParcel
    var onExpandBottomSheet: () -> Unit = {}
}
