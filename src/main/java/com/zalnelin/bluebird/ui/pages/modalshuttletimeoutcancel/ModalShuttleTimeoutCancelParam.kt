package com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only id is parcelled, with a default of 0; equals and hashCode compare id alone.
 */
@Parcelize
data class ModalShuttleTimeoutCancelParam(
    val id: Long = 0
) : Parcelable {
    // Not part of the parcel; always a no-op after restoring.
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
