/*
 * Parcelable screen argument carrying an id, 0 by default, and a click callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modaloperationarea

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalCityShuttleOperationAreaParam(
    val id: Long = 0
) : Parcelable {
    /**
     * Not written to the parcel, so a restored copy holds the default no-op.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
