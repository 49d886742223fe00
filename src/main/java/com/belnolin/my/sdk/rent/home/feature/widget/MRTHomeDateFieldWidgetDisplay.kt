/*
 * Parcelable display model holding a single field widget used by the date-field widget.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTHomeDateFieldWidgetDisplay(
    val field: MRTFieldWidget = MRTFieldWidget(
        MRTFieldWidgetUI(),
        MRTFieldWidgetData()
    )
) : MRTWidgetUI
