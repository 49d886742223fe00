package com.zalnelin.bluebird.ui.pages.modalrearrangelocation

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Carries one id (0 when not given) as a Parcelable; equality and hashing use only that id,
 * because the callback lives outside the constructor.
 */
@Parcelize
data class ModalRearrangeLocationParam(
    val id: Long = 0
) : Parcelable {
    // Not parcelled; always a no-op callback
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
