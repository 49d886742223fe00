/*
 * Wraps one checkbox model as a view UI model that can be parcelled and serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCheckBoxUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In serialized form the checkbox uses the key "checkbox", not the property name checkBox.
 */
@Parcelize
@Serializable
data class MSTFilterShelterUI(
    @SerialName("checkbox")
    val checkBox: MFDCheckBoxUI
): MFDViewUI()
