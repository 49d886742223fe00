/*
 * Parcelable data state for the rental area map widget, holding only a visibility flag.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

/**
 * Widget data for Rental Area Map
 */
@Parcelize
data class MRTFormDailyRentalAreaMapWidgetData(
    val isVisible: Boolean
) : MRTWidgetData {
    companion object
}
