/*
 * Parcelable argument holding an id and a dialog-mode flag; onButtonClicked stays out of the
 * parcel.
 */
package com.zalnelin.bluebird.ui.pages.myreferralused

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyReferralUsedParam (
    val id: Long = 0,
    val isDialogMode: Boolean = false
): Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
