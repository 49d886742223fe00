/*
 * Backs an hourly-rental booking form by passing most user actions to MRTFormHourlyFeature and
 * folding the page it returns into one MRTFormHourlyUiState flow. loadPage fills the page once,
 * and later actions replace only `page` or one of the sheet flags and requests. Some navigation
 * runs through lambdas the caller passes in, and other one-shot events such as back, web view and
 * home go through a Channel exposed as a flow. Flight number and driver notes are also kept in
 * their own state flows, and session expiry is handled by a shared MRTSessionExpiredHandler bound
 * to viewModelScope.
 */
package com.belnolin.my.rent.ui.form_hourly

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.rent.ui.form_hourly.state.MRTFormHourlySideEffect
import com.belnolin.my.rent.ui.form_hourly.state.MRTFormHourlyUiState
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.MRTFormHourlyFeature
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTFormHourlyViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Public so the screen can observe it; it is shown from onContinueToPayment and its button
     * clicks are sent through onSessionExpiredButtonClick and onBackToHomePageClick, and because
     * it is built on viewModelScope its work stops when this ViewModel is cleared.
     */
    val sessionExpiredHandler =
        MRTSessionExpiredHandler(viewModelScope)

    /**
     * Every write goes through update, which retries its block on contention, so coroutines
     * launched by different actions cannot overwrite each other's fields with an older copy.
     */
    private val _uiState = MutableStateFlow(MRTFormHourlyUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts empty and holds the latest text given to onFlightNumberChanged, separately from
     * whatever the page itself carries.
     */
    private val _currentFlightNumber = MutableStateFlow("")
    val currentFlightNumber = _currentFlightNumber.asStateFlow()

    private val _currentNotes = MutableStateFlow("")
    val currentNotes = _currentNotes.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the event; receiveAsFlow hands each event to a single collector, and nothing
     * is replayed the way a StateFlow would be.
     */
    private val _sideEffect = Channel<MRTFormHourlySideEffect>()
    val sideEffect = _sideEffect.receiveAsFlow()

    /**
     * Holds the most recent search request from either the pickup or the drop-off click, so
     * whichever was opened last overwrites the other.
     */
    private val _searchLocationRequest =
        MutableStateFlow<MRTSearchLocationPageRequest?>(null)
    private val searchLocationRequest = _searchLocationRequest.asStateFlow()

    fun loadPage(
        fleet: MRTChooseFleetData,
        price: MRTFare,
    ) {
        // Once a page is present, repeat calls do nothing, so calling this again from a recreated
        // screen does not reload. A second call made while the first load is still pending passes
        // the check, because page is only set inside onLoaded.
        if (uiState.value.page != null) {
            return
        }

        viewModelScope.launch {
            // The loading flag and cleared error are written before the feature call, so the
            // screen shows loading even if onLoaded arrives later.
            _uiState.update { state ->
                state.copy(
                    isLoading = true,
                    error = null
                )
            }

            // onLoaded sets the page, ends loading and clears any error in a single update, so the
            // screen never sees a page and the loading flag together.
            MRTFormHourlyFeature.onPageInit(
                request = MRTFormHourlyPageRequest(
                    fleet = fleet,
                    price = price
                ),
                onLoaded = { page ->
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            page = page,
                            error = null
                        )
                    }
                }
            )
        }
    }

    /**
     * The feature builds the search request, and this method records it before handing it to the
     * caller's navigate lambda.
     */
    fun onPickupLocationClick(
        navigate: (MRTSearchLocationPageRequest) -> Unit
    ) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onPickupLocationClick(
                onOpen = { request ->
                    _searchLocationRequest.value = request
                    navigate(request)
                }
            )
        }
    }

    /**
     * The place picked on the search page comes back here, and the page the feature returns
     * replaces the current page as a whole.
     */
    fun onPickupLocationSelected(place: MRTPlace) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onPickupLocationSelected(
                place = place,
                onUpdated = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                }
            )
        }
    }

    /**
     * The feature turns the available durations into a sheet request, and the picker flag and its
     * request are set together in one update.
     */
    fun onExtendDurationClick(
        availableDuration: List<MRTDuration>
    ) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onExtendDurationListener(
                list = availableDuration,
                onOpen = { sheetRequest ->
                    _uiState.update { state ->
                        state.copy(
                            showMinimumDurationPickerSheet = true,
                            minimumDurationPickerRequest = sheetRequest
                        )
                    }
                }
            )
        }
    }

    fun onDropoffLocationClick(
        navigate: (MRTSearchLocationPageRequest) -> Unit
    ) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onDropOffLocationClick(
                onOpen = { request ->
                    _searchLocationRequest.value = request
                    navigate(request)
                }
            )
        }
    }

    /**
     * The place is nullable and is passed to the feature unchanged, so a drop-off can be cleared
     * as well as set.
     */
    fun onDropoffLocationSelected(place: MRTPlace?) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onDropOffLocationSelected(
                place = place,
                onUpdated = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                }
            )
        }
    }

    /**
     * Toggling hands the boolean to the feature, and the page it rebuilds replaces the current
     * one; no drop-off value is kept here.
     */
    fun onSameAsPickupToggled(isEnabled: Boolean) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onSameAsPickupToggled(
                isSameAsPickup = isEnabled,
                onUpdated = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                }
            )
        }
    }

    /**
     * onStart and onFinish are empty, so selecting a duration sets no loading or submitting flag,
     * unlike onContinueToPayment.
     */
    fun onDurationPickerHourlySelected(
        duration: MRTDuration
    ) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onDurationPickerHourlySelected(
                duration = duration,
                onSuccess = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                },
                onStart = {},
                onFinish = {}
            )
        }
    }

    /**
     * Only the page returned by the feature changes; this ViewModel keeps no expanded or collapsed
     * flag of its own.
     */
    fun onPaymentDetailsToggled() {
        viewModelScope.launch {
            MRTFormHourlyFeature.onPaymentDetailsToggled(
                onUpdated = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                }
            )
        }
    }

    /**
     * The web view fields are read from the navigation object the feature provides, namely its
     * content as the url and the webview toolbar title and button text.
     */
    fun onWhatsIncludedClick() {
        viewModelScope.launch {
            MRTFormHourlyFeature.onWhatsIncludedClick(
                onOpen = { navigation ->
                    viewModelScope.launch {
                        // send runs in a coroutine launched from inside the callback, so the
                        // callback returns without waiting for a collector to take the event.
                        _sideEffect.send(
                            MRTFormHourlySideEffect.OpenWebView(
                                url = navigation.content,
                                title = navigation.webview.toolbarTitle,
                                buttonText = navigation.webview.buttonText
                            )
                        )
                    }
                }
            )
        }
    }

    /**
     * No feature call happens here; the sheet request is built with its default arguments and sent
     * straight to the screen.
     */
    fun onPaymentFareItemInfoClick() {
        viewModelScope.launch {
            _sideEffect.send(
                MRTFormHourlySideEffect.OpenPlatformFeeInfoSheet(
                    request = MRTPlatformFeeInfoSheetRequest()
                )
            )
        }
    }

    /**
     * Unlike the location clicks, the request goes to the caller's openSheet lambda and is not
     * stored in any state.
     */
    fun onFlightNumberFieldClick(
        openSheet: (MRTFlightNumberSheetRequest) -> Unit
    ) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onFlightNumberFieldClick(
                onOpen = { request ->
                    openSheet(request)
                }
            )
        }
    }

    fun onFlightNumberChanged(flightNumber: String) {
        viewModelScope.launch {
            // The mirror is updated before the feature call, so currentFlightNumber shows the
            // typed value even before the updated page arrives.
            _currentFlightNumber.value = flightNumber
            MRTFormHourlyFeature.onFlightNumberChanged(
                value = flightNumber,
                onUpdated = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                }
            )
        }
    }

    fun onDriverNotesFieldClick(
        openSheet: (MRTDriverNotesSheetRequest) -> Unit
    ) {
        viewModelScope.launch {
            MRTFormHourlyFeature.onDriverNotesFieldClick(
                onOpen = { request ->
                    openSheet(request)
                }
            )
        }
    }

    fun onDriverNotesChanged(notes: String) {
        viewModelScope.launch {
            // Same order as the flight number: currentNotes is set first, and then the page the
            // feature returns replaces the current one.
            _currentNotes.value = notes
            MRTFormHourlyFeature.onDriverNotesChanged(
                notes = notes,
                onUpdated = { page ->
                    _uiState.update { state ->
                        state.copy(
                            page = page
                        )
                    }
                }
            )
        }
    }

    fun onContinueToPayment(
        navigateToConfirmation: (MRTConfirmationPageRequest) -> Unit
    ) {
        // isSubmitting is raised in onStart and lowered in onFinish, so the flag returns to false
        // only if the feature calls onFinish after onStart.
        viewModelScope.launch {
            // The pickup, drop-off and both-outside-area outcomes all write the same
            // dialogSheetRequest and showOutsideAreaSheet. Whichever callback runs last
            // decides the sheet shown. Only onConfirmation navigates.
            MRTFormHourlyFeature.onContinueToPayment(
                onStart = {
                    _uiState.update { state ->
                        state.copy(
                            isSubmitting = true
                        )
                    }
                },
                onFinish = {
                    _uiState.update { state ->
                        state.copy(
                            isSubmitting = false
                        )
                    }
                },
                onPickupOutsideArea = { request ->
                    _uiState.update { state ->
                        state.copy(
                            dialogSheetRequest = request,
                            showOutsideAreaSheet = true
                        )
                    }
                },
                onDropoffOutsideArea = { request ->
                    _uiState.update { state ->
                        state.copy(
                            dialogSheetRequest = request,
                            showOutsideAreaSheet = true
                        )
                    }
                },
                onBothOutsideArea = { request ->
                    _uiState.update { state ->
                        state.copy(
                            dialogSheetRequest = request,
                            showOutsideAreaSheet = true
                        )
                    }
                },
                onMinimumDuration = { request ->
                    _uiState.update { state ->
                        state.copy(
                            showMinimumDurationSheet = true,
                            minimumDurationRequest = request
                        )
                    }
                },
                onUpsell = { request ->
                    _uiState.update { state ->
                        state.copy(
                            showUpsellSheet = true,
                            upsellRequest = request
                        )
                    }
                },
                onPreorderSessionExpired = sessionExpiredHandler::show,
                onConfirmation = { request ->
                    navigateToConfirmation(request)
                }
            )
        }
    }

    /**
     * Back is sent as a side effect rather than through a lambda, so it reaches the screen only
     * once a collector receives it from the channel.
     */
    fun onBackClick() {
        viewModelScope.launch {
            _sideEffect.send(
                MRTFormHourlySideEffect.NavigateBack
            )
        }
    }

    /**
     * This is the only dismiss that also clears its request; the other dismiss methods reset just
     * the visibility flag and leave the last request in the state.
     */
    fun dismissUpsellSheet() {
        _uiState.update { state ->
            state.copy(
                showUpsellSheet = false,
                upsellRequest = null
            )
        }
    }

    fun dismissMinimumDurationSheet() {
        _uiState.update { state ->
            state.copy(
                showMinimumDurationSheet = false
            )
        }
    }

    fun dismissMinimumDurationPickerSheet() {
        _uiState.update { state ->
            state.copy(
                showMinimumDurationPickerSheet = false
            )
        }
    }

    /**
     * Despite the name, this resets the one showOutsideAreaSheet flag that the pickup, drop-off
     * and both-outside-area outcomes all set, so it closes the sheet for every one of those cases;
     * dialogSheetRequest stays as it was.
     */
    fun dismissBothOutsideAreaSheet() {
        _uiState.update { state ->
            state.copy(
                showOutsideAreaSheet = false
            )
        }
    }

    fun onSessionExpiredButtonClick() {
        // The handler receives a block that sends NavigateToRentHome; whether and when that block
        // runs is up to the handler.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                _sideEffect.send(
                    MRTFormHourlySideEffect.NavigateToRentHome
                )
            }
        }
    }

    fun onBackToHomePageClick() {
        // Same handler call as the button above, but the block it receives sends
        // NavigateToHomePage instead, so only the destination differs.
        sessionExpiredHandler.onButtonClick {
            viewModelScope.launch {
                _sideEffect.send(
                    MRTFormHourlySideEffect.NavigateToHomePage
                )
            }
        }
    }
}
