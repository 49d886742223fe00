/*
 * Bundles pick-up, optional drop-off and optional driver notes into a parcelable route preview
 * argument.
 */
package com.zalnelin.bluebird.ui.pages.routepreview

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoutePreviewParam(
    val pickUp: MPLData,
    val dropOff: MPLData?,
    val notesToDriver: String?
) : Parcelable {

    /**
     * Not parcelled, so an unparcelled copy gets this no-op default.
     */
    @IgnoredOnParcel
    var onResult: (String) -> Unit = { }
}
