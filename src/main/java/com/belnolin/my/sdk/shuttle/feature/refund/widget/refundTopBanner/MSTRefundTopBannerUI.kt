/*
 * Bundles a refund top banner's icon, title and description into one view model that can be read
 * from JSON by key and passed in an Android Parcel.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so decoding input that lacks any of these keys throws
 * rather than building a partial banner.
 */
@Parcelize
@Serializable
data class MSTRefundTopBannerUI(
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("description")
    val description: MFDTextUI,
) : MFDViewUI()
