/*
 * Defines the closed set of one-off events that the hourly form screen emits, for navigation or
 * for opening a web view or the platform fee info sheet; because the class is sealed, a `when`
 * over it can be exhaustive without an else branch.
 */
package com.belnolin.my.rent.ui.form_hourly.state

import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest

sealed class MRTFormHourlySideEffect {
    data object NavigateBack : MRTFormHourlySideEffect()
    data object NavigateToConfirmation : MRTFormHourlySideEffect()
    data object NavigateToRentHome : MRTFormHourlySideEffect()
    data object NavigateToHomePage : MRTFormHourlySideEffect()
    data object NavigateToSearchPickupLocation : MRTFormHourlySideEffect()
    data object NavigateToSearchDropoffLocation : MRTFormHourlySideEffect()
    /**
     * Carries everything the web view needs: the address to load, its title and the label for its
     * button.
     */
    data class OpenWebView(val url: String, val title: String, val buttonText: String) : MRTFormHourlySideEffect()
    data class OpenPlatformFeeInfoSheet(val request: MRTPlatformFeeInfoSheetRequest) : MRTFormHourlySideEffect()
}
