/*
 * Carries a Long id, defaulting to 0, as a Parcelable argument; onButtonClicked is left out of the
 * parcel.
 */
package com.zalnelin.bluebird.ui.pages.unverifiedemail

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnverifiedEmailParam(
        val id: Long = 0L
) : Parcelable {
        @IgnoredOnParcel
        val onButtonClicked: () -> Unit = {}
}
