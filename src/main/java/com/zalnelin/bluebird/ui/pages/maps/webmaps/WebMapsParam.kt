/*
 * Parcelable id holder: only id is parcelled, so the callback comes back as an empty lambda after
 * restore.
 */
package com.zalnelin.bluebird.ui.pages.maps.webmaps

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebMapsParam(
    val id: Long = 0
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
