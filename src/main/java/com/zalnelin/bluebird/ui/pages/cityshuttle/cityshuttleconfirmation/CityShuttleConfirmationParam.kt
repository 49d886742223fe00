package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Carries a shuttle id; only id is parcelled, so a restored copy's callback is the empty default.
 */
@Parcelize
data class CityShuttleConfirmationParam(val id: Long = 0L) : Parcelable {

    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
