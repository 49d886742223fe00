/*
 * Carries a saved location's fields to the set-on-map page; @Parcelize parcels the constructor
 * properties, whose defaults describe a new, empty entry.
 */
package com.zalnelin.bluebird.ui.pages.setonmapsavedlocation

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.utils.constant.type.SavedListEnum
import kotlinx.parcelize.Parcelize

/**
 * Since onResult lives in the body, copy() gives the new instance the empty default callback, not
 * the original one.
 */
@Parcelize
data class SetOnMapSavedLocationParam (
    val type: SavedListEnum = SavedListEnum.NEW,
    var id: String? = "",
    var bookmark: Boolean? = false,
    var displayAddress: String? = "",
    var icon: String? = "",
    var latLng: LatLng? = null,
    var name: String? = "",
    var noteToDriver: String? = "",
    var tag: String? = "",
    var position: Int? = 0,
    var color: String? = "",
    var showPinPointOnMap: Boolean? = false
): Parcelable {
    // Result callback; not part of equality and not written to the parcel.
    var onResult: (returnedValue: SetOnMapSavedLocationParam) -> Unit = {}
}
