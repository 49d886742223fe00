package com.zalnelin.bluebird.ui.pages.modalewalletnodestination

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only placeholder is written to the parcel, so it is the only field that survives restoration.
 */
@Parcelize
data class ModalEwalletNoDestinationParam(
    val placeholder: String = ""
) : Parcelable {
    // Callbacks are not parcelled; they reset to no-ops after restoration
    @IgnoredOnParcel
    var onAddDestination: () -> Unit = {}

    @IgnoredOnParcel
    var onChangePayment: () -> Unit = {}
}
