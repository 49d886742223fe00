/*
 * Holds the modal's title, optional description and search hint, the items and the preselected id,
 * along with a selection callback. Parcelize makes these fields parcelable so they can travel in
 * fragment arguments.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileadditional

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalProfileAdditionalParam(
        var title: String,
        var desc: String = "",
        var searchHint: String = "",
        var itemList: List<AdditionalData>,
        var selectedId: Int = -1
) : Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt from a parcel gets the empty default callback.
     */
    @IgnoredOnParcel
    var onSelectedItem: (AdditionalData) -> Unit = { _ -> }

}
