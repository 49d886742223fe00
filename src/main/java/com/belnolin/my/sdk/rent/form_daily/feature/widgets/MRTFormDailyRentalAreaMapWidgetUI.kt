/*
 * Parcelable display content for the rental area map widget: title, map image string, a details
 * label and legend entries.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import kotlinx.parcelize.Parcelize

/**
 * Widget UI for Rental Area Map
 */
@Parcelize
data class MRTFormDailyRentalAreaMapWidgetUI(
    val title: String,
    val mapImage: String,
    val seeDetailsLabel: String,
    val legends: List<MRTFormDailyAreaLegend>
) : MRTWidgetUI {
    companion object
}
