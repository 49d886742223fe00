/*
 * Carries one hobby record between Android components as a Parcelable and to or from JSON.
 */
package com.belnolin.my.sdk.foundation.data.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent JSON keys decode as null.
 */
@Parcelize
@Serializable
data class HobbyEntity(
    var id: Int? = null,
    @SerialName("hobby_en") var hobbyEn: String? = null,
    @SerialName("hobby_id") var hobbyId: String? = null
) : Parcelable
