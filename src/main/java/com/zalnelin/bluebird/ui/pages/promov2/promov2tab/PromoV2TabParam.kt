/*
 * Parcelable promo tab parameter; only the id, default 0, crosses the bundle, so the click
 * callback reverts to an empty lambda after unparcelling.
 */
package com.zalnelin.bluebird.ui.pages.promov2.promov2tab

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoV2TabParam(
    val id: Long = 0L
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
