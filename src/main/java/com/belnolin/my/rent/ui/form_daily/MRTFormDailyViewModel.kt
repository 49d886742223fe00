/*
 * Holds the state of a daily rental booking form and turns each user action into a call on
 * MRTFormDailyFeature, whose callbacks write results back into that state. Screen content lives in
 * uiState as header, body and footer widgets. The header is set only by loadPage, while most later
 * callbacks replace just body and footer and keep every other field. One-off events such as going
 * back or opening the platform fee sheet travel through a channel exposed as sideEffect, not
 * through state. Handlers launch their work in viewModelScope, so pending work is cancelled when
 * the view model is cleared.
 */
package com.belnolin.my.rent.ui.form_daily

import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect
import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailyUiState
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.MRTFormDailyFeature
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks

class MRTFormDailyViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Shared by the two session-expired buttons at the end of the class and bound to
     * viewModelScope.
     */
    val sessionExpiredHandler = MRTSessionExpiredHandler(viewModelScope)

    /**
     * Internal rather than private, so other code in the same module can update the state
     * directly, while the public uiState is a read-only view of it.
     */
    internal val _uiState = MutableStateFlow(MRTFormDailyUiState())
    val uiState: StateFlow<MRTFormDailyUiState> = _uiState.asStateFlow()

    /**
     * Set in onFlightNumberChanged before the feature is called, so it holds the latest input even
     * if the feature never calls back.
     */
    private val _currentFlightNumber = MutableStateFlow<String>("")
    val currentFlightNumber: StateFlow<String> = _currentFlightNumber.asStateFlow()

    /**
     * Written in onDriverNotesChanged before the feature call, in the same way as the flight
     * number.
     */
    private val _currentNotes = MutableStateFlow("")
    val currentNotes: StateFlow<String> = _currentNotes.asStateFlow()

    /**
     * Channel() has no buffer, so send suspends its coroutine until the screen collects. An effect
     * sent while nothing collects waits instead of being dropped, and receiveAsFlow hands each
     * effect to only one collector.
     */
    internal val _sideEffect = Channel<MRTFormDailySideEffect>()
    val sideEffect: Flow<MRTFormDailySideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Holds the request from whichever of the pickup or drop-off clicks ran last, so a later
     * drop-off click overwrites a pickup request.
     */
    private val _searchLocationRequest = MutableStateFlow<MRTSearchLocationPageRequest?>(null)
    private val searchLocationRequest: StateFlow<MRTSearchLocationPageRequest?> =
        _searchLocationRequest.asStateFlow()

    /**
     * The guard only passes while header is null. Header is set only inside the feature callback,
     * so if that callback never runs, a later call starts a fresh load.
     */
    fun loadPage(request: MRTFormDailyPageRequest) {
        // Skip if already loaded
        if (uiState.value.header != null) return

        viewModelScope.launch {
            // Clearing error lets a retry start from a clean state. isLoading goes back to false
            // only when the page callback below runs.
            _uiState.update { it.copy(isLoading = true, error = null) }

            // Only header, body and footer are taken from the page. Other state such as
            // dialogSheetRequest is kept.
            MRTFormDailyFeature.onPageInit(request) { page ->
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        header = page.ui.header,
                        body = page.ui.body,
                        footer = page.ui.footer
                    )
                }
            }
        }
    }

    /**
     * The request is stored before navigate is called, so it is already set when the search page
     * opens.
     */
    fun onPickupLocationClick(navigate: (MRTSearchLocationPageRequest) -> Unit) {
        viewModelScope.launch {
            MRTFormDailyFeature.onPickupLocationClick { request ->
                _searchLocationRequest.value = request
                navigate(request)
            }
        }
    }

    /**
     * Runs pickupLocationSelected inside viewModelScope, and this call returns to the caller at
     * once.
     */
    fun onPickupLocationSelected(place: MRTPlace) {
        viewModelScope.launch {
            pickupLocationSelected(place)
        }
    }

    fun onDropoffLocationClick(navigate: (MRTSearchLocationPageRequest) -> Unit) {
        viewModelScope.launch {
            MRTFormDailyFeature.onDropOffLocationClick { request ->
                _searchLocationRequest.value = request
                navigate(request)
            }
        }
    }

    /**
     * Unlike onPickupLocationSelected, this takes a nullable place.
     */
    fun onDropoffLocationSelected(place: MRTPlace?) {
        viewModelScope.launch {
            // A null place selects nothing.
            place?.let { selectDropoffLocation(it) }
        }
    }

    /**
     * The flag is passed through unchanged to sameAsPickupToggled in its own coroutine.
     */
    fun onSameAsPickupToggled(sameAsPickup: Boolean) {
        viewModelScope.launch {
            sameAsPickupToggled(sameAsPickup)
        }
    }

    /**
     * openSheet goes straight to the feature, which decides whether to call it and with which
     * request.
     */
    fun onDriverNotesFieldClick(openSheet: (MRTDriverNotesSheetRequest) -> Unit) {
        viewModelScope.launch {
            MRTFormDailyFeature.onDriverNotesFieldClick(openSheet)
        }
    }

    /**
     * The page returned for new notes replaces only body and footer. Header and dialog state stay
     * as they were.
     */
    fun onDriverNotesChanged(notes: String) {
        viewModelScope.launch {
            _currentNotes.value = notes
            MRTFormDailyFeature.onDriverNotesChanged(notes) { page ->
                _uiState.update { it.copy(body = page.ui.body, footer = page.ui.footer) }
            }
        }
    }

    /**
     * Like the notes field, the feature decides whether and how openSheet is called.
     */
    fun onFlightNumberFieldClick(openSheet: (MRTFlightNumberSheetRequest) -> Unit) {
        viewModelScope.launch {
            MRTFormDailyFeature.onFlightNumberFieldClick(openSheet)
        }
    }

    fun dismissOutsideAreaSheet() {
        // Only hides the sheet. dialogSheetRequest keeps its last content until one of the
        // continue-to-payment dialogs replaces it.
        _uiState.update { it.copy(showOutsideAreaSheet = false) }
    }

    /**
     * Same flow as onDriverNotesChanged: store the input first, then take body and footer from the
     * returned page.
     */
    fun onFlightNumberChanged(flightNumber: String) {
        viewModelScope.launch {
            _currentFlightNumber.value = flightNumber
            MRTFormDailyFeature.onFlightNumberChanged(flightNumber) { page ->
                _uiState.update { it.copy(body = page.ui.body, footer = page.ui.footer) }
            }
        }
    }

    /**
     * The index is passed on as given, with no range check here.
     */
    fun onDateTabSelected(index: Int) {
        viewModelScope.launch {
            selectDateTab(index)
        }
    }

    /**
     * The selected item goes to selectPackage in its own coroutine.
     */
    fun onPackageSelected(packageItem: MRTFormDailyPackageItem) {
        viewModelScope.launch {
            selectPackage(packageItem)
        }
    }

    /**
     * Only body and footer change, so an outside-area sheet that is showing stays visible.
     */
    fun onAllInPackageSelected() {
        viewModelScope.launch {
            MRTFormDailyFeature.onAllInPackageSelected { page ->
                _uiState.update {
                    it.copy(
                        body = page.ui.body,
                        footer = page.ui.footer
                    )
                }
            }
        }
    }

    fun onAllInPackageLearnMoreClick() {
        viewModelScope.launch {
            // Two steps: the feature hands back a navigation value, and opening its web view runs
            // in its own coroutine, so the callback returns without waiting for it.
            MRTFormDailyFeature.onAllInPackageLearnMoreClick { navigation ->
                viewModelScope.launch {
                    openWebView(navigation)
                }
            }
        }
    }

    fun onSeeAreaDetailsClick() {
        viewModelScope.launch {
            // Same two-step pattern: the request from the feature goes on to the area simulator.
            MRTFormDailyFeature.onSeeAreaDetailsClick { request ->
                viewModelScope.launch {
                    navigateToAreaSimulator(request)
                }
            }
        }
    }

    /**
     * Toggling goes through the feature, which returns the page with the details section changed.
     * Only body and footer are copied from it.
     */
    fun onPaymentDetailsToggled() {
        viewModelScope.launch {
            MRTFormDailyFeature.onPaymentDetailsToggled { page ->
                _uiState.update {
                    it.copy(
                        body = page.ui.body,
                        footer = page.ui.footer
                    )
                }
            }
        }
    }

    /**
     * Built here with default arguments and no feature call. It goes out as a side effect, so it
     * waits until the screen collects.
     */
    fun onPaymentFareItemInfoClick() {
        viewModelScope.launch {
            _sideEffect.send(
                MRTFormDailySideEffect.OpenPlatformFeeInfoSheet(
                    MRTPlatformFeeInfoSheetRequest()
                )
            )
        }
    }

    /**
     * Same two-step pattern as onAllInPackageLearnMoreClick: the navigation value from the feature
     * is opened in a separate coroutine.
     */
    fun onWhatsIncludedClick() {
        viewModelScope.launch {
            MRTFormDailyFeature.onWhatsIncludedClick { navigation ->
                viewModelScope.launch {
                    openWebView(navigation)
                }
            }
        }
    }

    /**
     * onError only shows a toast through MRTGlobalCallbacks and leaves uiState untouched.
     * onConfirmation passes the caller's navigation straight on, so this class never sees the
     * confirmation request.
     */
    fun onContinueToPayment(
        navigateToConfirmation: (MRTConfirmationPageRequest) -> Unit,
    ) {
        viewModelScope.launch {
            // The three outside-area dialogs differ only in text. Each one replaces
            // dialogSheetRequest and sets showOutsideAreaSheet, so the last one called is shown.
            MRTFormDailyFeature.onContinueToPayment(
                onError = { MRTGlobalCallbacks.showToastError(it) },
                onAction = {
                    _uiState.update {
                        // onAction builds the pick-up-only dialog.
                        it.copy(
                            dialogSheetRequest = MRTDialogSheetRequest(
                                image = "",
                                title = "Your pick-up location is outside of our operational area",
                                message = "Change your pick-up location to continue your booking",
                                button = "Change pick-up location",
                                buttonPreset = ButtonWidgetPreset.PRIMARY
                            ),
                            showOutsideAreaSheet = true
                        )
                    }
                },
                onSecondAction = {
                    _uiState.update {
                        // onSecondAction builds the drop-off-only dialog.
                        it.copy(
                            dialogSheetRequest = MRTDialogSheetRequest(
                                image = "",
                                title = "Your drop-off location is outside of our operational area",
                                message = "Change your drop-off location to continue your booking",
                                button = "Change drop-off location",
                                buttonPreset = ButtonWidgetPreset.PRIMARY
                            ),
                            showOutsideAreaSheet = true
                        )
                    }
                },
                onThirdAction = {
                    _uiState.update {
                        // onThirdAction covers both locations at once.
                        it.copy(
                            dialogSheetRequest = MRTDialogSheetRequest(
                                image = "",
                                title = "Your pick-up and drop-off location is outside of our operational area",
                                message = "Change your pick-up and drop-off location to continue your booking",
                                button = "Change pick-up and drop-off location",
                                buttonPreset = ButtonWidgetPreset.PRIMARY
                            ),
                            showOutsideAreaSheet = true
                        )
                    }
                },
                onConfirmation = navigateToConfirmation
            )
        }
    }

    /**
     * Sent through the channel, so the back navigation happens only once the screen is collecting
     * sideEffect.
     */
    fun onBackClick() {
        viewModelScope.launch {
            _sideEffect.send(MRTFormDailySideEffect.NavigateBack)
        }
    }

    /**
     * See [MRTSessionExpiredHandler.onButtonClick].
     */
    fun onSessionExpiredButtonClick() {
        // navigateToRentHome runs only if the handler invokes this lambda. It is launched in
        // viewModelScope, so the lambda returns at once.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                navigateToRentHome()
            }
        }
    }

    /**
     * See [MRTSessionExpiredHandler.onButtonClick].
     */
    fun onBackToHomePageClick() {
        // Same pattern as onSessionExpiredButtonClick, but the lambda sends the home page effect
        // instead of going to the rent home.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                sendNavigateToHomePageEffect()
            }
        }
    }
}
