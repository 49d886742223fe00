/*
 * Defines a home-screen widget model with three text parts and an icon, which can be decoded from
 * JSON and passed between Android components as a Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so JSON decoding fails unless all four keys, including snake_case
 * "sub_title", are present.
 */
@Parcelize
@Serializable
data class MSTLastSearchUI(
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("sub_title")
    val subTitle: MFDTextUI,
    @SerialName("description")
    val description: MFDTextUI,
    @SerialName("icon")
    val icon: MFDImageUI
) : MFDViewUI()
