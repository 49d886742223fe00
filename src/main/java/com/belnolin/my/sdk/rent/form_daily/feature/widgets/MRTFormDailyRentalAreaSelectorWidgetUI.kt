/*
 * Parcelable display content for the rental area selector: icon and text strings plus lists of
 * date tabs and package items.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import kotlinx.parcelize.Parcelize

/**
 * Widget UI for the rental area selector
 */
@Parcelize
data class MRTFormDailyRentalAreaSelectorWidgetUI(
    val icon: String,
    val title: String,
    val description: String,
    val dateTabs: List<MRTFormDailyDateTab>,
    val packages: List<MRTFormDailyPackageItem>
) : MRTWidgetUI {
    companion object
}
