/*
 * Parcelable argument holding a single id (default 0); its callback field is not parceled.
 */
package com.zalnelin.bluebird.ui.pages.claimpointscan

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimPointScanParam(
    val id: Long = 0L
) : Parcelable {

    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
