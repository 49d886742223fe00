/*
 * Defines one-time navigation and sheet events for the daily rent form. Each case is either a
 * singleton object or a data class that carries what its destination needs.
 */
package com.belnolin.my.rent.ui.form_daily.state

import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest

sealed class MRTFormDailySideEffect {
    data object NavigateToRentHome : MRTFormDailySideEffect()
    data object NavigateToHomePage : MRTFormDailySideEffect()

    data object NavigateBack : MRTFormDailySideEffect()
    data class NavigateToAreaSimulator(val request: MRTAreaSimulatorPageRequest) :
        MRTFormDailySideEffect()

    data object NavigateToSearchPickupLocation : MRTFormDailySideEffect()

    data object NavigateToSearchDropoffLocation : MRTFormDailySideEffect()

    data object NavigateToConfirmation : MRTFormDailySideEffect()
    /**
     * The web view event carries the URL, plus the title and button text to show with it.
     */
    data class OpenWebView(
        val url: String,
        val title: String,
        val buttonText: String,
    ) : MRTFormDailySideEffect()
    /**
     * Carries the fee info request so the sheet opens with its content supplied by the event.
     */
    data class OpenPlatformFeeInfoSheet(val request: MRTPlatformFeeInfoSheetRequest) :
        MRTFormDailySideEffect()
}
