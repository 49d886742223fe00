/*
 * Holds the error code and underlying message behind an error widget. Both default to empty
 * strings when not given.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.widgets

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.carpool_web.common.feature.widgets.MCWWidgetData

@Keep
@Stable
@Parcelize
data class MCWHomeErrorWidgetData(
    val errorCode: String = "",
    val originalErrorMessage: String = ""
) : MCWWidgetData
