package com.belnolin.my.sdk.rent.operational_area.domain.model

import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextStyle
import kotlinx.parcelize.Parcelize

/**
 * * @Description: The model for a styled span of [MRTText]
 */
@Parcelize
data class MRTTextSpan(
    val text: String,
    val style: MRTTextStyle,
    val color: String,
    val navigation: MRTNavigation,
) : Parcelable
