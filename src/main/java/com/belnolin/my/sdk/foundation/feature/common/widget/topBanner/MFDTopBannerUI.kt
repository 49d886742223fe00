/*
 * Describes a top banner's look as an icon image and a title text, under the JSON keys "icon" and
 * "title"; as a parcelable MFDViewUI subtype, it can be used wherever an MFDViewUI is expected.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.topBanner

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDTopBannerUI(
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("title")
    val title: MFDTextUI
) : MFDViewUI()
