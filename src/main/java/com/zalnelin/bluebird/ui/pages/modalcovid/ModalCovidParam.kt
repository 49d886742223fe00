/*
 * Parcelable modal argument with an id defaulting to 0; the callback is not parcelled and comes
 * back as a no-op.
 */
package com.zalnelin.bluebird.ui.pages.modalcovid

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ModalCovidParam(
    val id: Long = 0L
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
