/*
 * Header state with only a placeholder string; the mapper always uses its default.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellHeaderData(
    val placeholder: String = ""
) : MRTWidgetData
