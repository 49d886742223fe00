package com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Only the texts are parcelled; the click callbacks are kept in memory only.
@Parcelize
data class ModalCoachMarkMySubscriptionParam (
    val description: String = "",
    val primaryButton: String = "",
    val secondaryButton: String = ""
) : Parcelable {

    /**
     * Body properties stay out of equals, hashCode and copy, so two params compare by text alone.
     */
    var onButtonClicked: () -> Unit = {}
    var onButtonBackClicked: () -> Unit = {}
}
