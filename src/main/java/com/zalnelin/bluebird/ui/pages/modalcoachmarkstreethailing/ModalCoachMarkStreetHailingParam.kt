/*
 * Parcelable coach-mark data holding description and button text, plus two click callbacks that
 * are kept out of the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCoachMarkStreetHailingParam(
        val description: String = "",
        val primaryButton: String = ""
) : Parcelable {
    /**
     * Not parcelled, so a copy restored from a parcel gets the no-op default.
     */
    @IgnoredOnParcel
    var onButtonClicked: () -> Unit = {}

    @IgnoredOnParcel
    var onButtonBackClicked: () -> Unit = {}
}
