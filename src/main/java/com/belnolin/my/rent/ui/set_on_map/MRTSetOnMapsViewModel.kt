/*
 * Drives a screen where the user picks a place by moving a map center: each chosen coordinate is
 * sent to the autosnap feature, and the returned place data is folded into one StateFlow of UI
 * state. One-off events such as errors, sheets and the final confirmation leave through a
 * rendezvous channel. The expected order is setInitialData with the page request, then
 * initializeData with the device location, which starts the first fetch. After that, drags,
 * recentering and subplace taps drive fetchPlaceFromCoordinate, fetchPlace and
 * transformAndUpdateUiState. A manual-edit flag stops late fetch results from overwriting a place
 * the user edited by hand.
 */
package com.belnolin.my.rent.ui.set_on_map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsSideEffect
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsUiState
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.place_picker.feature.MRTPlacePickerFeature
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MRTSetOnMapsViewModel : ViewModel() {
    /**
     * Bound to viewModelScope and passed to the confirmation flow as its session-expired callback.
     */
    val sessionExpiredHandler = MRTSessionExpiredHandler(viewModelScope)

    /**
     * Falls back to PICKUP while pageRequest is null, that is, before setInitialData has run.
     * Every fetch and the confirmation read the type through this method.
     */
    private fun getPlaceType(): MPLPlaceType =
        pageRequest?.placeType ?: MPLPlaceType.PICKUP

    private val _uiState = MutableStateFlow(MRTSetOnMapsUiState())
    val uiState: StateFlow<MRTSetOnMapsUiState> = _uiState.asStateFlow()

    /**
     * With a rendezvous channel, send suspends until a collector receives the value, so each send
     * is wrapped in viewModelScope.launch. Through receiveAsFlow, each effect reaches only one
     * collector.
     */
    private val _sideEffect = Channel<MRTSetOnMapsSideEffect>(Channel.RENDEZVOUS)
    val sideEffect: Flow<MRTSetOnMapsSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Set by onLocationEdited. While it is true, transformAndUpdateUiState drops fetched data and
     * only clears loading. onMapDragged and recenterToCurrentLocation reset it.
     */
    private var isManuallyEdited = false

    /**
     * Set once initializeData has started the first fetch, so later location fixes do not move the
     * center again while that fetch is pending or after it failed.
     */
    private var hasStartedInitialFetch = false

    fun setInitialData(
        request: MRTPlacePickerPageRequest,
        flightNumber: String,
        notes: String
    ) {
        // A fresh start means no place data has loaded yet. When the screen is re-entered with
        // data already present, the center stays where it is instead of jumping back to the
        // request's location.
        val isFreshStart = _uiState.value.mplData == null
        pageRequest = request
        initialPlace = request.selectedLocation?.data

        // Example: on a first call with a selected location that has a coordinate, the center
        // moves there and shouldResetZoom is true. On a later call after data has loaded, only
        // notes and flight number change and shouldResetZoom is false.
        _uiState.update { currentState ->
            val receivedCoordinate = if (isFreshStart) {
                initialPlace?.takeCoordinate() ?: currentState.centerPosition
            } else {
                currentState.centerPosition
            }

            currentState.copy(
                notesForDriver = notes,
                flightNumber = flightNumber,
                centerPosition = receivedCoordinate,
                shouldResetZoom = (initialPlace != null && isFreshStart)
            )
        }
    }

    /**
     * Both fields are set in setInitialData. onLocationEdited also replaces initialPlace, and
     * every autosnap request sends it.
     */
    private var pageRequest: MRTPlacePickerPageRequest? = null
    private var initialPlace: MPLData? = null

    /**
     * Result handler for every fetch started from fetchPlaceFromCoordinate or
     * fetchPlaceFromCurrentLocation.
     */
    fun transformAndUpdateUiState(data: MPLData) {
        if (isManuallyEdited) {
            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        } else {
            // If a subplace was snapped, the center moves onto its coordinate and zoom is reset.
            // Without one, the center stays where it was and the zoom is left untouched.
            val latestSelectedSubplace = data.takeSelectedSubplace()
            val subplaceId = latestSelectedSubplace?.id

            _uiState.update { currentState ->
                // Get the coordinate from the subplace if available, otherwise keep current
                val coordinate = latestSelectedSubplace?.coordinate ?: currentState.centerPosition

                currentState.copy(
                    isLoading = false,
                    mplData = data,
                    selectedSubplaceId = subplaceId,
                    centerPosition = coordinate,
                    errorMessage = null,
                    shouldResetZoom = (latestSelectedSubplace != null)
                )
            }
        }
    }

    /**
     * Does nothing until initializeData has stored a device location. The manual-edit flag is
     * cleared so that this fetch's result is applied.
     */
    fun recenterToCurrentLocation() {
        _uiState.value.currentLocation?.let { current ->
            isManuallyEdited = false
            _uiState.update { it.copy(centerPosition = current, shouldResetZoom = true) }
            fetchPlaceFromCoordinate(current)
        }
    }

    fun initializeData(currentLocation: MPLCoordinate) {
        // Only the first location fix starts a fetch. Later fixes take the else branch and refresh
        // currentLocation alone, so the map does not jump after the user has moved it.
        if (_uiState.value.mplData == null && !hasStartedInitialFetch) {
            _uiState.update {
                it.copy(
                    // Keep the current center when an initial place exists, otherwise use current location
                    centerPosition = if (initialPlace != null) it.centerPosition else currentLocation,
                    currentLocation = currentLocation,
                    shouldResetZoom = initialPlace == null
                )
            }

            // Prefer the initial place over the current location
            val place = initialPlace
            if (place == null) {
                // The flag follows the same validity check the fetch functions use. An invalid
                // location starts no fetch and leaves the flag false, so the next fix tries again.
                hasStartedInitialFetch = currentLocation.isValid()
                fetchPlaceFromCurrentLocation()
            } else {
                // If the initial place has no coordinate, nothing is fetched and the flag stays
                // false.
                place.takeCoordinate()?.let {
                    hasStartedInitialFetch = it.isValid()
                    fetchPlaceFromCoordinate(it)
                }
            }
        } else {
            // Only update currentLocation, keep centerPosition where it is
            _uiState.update { it.copy(currentLocation = currentLocation) }
        }
    }

    fun onConfirmLocation() {
        val currentState = _uiState.value
        // When canConfirm is false or no data has loaded, only an error effect is emitted.
        if (currentState.canConfirm && currentState.mplData != null) {
            viewModelScope.launch {
                // These values come from the snapshot taken before launch, so edits made while
                // confirmation runs do not change what is sent.
                val data = currentState.mplData
                val notes = currentState.notesForDriver
                val flight = currentState.flightNumber
                val selectedSubplaceId = currentState.selectedSubplaceId

                // Put the selected subplace into the data that is confirmed
                val finalData = selectedSubplaceId?.let { id ->
                    data.takeSubplaces()?.firstOrNull { it.id == id }
                }?.let { selectedSubplace ->
                    data.copy(
                        selectedSubplace = selectedSubplace
                    )
                } ?: data

                val mplPlace = MRTPlace(
                    data = finalData
                )

                // The feature drives confirmation through callbacks. The loading callbacks toggle
                // isLoading, the outside-area and session-expired callbacks open sheets, and
                // closePage emits LocationConfirmed. LocationConfirmed carries the place handed
                // back by the feature, plus notes and flight number from the snapshot.
                MRTPlacePickerFeature.onConfirmationButtonClick(
                    placeType = getPlaceType(),
                    selectedItem = mplPlace,
                    showLoadingDialog = {
                        _uiState.update { it.copy(isLoading = true) }
                    },
                    hideLoadingDialog = {
                        _uiState.update { it.copy(isLoading = false) }
                    },
                    openOutsideOperationalAreaSheet = { dialogRequest ->
                        viewModelScope.launch {
                            _sideEffect.send(
                                MRTSetOnMapsSideEffect.OpenOutsideAreaSheet(
                                    dialogRequest
                                )
                            )
                        }
                    },
                    showPreorderSessionExpiredSheet = sessionExpiredHandler::show,
                    closePage = { confirmedPlace ->
                        viewModelScope.launch {
                            _uiState.update { it.copy(errorMessage = null) }
                            _sideEffect.send(
                                MRTSetOnMapsSideEffect.LocationConfirmed(
                                    location = confirmedPlace.data,
                                    notes = notes,
                                    flightNumber = flight
                                )
                            )
                        }
                    }
                )
            }
        } else {
            viewModelScope.launch {
                _sideEffect.send(MRTSetOnMapsSideEffect.ShowError("Please select a valid location"))
            }
        }
    }

    /**
     * The id is stored even when no matching subplace exists in the current data. In that case the
     * center stays put, but zoom is still reset.
     */
    fun onSubplaceSelected(subplaceId: String) {
        _uiState.update { currentState ->
            val allSubplaces = currentState.mplData?.takeSubplaces() ?: emptySet()

            val selectedSubplace: MPLSubplace? = allSubplaces.firstOrNull { it.id == subplaceId }

            val targetCoordinate = selectedSubplace?.coordinate ?: currentState.centerPosition

            currentState.copy(
                selectedSubplaceId = subplaceId,
                centerPosition = targetCoordinate,

                shouldResetZoom = true
            )
        }
    }

    /**
     * Unlike a tap, auto-selection changes only the id and leaves the center and zoom alone. When
     * the id is unchanged, the same state is returned and nothing new is emitted.
     */
    fun onSubplaceAutoSelected(subplaceId: String) {
        _uiState.update { currentState ->
            if (currentState.selectedSubplaceId != subplaceId) {
                currentState.copy(
                    selectedSubplaceId = subplaceId
                )
            } else {
                currentState
            }
        }
    }

    /**
     * Clearing the flag lets the place fetched for the new center replace a manually edited one.
     */
    fun onMapDragged(newCenter: MPLCoordinate) {
        isManuallyEdited = false
        // shouldResetZoom is false because this center came from the user's gesture, not from
        // code.
        _uiState.update { it.copy(centerPosition = newCenter, shouldResetZoom = false) }
        handleCameraPositionChange(newCenter)
    }

    fun handleCameraPositionChange(coordinate: MPLCoordinate) {
        fetchPlaceFromCoordinate(coordinate)
    }

    fun fetchPlaceFromCoordinate(coordinate: MPLCoordinate) {
        // Invalid coordinates are dropped without any error effect. The request is rebuilt from
        // latitude and longitude only.
        if (!coordinate.isValid()) return

        val placeType = getPlaceType()

        fetchPlace(
            placeType = placeType,
            coordinate = MPLCoordinate(
                latitude = coordinate.latitude,
                longitude = coordinate.longitude
            )
        ) { newData ->
            transformAndUpdateUiState(newData)
        }
    }

    /**
     * Fetches place details from the current location.
     */
    fun fetchPlaceFromCurrentLocation() {
        val current = _uiState.value.currentLocation
        // Does nothing until initializeData has stored a location, or when that location is
        // invalid.
        if (current == null || !current.isValid()) return

        val placeType = getPlaceType()

        fetchPlace(
            placeType = placeType,
            coordinate = MPLCoordinate(
                latitude = current.latitude,
                longitude = current.longitude
            )
        ) { newData ->
            transformAndUpdateUiState(newData)
        }
    }

    /**
     * Overlapping calls are not cancelled here, so each finished fetch applies its own result
     * through onFetched in the order the fetches complete.
     */
    fun fetchPlace(
        placeType: MPLPlaceType,
        coordinate: MPLCoordinate,
        onFetched: (MPLData) -> Unit
    ): Job = viewModelScope.launch {
        // The trip id is read from the current preorder each time a fetch runs.
        val tripId = MRTCommonFeature.getPreorder().tripId
        val request = MPLAutoSnapRequest(
            provider = MPLAutoSnapProvider.AREA_MANAGEMENT,
            type = placeType,
            initialPlace = initialPlace,
            coordinate = coordinate,
            disabledAutoSnap = false,
            tripId = tripId
        )

        MPLAutoSnapFeature.getWithCallback(
            request = request,
            onStart = { _uiState.update { it.copy(isLoading = true) } },
            onFinish = { _uiState.update { it.copy(isLoading = false) } },
            onSuccess = { data ->
                onFetched(data)
            },
            onError = { message ->
                _uiState.update { it.copy(isLoading = false) }
                viewModelScope.launch {
                    _sideEffect.send(
                        MRTSetOnMapsSideEffect.ShowError(message)
                    )
                }
            }
        )
    }

    /**
     * The edited place becomes initialPlace, so later autosnap requests carry it. The flag makes
     * pending fetch results be dropped. Center and selected subplace id are not changed.
     */
    fun onLocationEdited(editedPlace: MPLData) {
        isManuallyEdited = true
        initialPlace = editedPlace
        _uiState.update {
            it.copy(
               mplData = editedPlace,
            )
        }

    }

    fun onNotesChanged(notes: String) {
        _uiState.update {
            it.copy(
                notesForDriver = notes
            )
        }
    }

    fun onFlightNumberChanged(flightNumber: String) {
        _uiState.update {
            it.copy(
                flightNumber = flightNumber
            )
        }
    }

    fun showDriverNotesBottomSheet() {
        viewModelScope.launch {
            val request = MRTDriverNotesSheetRequest(
                currentNotes = _uiState.value.notesForDriver
            )
            _sideEffect.send(MRTSetOnMapsSideEffect.OpenDriverNotesSheet(request))
        }
    }

    fun showFlightNumberBottomSheet() {
        viewModelScope.launch {
            // The sheet is pre-filled with the current flight number and given a length cap.
            val request = MRTFlightNumberSheetRequest(
                currentFlightNumber = _uiState.value.flightNumber,
                maxLength = 15
            )
            _sideEffect.send(MRTSetOnMapsSideEffect.OpenFlightNumberSheet(request))
        }
    }
}
