/*
 * Parcelable button holding a title and an optional navigation target, defaulting to an empty
 * title and null.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTButton(
    val title: String = "",
    val navigation: MRTNavigation? = null,
) : Parcelable
