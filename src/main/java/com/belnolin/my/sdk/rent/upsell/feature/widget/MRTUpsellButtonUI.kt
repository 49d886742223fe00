/*
 * Button label plus ButtonWidgetPreset style; the mapper uses OUTLINE for one button and PRIMARY
 * for the other.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellButtonUI(
    val title: String,
    val preset: ButtonWidgetPreset
) : MRTWidgetUI
