/*
 * Holds the state of a rental order confirmation page and turns user actions into calls on
 * MRTConfirmationFeature. Feature results come back through callbacks that either write the
 * header, body and footer state flows or launch coroutines that emit side effects. The UI collects
 * these side effects from a buffered channel as navigation, sheet, error and loading-dialog
 * events. Three handlers built on viewModelScope run the session-expired, pickup-expired and promo
 * non-cash info flows. onPageInit should run first, and the pay flow is guarded against repeated
 * taps by isPayProcessing.
 */
package com.belnolin.my.rent.ui.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.common.promo.MRTPromoNonCashInfoHandler
import com.belnolin.my.rent.common.session.MRTPickupExpiredHandler
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.confirmation.feature.MRTConfirmationFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageBody
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageFooter
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageHeader
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.feature.sheet.MRTPaymentPickerSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * All coroutines here run in viewModelScope, so pending work, including the resetProcessing delay,
 * is cancelled when the ViewModel is cleared.
 */
class MRTConfirmationViewModel : ViewModel() {

    /**
     * Each handler gets viewModelScope, so any work it launches in that scope stops with this
     * ViewModel.
     */
    val sessionExpiredHandler = MRTSessionExpiredHandler(viewModelScope)
    val pickupExpiredHandler = MRTPickupExpiredHandler(viewModelScope)
    val promoNonCashInfoHandler = MRTPromoNonCashInfoHandler(viewModelScope)

    /**
     * Each page section starts as null, meaning no value has been set yet. The mutable flows are
     * internal so code in the same module can write them, while the UI only sees the read-only
     * views.
     */
    internal val _headerState = MutableStateFlow<MRTConfirmationPageHeader?>(null)
    val headerState: StateFlow<MRTConfirmationPageHeader?> = _headerState.asStateFlow()

    internal val _bodyState = MutableStateFlow<MRTConfirmationPageBody?>(null)
    val bodyState: StateFlow<MRTConfirmationPageBody?> = _bodyState.asStateFlow()

    internal val _footerState = MutableStateFlow<MRTConfirmationPageFooter?>(null)
    val footerState: StateFlow<MRTConfirmationPageFooter?> = _footerState.asStateFlow()

    /**
     * Set to true and false by the pay flow's loading callbacks, and forced back to false when the
     * pay call throws.
     */
    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Set only by onPageInit and onPromoListPromotionSelected, and never set back to false in this
     * class.
     */
    private val _isInitialized = MutableStateFlow(false)

    /**
     * BUFFERED keeps effects sent while no collector is active until the buffer fills.
     * receiveAsFlow hands each effect to just one collector, once.
     */
    internal val _sideEffect = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Holds the request from the first onPageInit call that got past the init check.
     */
    private var storedRequest: MRTConfirmationPageRequest? = null
    /**
     * A plain var rather than a flow. It is read and written from coroutines on viewModelScope's
     * main dispatcher.
     */
    var isPayProcessing: Boolean = false

    /**
     * The pay lock is cleared on every call, even when the init itself is skipped, so each call
     * re-enables the pay button.
     */
    fun onPageInit(request: MRTConfirmationPageRequest) {
        isPayProcessing = false
        // The page init runs only once per ViewModel. Later calls keep the first request in
        // storedRequest.
        if (_isInitialized.value) return
        storedRequest = request
        viewModelScope.launch {
            onPageInitSideEffect(request)
        }
        // The flag is set right after launching rather than when the init finishes, so a second
        // call during loading still returns early.
        _isInitialized.value = true
    }

    /**
     * The feature passes the toggled body to the callback, which replaces the whole body state. An
     * exception becomes a ShowError, with a fallback text when its message is null.
     */
    fun onPaymentDetailToggle() {
        viewModelScope.launch {
            try {
                MRTConfirmationFeature.onPaymentDetailToggle { updatedBody ->
                    _bodyState.value = updatedBody
                }
            } catch (e: Exception) {
                _sideEffect.send(
                    SideEffect.ShowError(
                        e.message ?: "Failed to toggle payment detail"
                    )
                )
            }
        }
    }

    /**
     * Same pattern as onPaymentDetailToggle: the toggled body replaces the body state, and a
     * failure becomes a ShowError.
     */
    fun onRentalAreaTimelineToggle() {
        viewModelScope.launch {
            try {
                MRTConfirmationFeature.onRentalAreaTimelineToggle { updatedBody ->
                    _bodyState.value = updatedBody
                }
            } catch (e: Exception) {
                _sideEffect.send(SideEffect.ShowError(e.message ?: "Failed to toggle timeline"))
            }
        }
    }

    /**
     * The feature call runs synchronously on the caller's thread, and only opening the sheet is
     * launched. Because this function does not suspend, the error send needs its own launched
     * coroutine.
     */
    fun onTripPurposeFieldClick() {
        try {
            MRTConfirmationFeature.onTripPurposeFieldClick { request ->
                viewModelScope.launch {
                    openTripPurposeSheet(request)
                }
            }
        } catch (e: Exception) {
            viewModelScope.launch {
                _sideEffect.send(SideEffect.ShowError(e.message ?: "Failed to open trip purpose"))
            }
        }
    }

    /**
     * Only the footer state changes here; the header and body keep their values.
     */
    fun onTripPurposeSaved(content: String) {
        MRTConfirmationFeature.onTripPurposeSaved(content) { updatedFooter ->
            _footerState.value = updatedFooter
        }
    }

    /**
     * Unlike onTripPurposeFieldClick, the feature call itself runs inside a coroutine, so the
     * catch can send the error directly.
     */
    fun onPaymentMethodClick() {
        viewModelScope.launch {
            try {
                MRTConfirmationFeature.onPaymentMethodClick { request ->
                    viewModelScope.launch {
                        sendOpenPaymentPickerSheet(request)
                    }
                }
            } catch (e: Exception) {
                _sideEffect.send(SideEffect.ShowError(e.message ?: "Failed to open payment picker"))
            }
        }
    }

    /**
     * The payment update runs as a coroutine; this function returns before the update finishes.
     */
    fun onPaymentMethodSelected(payment: MRTPayment) {
        viewModelScope.launch {
            updatePaymentMethod(payment)
        }
    }

    /**
     * In the shown code, isPayProcessing is cleared by onPageInit, resetProcessing and a failed
     * feature call. The other paths leave the button locked until one of those runs.
     */
    fun onPayButtonClick(
        driverNotes: String? = null,
        tripPurpose: String? = null,
    ) {
        // The check and set of isPayProcessing both run on the main dispatcher, so the second of
        // two fast taps sees true and returns.
        viewModelScope.launch {
            try {
                // Ignore repeated taps while a payment is already in progress
                if (isPayProcessing) return@launch
                isPayProcessing = true

                // Five callbacks are passed in order: show loading, hide loading, session expired,
                // pickup expired and order ready. Each loading callback sets isLoading at once and
                // then launches the matching dialog side effect.
                MRTConfirmationFeature.onPayButtonClick(
                    driverNotes,
                    tripPurpose,
                    {
                        _isLoading.value = true
                        viewModelScope.launch {
                            onPayButtonClickShowLoadingSideEffect()
                        }
                    },
                    {
                        _isLoading.value = false
                        viewModelScope.launch {
                            onPayButtonClickHideLoadingSideEffect()
                        }
                    },
                    { request ->
                        sessionExpiredHandler.show(request)
                        // The session dialog is shown first. The pay button unlocks one second
                        // later, not at once.
                        resetProcessing()
                    },
                    { request ->
                        pickupExpiredHandler.show(request)
                        resetProcessing()
                    },
                    { request ->
                        viewModelScope.launch {
                            sendNavigateToCreateOrder(request)
                        }
                    }
                )
            } catch (e: Exception) {
                // Loading and isPayProcessing are cleared here so the user can retry.
                _isLoading.value = false
                isPayProcessing = false
                _sideEffect.send(SideEffect.ShowError(e.message ?: "Failed to process payment"))
            }
        }
    }

    // Re-enables the pay button after a short cool-down
    fun resetProcessing() {
        // For example, a session-expired result at t=0 shows the dialog and launches this
        // coroutine. Taps before t=1s are still ignored by onPayButtonClick, and taps after it go
        // through.
        viewModelScope.launch {
            delay(1.seconds)
            isPayProcessing = false
        }
    }

    fun onPromoClick() {
        viewModelScope.launch {
            try {
                // The false argument is passed positionally. The first callback opens promo
                // selection, and the second shows the non-cash info dialog through its handler.
                MRTConfirmationFeature.onPromoClick(
                    false,
                    { request ->
                        viewModelScope.launch {
                            navigateToPromoSelectionFromPromoClick(request)
                        }
                    },
                    { request ->
                        promoNonCashInfoHandler.show(request)
                    }
                )
            } catch (e: Exception) {
                _sideEffect.send(SideEffect.ShowError(e.message ?: "Failed to open promo selection"))
            }
        }
    }

    fun onInfoBannerClick() {
        // The feature call is not wrapped in try/catch here, so an exception from it reaches the
        // caller.
        MRTConfirmationFeature.onInfoBannerClick { navigation ->
            viewModelScope.launch {
                onInfoBannerClickSideEffect(navigation)
            }
        }
    }

    fun onInfoPaymentClick() {
        // This calls the feature's platform-fee handler, and the request it yields goes to
        // onInfoPaymentClickSideEffect.
        MRTConfirmationFeature.onInfoPlatformFeeClick { request ->
            viewModelScope.launch {
                onInfoPaymentClickSideEffect(request)
            }
        }
    }

    fun onPromoListPromotionSelected(
        parameters: List<MRTOrderConfirmationPromotionParameter>, payment: MRTPayment
    ) {
        viewModelScope.launch {
            // The flag is set before and after the update, so a later onPageInit, such as one
            // after returning from the promo list, does not run the page init again and overwrite the
            // promo result.
            _isInitialized.value = true

            try {
                println("\uD83C\uDF9F\uFE0F ViewModel: Processing promo selection...")

                // Payment comes before parameters here, the reverse of this function's own
                // parameter order. Each of the three callbacks replaces one page section.
                MRTConfirmationFeature.onPromoListPromotionSelected(
                    payment,
                    parameters,
                    { updatedHeader ->
                        _headerState.value = updatedHeader
                    },
                    { updatedBody ->
                        _bodyState.value = updatedBody
                    },
                    { updatedFooter ->
                        _footerState.value = updatedFooter
                    }
                )
            } catch (e: Exception) {
                // A failed promo update is printed and a ShowError is sent. The page keeps its
                // previous state.
                println("\u274C ViewModel: Failed to update promo - ${e.message}")
                _sideEffect.send(SideEffect.ShowError(e.message ?: "Failed to update promo"))
            }

            // This line also runs after a failure, since the catch does not return.
            _isInitialized.value = true
        }
    }

    fun onEditPickupTimeClick() {
        pickupExpiredHandler.onEditPickupTimeClick { request ->
            viewModelScope.launch {
                onEditPickupTimeClickSideEffect(request)
            }
        }
    }

    fun onPickupTimeSaved(time: MRTTime) {
        // The pickup date comes from the pickup-expired handler's current request. If there is no
        // request, or its date is null, the saved time is dropped and nothing is emitted.
        val request = pickupExpiredHandler.currentRequest
        if (request != null) {
            val date = request.date
            if (date != null) {
                viewModelScope.launch {
                    updatePickupTime(time, date)
                }
            }
        }
    }

    fun onCancelPickupExpired() {
        // Cancelling is left entirely to the handler; no state or side effect is touched here.
        pickupExpiredHandler.onCancelClick()
    }

    fun onCreateNewOrderClick() {
        // Both session-expired buttons go through the handler's onButtonClick. The lambda passed
        // in decides the destination.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                onCreateNewOrderClickSideEffect()
            }
        }
    }

    fun onBackToHomePageClick() {
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                onBackToHomePageClickSideEffect()
            }
        }
    }

    fun onPromoNonCashInfoOkayClick() {
        promoNonCashInfoHandler.onOkayButtonClick()
    }

    fun onPromoNonCashInfoViewPromoClick() {
        // The handler decides whether the callback runs; the promo navigation is launched only
        // from inside it.
        promoNonCashInfoHandler.onViewPromoClick {
            viewModelScope.launch {
                promoNonCashInfoViewPromoClick()
            }
        }
    }

    /**
     * Each subclass is a one-shot UI event. Data objects carry no payload, and the rest wrap the
     * request or message their target needs. A when expression over this sealed class must cover
     * every case.
     */
    sealed class SideEffect {
        data class NavigateToCreateOrder(val request: MRTCreateOrderPageRequest,) : SideEffect()
        data class NavigateToEditPickupTime(val request: MRTPickupTimePickerSheetRequest) :
            SideEffect()
        data class NavigateToRefundPolicy(val request: MRTWebViewPageRequest) : SideEffect()
        data class NavigateToPromoSelection(val request: MPRBenefitListPageRequest) : SideEffect()
        data class OpenTripPurposeSheet(val request: MRTTripPurposeSheetRequest) : SideEffect()
        data class OpenPaymentPickerSheet(val request: MRTPaymentPickerSheetRequest) : SideEffect()
        data class OpenPlatformFeeInfoSheet(val request: MRTPlatformFeeInfoSheetRequest) :
            SideEffect()

        /**
         * The message is the exception's message, or the fixed fallback text from the call site
         * when that message is null.
         */
        data class ShowError(val message: String) : SideEffect()
        data object NavigateToRentHome : SideEffect()
        data object NavigateToHomePage : SideEffect()
        data object NavigateBack : SideEffect()
        data object ScrollToOrderSummary : SideEffect()
        data object ShowLoadingDialog : SideEffect()
        data object HideLoadingDialog : SideEffect()
    }
}
