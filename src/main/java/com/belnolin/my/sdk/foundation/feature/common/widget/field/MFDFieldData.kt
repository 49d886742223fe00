/*
 * Carries a field widget's data, just its id, as an MFDViewUI that can be parcelled and
 * serialized.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.field

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName keeps the key "id" even if the property is renamed.
 */
@Parcelize
@Serializable
data class MFDFieldData(
    @SerialName("id")
    val id: String
) : MFDViewUI()
