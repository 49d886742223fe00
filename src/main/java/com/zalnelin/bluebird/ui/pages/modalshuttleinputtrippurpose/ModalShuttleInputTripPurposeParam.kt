/*
 * Carries the text, title, button label, hint and validation limits a caller passes to the
 * trip-purpose input page, plus a result callback.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalShuttleInputTripPurposeParam(
    val title: String,
    val value: String,
    val isRequired: Boolean = false,
    val buttonText: String = "",
    val minChar: Int = 0,
    val hint: String = ""
) : Parcelable {
    /**
     * Because it is declared outside the constructor, onResult is left out of equals, hashCode and
     * the parcelized form.
     */
    var onResult : (value: String) -> Unit = {}
}
