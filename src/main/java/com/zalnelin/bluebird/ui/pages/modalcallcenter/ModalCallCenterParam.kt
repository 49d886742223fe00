package com.zalnelin.bluebird.ui.pages.modalcallcenter

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the call-center sheet is opened with: the destination id of the screen that opens it, and
 * the callback told which option (WHATSAPP_SERVICE or CUSTOMER_SERVICE) was tapped. The callback
 * is not parcelled; after a restore it is a no-op.
 */
@Parcelize
data class ModalCallCenterParam(val from: Int = 0) : Parcelable {
    @IgnoredOnParcel
    var onButtonClicked: (String) -> Unit = {}
}
