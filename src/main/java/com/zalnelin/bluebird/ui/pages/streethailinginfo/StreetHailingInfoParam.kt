/*
 * Parcelable argument holding an id; the click callback is skipped when parceling and in equals.
 */
package com.zalnelin.bluebird.ui.pages.streethailinginfo

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreetHailingInfoParam(
    val id: Long = 0,
) : Parcelable {
   @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
