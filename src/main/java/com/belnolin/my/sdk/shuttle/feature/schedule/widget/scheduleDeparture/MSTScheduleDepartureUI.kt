/*
 * Bundles an image and six text elements for one schedule departure entry, as an MFDViewUI
 * subtype.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleDeparture

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations build on the constructor properties, so every property type must itself support
 * Parcelable writing and kotlinx serialization.
 */
@Parcelize
@Serializable
data class MSTScheduleDepartureUI(
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val desc: MFDTextUI,
    val link: MFDTextUI,
    val price: MFDTextUI,
    val seat: MFDTextUI,
    val unit: MFDTextUI
) : MFDViewUI()
