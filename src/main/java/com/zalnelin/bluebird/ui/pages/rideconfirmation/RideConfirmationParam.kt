/*
 * Parcelable ride-confirmation parameters; onBackPressed is not parcelled, so a copy restored from
 * a Bundle gets the empty default.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideConfirmationParam(
    val isReorder: Boolean = false,
    val isFromFavourite: Boolean = false,
    val from: String = ""
) : Parcelable {
    @IgnoredOnParcel
    var onBackPressed: () -> Unit = {}
}
