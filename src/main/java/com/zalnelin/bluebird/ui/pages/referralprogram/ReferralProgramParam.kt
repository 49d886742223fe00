/*
 * Carries the referral program screen's id, defaulting to 0, as a Parcelable argument.
 */
package com.zalnelin.bluebird.ui.pages.referralprogram

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralProgramParam(
        val id: Long = 0
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and the parcel.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {

    }
}
