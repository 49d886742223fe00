package com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An id left unset is 0.
 */
@Parcelize
data class ModalOptionWebViewLoyaltyParam(
    val id: Long = 0
) : Parcelable {
    // Not parcelled; only the id survives a round trip through a Bundle
    var onItemClicked: (fileResourceName: String?) -> Unit = {}
}
