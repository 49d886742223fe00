/*
 * Loading shimmer widget that, unlike the error widget, carries only a ui part and no data part.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.widgets

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.carpool_web.common.feature.widgets.MCWBaseWidget

@Parcelize
@Stable
data class MCWHomeShimmerWidget(
    override val ui: MCWHomeShimmerWidgetUI
) : MCWBaseWidget<MCWHomeShimmerWidgetUI>()
