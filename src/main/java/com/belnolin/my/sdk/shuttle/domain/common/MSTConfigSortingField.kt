/*
 * Holds a mutable key string and title string that can be serialized with kotlinx.serialization
 * and passed through Android parcels.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTConfigSortingField(
    var key: String,
    var title: String
) : Parcelable
