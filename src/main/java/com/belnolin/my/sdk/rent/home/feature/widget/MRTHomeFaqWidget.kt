/*
 * Parcelable FAQ widget that pairs a display object with a data object, which become the two type
 * arguments of MRTWidget; the empty companion object allows companion extensions.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHomeFaqWidget(
        override val ui: MRTHomeFaqWidgetUI,
        override val data: MRTHomeFaqWidgetData
) : MRTWidget<MRTHomeFaqWidgetUI, MRTHomeFaqWidgetData>() {

    companion object

}
