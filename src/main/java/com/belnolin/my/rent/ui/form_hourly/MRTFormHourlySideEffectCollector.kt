/*
 * Turns side effects from the hourly form into UI actions. Navigation effects call the callbacks
 * passed in. Sheet and web view effects write a request into caller-owned MutableState and then
 * set a show flag, so whoever reads those states sees the change. The collector keeps no state of
 * its own. Pickup search, dropoff search and confirmation effects are accepted and ignored.
 */
package com.belnolin.my.rent.ui.form_hourly

import android.content.Context

import androidx.compose.runtime.MutableState

import com.belnolin.my.rent.common.navigation.WebViewRequestHolder
import com.belnolin.my.rent.ui.form_hourly.state.MRTFormHourlySideEffect
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each sheet has a request slot and a separate visibility flag, and the web view also has a slot
 * for its button text.
 */
internal class MRTFormHourlySideEffectCollector(
  private val onBackClick: () -> Unit,
  private val onNavigateToRentHome: () -> Unit,
  private val onNavigateToHomePage: () -> Unit,
  private val context: Context,
  private val driverNotesRequestDelegate: MutableState<MRTDriverNotesSheetRequest?>,
  private val showDriverNotesSheetDelegate: MutableState<Boolean>,
  private val flightNumberRequestDelegate: MutableState<MRTFlightNumberSheetRequest?>,
  private val showFlightNumberSheetDelegate: MutableState<Boolean>,
  private val platformFeeInfoRequestDelegate: MutableState<MRTPlatformFeeInfoSheetRequest?>,
  private val showPlatformFeeInfoSheetDelegate: MutableState<Boolean>,
  private val webViewRequestDelegate: MutableState<MRTWebViewPageRequest?>,
  private val webViewButtonTextDelegate: MutableState<String>,
  private val showWebViewSheetDelegate: MutableState<Boolean>,
) : FlowCollector<MRTFormHourlySideEffect> {
  /**
   * Handles one effect per call by its runtime type; three navigation effects map to Unit and do
   * nothing here.
   */
  override suspend fun emit(value: MRTFormHourlySideEffect): Unit {
    when (value) {
      is MRTFormHourlySideEffect.NavigateBack -> onBackClick.invoke()
      is MRTFormHourlySideEffect.NavigateToSearchPickupLocation -> Unit
      is MRTFormHourlySideEffect.NavigateToSearchDropoffLocation -> Unit
      is MRTFormHourlySideEffect.NavigateToConfirmation -> Unit
      is MRTFormHourlySideEffect.NavigateToRentHome -> onNavigateToRentHome.invoke()
      is MRTFormHourlySideEffect.NavigateToHomePage -> onNavigateToHomePage.invoke()
      is MRTFormHourlySideEffect.OpenPlatformFeeInfoSheet ->
        run {
          // The request is stored before the flag is set, so the sheet's request is already
          // present when it is shown.
          platformFeeInfoRequestDelegate.value = value.request
          showPlatformFeeInfoSheetDelegate.value = true
          Unit
        }
      is MRTFormHourlySideEffect.OpenWebView -> {
        // Only title and URL go into the page request; the button text goes to its own state.
        val request = MRTWebViewPageRequest(
          toolbarTitle = value.title,
          url = value.url,
        )
        webViewRequestDelegate.value = request
        webViewButtonTextDelegate.value = value.buttonText
        // The same request is also handed to WebViewRequestHolder, alongside the state slot.
        WebViewRequestHolder.set(request)
        // Set last, after request, button text and holder are in place, so showing the sheet finds
        // all three ready.
        showWebViewSheetDelegate.value = true
      }
    }
  }
}
