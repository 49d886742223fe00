/*
 * Button state; a button starts enabled unless built with isEnabled set to false.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellButtonData(
    val isEnabled: Boolean = true
) : MRTWidgetData
