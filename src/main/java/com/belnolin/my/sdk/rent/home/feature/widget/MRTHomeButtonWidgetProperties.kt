/*
 * Parcelable widget data with one isEnabled flag, which defaults to false.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHomeButtonWidgetProperties(val isEnabled: Boolean = false) : MRTWidgetData
