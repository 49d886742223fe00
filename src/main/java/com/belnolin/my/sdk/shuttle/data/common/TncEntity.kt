/*
 * Record of an id, name and url with mutable nullable fields defaulting to null, usable with
 * kotlinx serialization and Android parcels.
 */
package com.belnolin.my.sdk.shuttle.data.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TncEntity(
    var id: Int? = null,
    var name: String? = null,
    var url: String? = null
) : Parcelable
