/*
 * Pairs the selector's UI content with its data state; both generic arguments of MRTWidget name
 * these concrete classes, so ui and data are typed precisely.
 */
package com.belnolin.my.sdk.rent.form_daily.feature.widgets

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

/**
 * Widget for selecting rental areas.
 */
@Parcelize
data class MRTFormDailyRentalAreaSelectorWidget(
    override val ui: MRTFormDailyRentalAreaSelectorWidgetUI,
    override val data: MRTFormDailyRentalAreaSelectorWidgetData
) : MRTWidget<MRTFormDailyRentalAreaSelectorWidgetUI, MRTFormDailyRentalAreaSelectorWidgetData>() {
    /**
     * Empty companion object, giving a receiver for companion extensions.
     */
    companion object
}
