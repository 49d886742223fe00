/*
 * Routes each side effect emitted by the daily rental form's flow either to a host navigation
 * callback or into Compose state. Navigation effects call the matching lambda. Sheet and web view
 * effects first write their request into a shared MutableState holder and then set a visibility
 * flag that the observing composition reacts to. Pickup, dropoff and confirmation effects are
 * accepted but handled elsewhere.
 */
package com.belnolin.my.rent.ui.form_daily

import android.content.Context

import androidx.compose.runtime.MutableState

import com.belnolin.my.rent.common.navigation.WebViewRequestHolder
import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest

import kotlinx.coroutines.flow.FlowCollector

/**
 * The MutableState holders come from the caller, so writes made here are seen by whatever
 * composition reads them.
 */
internal class MRTFormDailySideEffectCollector(
    private val onBackClick: () -> Unit,
    private val onNavigateToAreaSimulator: (MRTAreaSimulatorPageRequest) -> Unit,
    private val onNavigateToRentHome: () -> Unit,
    private val onNavigateToHomePage: () -> Unit,
    private val context: Context,
    private val driverNotesRequest: MutableState<MRTDriverNotesSheetRequest?>,
    private val showDriverNotesSheet: MutableState<Boolean>,
    private val flightNumberRequest: MutableState<MRTFlightNumberSheetRequest?>,
    private val showFlightNumberSheet: MutableState<Boolean>,
    private val platformFeeInfoRequest: MutableState<MRTPlatformFeeInfoSheetRequest?>,
    private val showPlatformFeeInfoSheet: MutableState<Boolean>,
    private val webViewRequest: MutableState<MRTWebViewPageRequest?>,
    private val webViewButtonText: MutableState<String>,
    private val showWebViewSheet: MutableState<Boolean>
) : FlowCollector<MRTFormDailySideEffect> {

    override suspend fun emit(value: MRTFormDailySideEffect) {
        when (value) {
            is MRTFormDailySideEffect.NavigateBack -> onBackClick()

            is MRTFormDailySideEffect.NavigateToSearchPickupLocation,
            is MRTFormDailySideEffect.NavigateToSearchDropoffLocation,
            is MRTFormDailySideEffect.NavigateToConfirmation -> {
                // These effects trigger no action here
            }

            is MRTFormDailySideEffect.NavigateToAreaSimulator -> {
                onNavigateToAreaSimulator(value.request)
            }

            is MRTFormDailySideEffect.NavigateToRentHome -> {
                onNavigateToRentHome()
            }

            is MRTFormDailySideEffect.NavigateToHomePage -> {
                onNavigateToHomePage()
            }

            is MRTFormDailySideEffect.OpenPlatformFeeInfoSheet -> {
                // The request is stored before the flag is raised, so when the sheet becomes
                // visible its request is already set.
                platformFeeInfoRequest.value = value.request
                showPlatformFeeInfoSheet.value = true
            }

            is MRTFormDailySideEffect.OpenWebView -> {
                // The button text is kept in its own state because this page request carries only
                // the toolbar title and URL.
                val request = MRTWebViewPageRequest(toolbarTitle = value.title, url = value.url)
                webViewRequest.value = request
                webViewButtonText.value = value.buttonText
                // The same request object is also passed to WebViewRequestHolder before the sheet
                // is shown.
                WebViewRequestHolder.set(request)
                showWebViewSheet.value = true
            }
        }
    }
}
