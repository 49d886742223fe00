/*
 * Error widget pairing the display text in MCWHomeErrorWidgetUI with the code and message in
 * MCWHomeErrorWidgetData, as built by showError.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.widgets

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.carpool_web.common.feature.widgets.MCWWidget

@Parcelize
@Keep
@Stable
data class MCWHomeErrorWidget(
    override val ui: MCWHomeErrorWidgetUI,
    override val data: MCWHomeErrorWidgetData
)  : MCWWidget<MCWHomeErrorWidgetUI, MCWHomeErrorWidgetData>()
