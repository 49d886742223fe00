/*
 * Serializable, parcelable occupation entry with a numeric id and the JSON fields occupation_en
 * and occupation_id. Every field is optional and null by default.
 */
package com.belnolin.my.sdk.foundation.data.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OccupationEntity(
    var id: Int? = null,
    @SerialName("occupation_en") var occupationEn: String? = null,
    @SerialName("occupation_id") var occupationId: String? = null
) : Parcelable
