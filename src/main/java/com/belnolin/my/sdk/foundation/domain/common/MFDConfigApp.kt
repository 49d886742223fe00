/*
 * Holds app configuration decoded from snake_case JSON keys via kotlinx.serialization, with a
 * nested maintenance-mode block, and is Parcelable so it can travel between Android components.
 */
package com.belnolin.my.sdk.foundation.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of these keys is missing.
 */
@Parcelize
@Serializable
data class MFDConfigApp(
    @SerialName("is_force_update") val isForceUpdate: Boolean,
    @SerialName("is_recommended_update") val isRecommendedUpdate: Boolean,
    @SerialName("maintenance_mode") val maintenanceMode: MaintenanceMode,
    @SerialName("marketplace_url") val marketplaceUrl: String
) : Parcelable {

    /**
     * The start and end values stay raw strings; nothing here parses them or compares them with
     * each other.
     */
    @Parcelize
    @Serializable
    data class MaintenanceMode(
        @SerialName("is_active") val isActive: Boolean,
        @SerialName("start") val start: String,
        @SerialName("end") val end: String,
        @SerialName("message") val message: String,
        @SerialName("image_url") val imageUrl: String
    ) : Parcelable
}
