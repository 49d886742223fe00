package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

/**
 * Widget data for the rental area selector
 */
@Parcelize
data class MRTFormDailyRentalAreaSelectorWidgetData(
    val selectedDateTabIndex: Int,
    val isVisible: Boolean
) : MRTWidgetData {
    /**
     * The empty companion gives extension functions a receiver. It holds no state, so parcelling
     * is unchanged.
     */
    companion object
}
