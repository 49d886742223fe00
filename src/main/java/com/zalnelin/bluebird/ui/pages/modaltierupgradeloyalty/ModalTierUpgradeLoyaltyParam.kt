/*
 * Parcelable argument for the tier-upgrade modal; only id is parceled, and the button callback is
 * kept out of the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalTierUpgradeLoyaltyParam(
    val id: Long = 0
): Parcelable {
    @IgnoredOnParcel
    var onButtonClicked: () -> Unit = {}
}
