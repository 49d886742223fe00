/*
 * Carries the place being saved with its editable tag, new-place flag and driver note, as a
 * Parcelable navigation argument.
 */
package com.zalnelin.bluebird.ui.pages.modaladdsavedlocation

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalAddSavedLocationParam(
    val placeModel: MPLData,
    var tag: String? = "",
    var isNew: Boolean? = false,
    var noteToDriver : String? = ""
) : Parcelable {
    /**
     * Declared outside the constructor, so parcelling drops this callback and a restored instance
     * holds an empty lambda.
     */
    var onSuccess: (MPLFavorite) -> Unit = {}
}
