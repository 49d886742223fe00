/*
 * Parcelable, serializable pair of a nullable Int key and a nullable String value.
 */
package com.belnolin.my.sdk.foundation.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class KeyValueEntity(
    var key: Int? = null,
    var value: String? = null
) : Parcelable
