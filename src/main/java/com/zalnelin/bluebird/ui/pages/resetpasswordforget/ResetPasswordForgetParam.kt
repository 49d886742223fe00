package com.zalnelin.bluebird.ui.pages.resetpasswordforget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the constructor property id is parcelled. It defaults to 0.
 */
@Parcelize
data class ResetPasswordForgetParam(
    val id: Long = 0
) : Parcelable {
    // Not parcelled; always a no-op after restoring from a Parcel
    val onButtonClicked: () -> Unit = {}
}
