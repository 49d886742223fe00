package com.belnolin.my.sdk.foundation.feature.common.widget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Radio button option.
 *
 * @property text Radio text.
 * @property checked Checked status.
 * @property data Local Reference.
 */
@Parcelize
@Serializable
data class MFDRadioButtonUI(
    var text: MFDTextUI = MFDTextUI(""),
    @SerialName(value = "value") var checked: Boolean,
    var data: String
) : MFDViewUI()
