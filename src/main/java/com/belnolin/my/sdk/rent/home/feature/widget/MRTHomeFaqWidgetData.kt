/*
 * Parcelable FAQ widget data holding one url string, which has a default so no argument is needed.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHomeFaqWidgetData(
        val url: String = ""
) : MRTWidgetData
