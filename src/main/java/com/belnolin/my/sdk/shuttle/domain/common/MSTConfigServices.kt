/*
 * Describes one service, mapping snake_case JSON keys to fields, and checks whether a selected
 * service type matches its own.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTConfigServices(
    var areas: List<String>,
    @SerialName("icon_url")
    var iconUrl: String,
    var name: String,
    @SerialName("service_type")
    var serviceType: String,
    @SerialName("webview_url")
    var webViewUrl: String
) : Parcelable {
    /** Compares service types case-insensitively, ignoring any "all" part. */
    fun isSame(selectedServiceType: String?): Boolean {
        // Only lowercase "all" is stripped before the case-insensitive compare, so "bus_all"
        // matches "BUS_"; null becomes empty and matches only a type that strips to empty.
        return serviceType.replace("all", "").equals(
            ( selectedServiceType ?: "").replace("all", ""), true
        )
    }
}
