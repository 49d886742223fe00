/*
 * Carries one domicile record between Android components as a Parcelable and to or from JSON.
 */
package com.belnolin.my.sdk.foundation.data.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes.
 */
@Parcelize
@Serializable
data class DomicileEntity(
    var id: Int? = null,
    @SerialName("domicile_en") var domicileEn: String? = null,
    @SerialName("domicile_id") var domicileId: String? = null
) : Parcelable
