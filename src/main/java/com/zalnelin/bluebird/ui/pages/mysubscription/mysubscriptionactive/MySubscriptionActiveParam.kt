/*
 * Parcelable parameter for the subscription-active page, set by default as opened from the
 * confirmation page. onButtonClicked is not parceled and is an empty lambda again after restore.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MySubscriptionActiveParam(
    val id: Long = 0,
    val isFromConfirmationPage: Boolean = true,
    val isFromPromoPage: Boolean = false,
    val multilineTitle: Boolean = false
): Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
