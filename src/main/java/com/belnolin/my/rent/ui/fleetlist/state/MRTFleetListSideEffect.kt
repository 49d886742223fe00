/*
 * Defines the one-off events the fleet list screen emits, as a sealed set so a `when` over them
 * can cover every case without an else branch. Two navigation cases carry no data. The others wrap
 * the request or navigation object the target page or sheet is opened with, or a loading flag.
 */
package com.belnolin.my.rent.ui.fleetlist.state

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest

sealed class MRTFleetListSideEffect {
    data object NavigateToHomePage : MRTFleetListSideEffect()
    data object NavigateToRentHome : MRTFleetListSideEffect()
    data class OpenPickupTimePickerSheet(val request: MRTPickupTimePickerSheetRequest) : MRTFleetListSideEffect()
    data class NavigateToFormHourly(val request: MRTFormHourlyPageRequest) : MRTFleetListSideEffect()
    data class NavigateToFormDaily(val request: MRTFormDailyPageRequest) : MRTFleetListSideEffect()
    data class NavigateToSearchAreaPage(val request: MRTSearchAreaPageRequest) : MRTFleetListSideEffect()
    data class NavigateLearnMore(val navigation: MRTNavigation) : MRTFleetListSideEffect()
    /**
     * One event covers both directions: true shows the dialog and false hides it.
     */
    data class ShowLoadingDialog(val show: Boolean) : MRTFleetListSideEffect()
}
