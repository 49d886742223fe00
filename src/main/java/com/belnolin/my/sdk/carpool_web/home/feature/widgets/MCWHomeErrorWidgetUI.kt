/*
 * Display text for the error widget. backButtonText defaults to null, and showNetworkError passes
 * null through when its caller gives no value.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.widgets

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.carpool_web.common.feature.widgets.MCWWidgetUI

@Keep
@Stable
@Parcelize
data class MCWHomeErrorWidgetUI(
    val errorIcon: String,
    val title: String,
    val message: String,
    val retryButtonText: String,
    val backButtonText: String? = null
) : MCWWidgetUI
