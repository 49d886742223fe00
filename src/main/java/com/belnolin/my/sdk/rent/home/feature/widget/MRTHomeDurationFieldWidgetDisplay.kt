/*
 * Parcelable display model holding a single field widget used by the duration-field widget.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHomeDurationFieldWidgetDisplay(
    val field: MRTFieldWidget = MRTFieldWidget(
        MRTFieldWidgetUI(),
        MRTFieldWidgetData()
    )
) : MRTWidgetUI
