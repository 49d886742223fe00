/*
 * Drives the order-creation screen by calling MRTCreateOrderFeature and turning its callbacks into
 * UI state and one-shot navigation events. onPageInit runs at most once unless it fails, stores
 * each page body the feature reports in pageBody, and then starts order creation on its own.
 * Errors and success from order creation become SideEffect values in a buffered channel, while
 * session-expired sheets go to the shared sessionExpiredHandler. That handler's button callbacks
 * choose between the rent home and home page destinations.
 */
package com.belnolin.my.rent.ui.create_order

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.rent.create_order.feature.MRTCreateOrderFeature
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageBody
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ViewModel for create active order screen (creating state).
 */
class MRTCreateOrderViewModel(
    private val application: Application
) : ViewModel() {

    /**
     * One-shot navigation events for the screen, sent through the sideEffect channel rather than
     * kept as state, so they are not replayed.
     */
    sealed class SideEffect {
        data class NavigateToOrderDetail(val activeOrder: MFDActiveOrderCardData) : SideEffect()
        data object NavigateBack : SideEffect()
        data class NavigateBackWithError(val errorMessage: String) : SideEffect()
        data object NavigateToHomePage : SideEffect()
        data object NavigateToRentHome : SideEffect()
    }

    /**
     * Shared by the onError path, which shows its sheet, and by both button-click methods, which
     * wait for its callback before navigating.
     */
    val sessionExpiredHandler = MRTSessionExpiredHandler(viewModelScope)

    // Concurrency-safe initialization
    private val initializationLock = Any()
    /**
     * Guarded by initializationLock; it is set before the init coroutine starts, so a second call
     * returns at once even while the first is still running.
     */
    private var isInitialized = false

    private val _pageBody = MutableStateFlow<MRTCreateOrderPageBody?>(null)
    val pageBody: StateFlow<MRTCreateOrderPageBody?> = _pageBody.asStateFlow()

    /**
     * BUFFERED keeps events sent before a collector attaches; receiveAsFlow hands each event to
     * only one collector.
     */
    private val _sideEffect = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Initialize page with booking data (Entry use case).
     * Uses synchronization to prevent concurrent initialization from multiple threads.
     */
    fun onPageInit(request: MRTCreateOrderPageRequest) {
        // The check and the set happen under one lock, so two threads calling at the same moment
        // cannot both get past it.
        synchronized(initializationLock) {
            if (isInitialized) {
                return // Already initialized
            }
            isInitialized = true
        }

        viewModelScope.launch {
            try {
                MRTCreateOrderFeature.onPageInit(
                    request = request,
                    onPage = { body ->
                        _pageBody.value = body
                    }
                )

                // Automatically start order creation after init
                startOrderCreation()

            } catch (e: Exception) {
                synchronized(initializationLock) {
                    // Catches only what onPageInit throws, or what startOrderCreation throws while
                    // launching its coroutine; failures inside that coroutine are handled there
                    // and do not reset this flag.
                    isInitialized = false // Allow retry on failure
                }
                // A null exception message falls back to the fixed text, so the event always
                // carries a string.
                _sideEffect.send(SideEffect.NavigateBackWithError(e.message ?: "Failed to initialize order creation"))
            }
        }
    }

    /**
     * Start order creation.
     */
    fun startOrderCreation() {
        viewModelScope.launch {
            try {
                MRTCreateOrderFeature.onCreateOrder(
                    onPage = { body ->
                        _pageBody.value = body
                    },
                    onError = { result ->
                        viewModelScope.launch {
                            // Checked in priority order: a sheet request wins even if toastError
                            // is also set; only when both are null does the screen simply go back.
                            if (result.sheetRequest != null) {
                                sessionExpiredHandler.show(result.sheetRequest)
                            } else if (result.toastError != null) {
                                // The null check on the branch above guards this non-null
                                // assertion.
                                _sideEffect.send(SideEffect.NavigateBackWithError(result.toastError!!))
                            } else {
                                _sideEffect.send(SideEffect.NavigateBack)
                            }
                        }
                    },
                    onSuccess = { activeOrder ->
                        viewModelScope.launch {
                            // The send runs in its own coroutine in viewModelScope, so it is
                            // cancelled if the ViewModel is cleared first.
                            _sideEffect.send(SideEffect.NavigateToOrderDetail(activeOrder))
                        }
                    }
                )

            } catch (e: Exception) {
                _sideEffect.send(SideEffect.NavigateBackWithError(e.message ?: "Failed to create order"))
            }
        }
    }

    /**
     * Called when user taps cancel button.
     */
    fun onCancelClick() {
        // Navigation happens only if the feature invokes backToConfirmationPage; otherwise the tap
        // has no effect here.
        MRTCreateOrderFeature.onCancelClick(
            backToConfirmationPage = {
                viewModelScope.launch {
                    _sideEffect.send(SideEffect.NavigateBack)
                }
            }
        )
    }
    /**
     * Navigates to the rent home only after the session handler invokes its callback.
     */
    fun onSessionExpiredButtonClick() {
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                _sideEffect.send(SideEffect.NavigateToRentHome)
            }
        }
    }

    /**
     * Same path through the session handler as the method above, but the callback sends
     * NavigateToHomePage.
     */
    fun onBackToHomePageClick() {
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                _sideEffect.send(SideEffect.NavigateToHomePage)
            }
        }
    }

    /**
     * Track order creation success event for analytics.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackOrderCreatedEvent(orderBookingId: String, sessionId: String) {
    }

    /**
     * Track order creation error event for analytics.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackOrderCreationError(sessionId: String, errorMessage: String) {
    }

    /**
     * Track cancel order event for analytics.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackCancelOrderEvent(sessionId: String, category: String) {
    }
}
