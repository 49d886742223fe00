package com.belnolin.my.sdk.rent.operational_area.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * * @Description: The model for spanned text
 */
@Parcelize
data class MRTText(
    val text: String,
    val span: List<MRTTextSpan>,
) : Parcelable
