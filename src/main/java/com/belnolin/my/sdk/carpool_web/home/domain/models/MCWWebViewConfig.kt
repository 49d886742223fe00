/*
 * Parcelable holder for the web view's config values, with an empty companion object that serves
 * as a target for extension functions.
 */
package com.belnolin.my.sdk.carpool_web.home.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCWWebViewConfig(
    val url: String,
    val token: String,
    val email: String,
    val bbId: String,
    val timezone: String,
    val notificationPayload: String
) : Parcelable {
    companion object
}
