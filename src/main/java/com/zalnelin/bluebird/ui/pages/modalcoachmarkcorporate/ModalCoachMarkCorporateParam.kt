/*
 * Holds the text, an optional image resource id and three click callbacks for a corporate coach
 * mark, and only the constructor values go into the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCoachMarkCorporateParam(
    val title: String = "",
    val description: String = "",
    val primaryButton: String = "",
    val secondaryButton: String = "",
    val image: Int? = null
) : Parcelable {
    /**
     * A copy rebuilt from a parcel gets the empty callback back.
     */
    @IgnoredOnParcel
    var onButtonClicked: () -> Unit = {}

    @IgnoredOnParcel
    var onButtonSecondaryClicked: () -> Unit = {}

    @IgnoredOnParcel
    var onButtonBackClicked: () -> Unit = {}

}
