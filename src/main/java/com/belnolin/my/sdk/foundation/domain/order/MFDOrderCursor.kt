/*
 * Carries two mutable cursor strings, serializable with kotlinx.serialization (the legacy one
 * keyed legacy_cursor) and parcelable for Android.
 */
package com.belnolin.my.sdk.foundation.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDOrderCursor(
    @SerialName("legacy_cursor")
    var legacyCursor: String = "",
    var cursor: String = ""
) : Parcelable
