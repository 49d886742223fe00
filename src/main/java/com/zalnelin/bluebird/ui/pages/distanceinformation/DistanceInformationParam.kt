package com.zalnelin.bluebird.ui.pages.distanceinformation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Only the two flags are parcelled; the click callbacks stay in memory.
@Parcelize
data class DistanceInformationParam(
        val distanceWarning: Boolean = false,
        val distanceProhibition: Boolean = false,
) : Parcelable {
    /**
     * Defaults are no-ops, so a click does nothing when unset or after restoring from a parcel.
     */
    var onContinueOrderClicked: () -> Unit = {}
    var onPickupClicked: () -> Unit = {}
    var onDropOffClicked: () -> Unit = {}
}
