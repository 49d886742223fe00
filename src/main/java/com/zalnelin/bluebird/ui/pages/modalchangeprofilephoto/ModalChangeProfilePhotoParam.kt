/*
 * Holds the menu input. Only id and hasImageLoaded are parcelled, so a copy read back from a
 * Parcel has empty no-op callbacks.
 */
package com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalChangeProfilePhotoParam(
    val id : Long = 0,
    val hasImageLoaded : Boolean = false
) : Parcelable{
    @IgnoredOnParcel
    var onCameraClicked : () -> Unit = {}

    @IgnoredOnParcel
    var onGalleryClicked : () -> Unit = {}

    @IgnoredOnParcel
    var onDeleteClicked : () -> Unit = {}
}
