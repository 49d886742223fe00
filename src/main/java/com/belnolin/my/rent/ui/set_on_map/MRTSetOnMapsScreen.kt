/*
 * Lets the user pick a pickup or drop-off point on a map and confirm it together with driver notes
 * and a flight number. MRTSetOnMapsScreen connects a view model's state flows and one-shot side
 * effects to the stateless MRTSetOnMapsContent layout and to the bottom sheets it hosts. Side
 * effects either call the caller's callbacks, show a toast, or store a sheet request and raise a
 * visibility flag. Each sheet callback clears that pair again, and a save also sends the entered
 * value back to the view model. The initial request and any edited place reach the view model
 * through keyed LaunchedEffects.
 */
package com.belnolin.my.rent.ui.set_on_map

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belnolin.my.rent.ui.driver_notes.MRTDriverNotesSheet
import com.belnolin.my.rent.ui.flight_number.MRTFlightNumberSheet
import com.belnolin.my.rent.ui.outside_operational_area.MRTOutsideOperationalAreaBottomSheet
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.rent.ui.set_on_map.components.MRTSetOnMapsBottomSheet
import com.belnolin.my.rent.ui.set_on_map.components.MRTSetOnMapsFloatingControls
import com.belnolin.my.rent.ui.set_on_map.components.MRTSetOnMapsMapSection
import com.belnolin.my.rent.ui.set_on_map.components.MRTSetOnMapsSheetTopCorners
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsSideEffect
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsUiState
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import io.evdezo.compose.ScreenUI
import io.evdezo.compose.SmtCompose
import org.koin.compose.viewmodel.koinViewModel

/**
 * A null request makes the screen behave as a pickup screen and skips setInitialData entirely, so
 * the view model keeps whatever data it already had.
 */
@Composable
fun MRTSetOnMapsScreen(
    request: MRTPlacePickerPageRequest?,
    initialFlightNumber: String = "",
    initialNotes: String = "",
    editedPlace: MPLData? = null,
    viewModel: MRTSetOnMapsViewModel = koinViewModel(),
    onBackPressed: () -> Unit = {},
    onPlaceChanged: (MPLData) -> Unit = {},
    onEditedPlaceConsumed: () -> Unit = {},
    onLocationConfirmed: (
        location: MPLData,
        notes: String,
        flightNumber: String,
    ) -> Unit = { _, _, _ -> },
) {
    // Collection follows the lifecycle, so updates stop while the screen is below the started
    // state and resume with the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // A null value means no session-expired sheet is shown; any non-null value shows it.
    val sessionExpiredSheetUi by viewModel.sessionExpiredHandler.sheetUI.collectAsStateWithLifecycle()

    // Get context for Toast messages
    val context = LocalContext.current

    // Falls back to PICKUP only when request itself is null, which also decides the screen name
    // and the labels passed down.
    val placeType = request?.placeType ?: MPLPlaceType.PICKUP

    // Keyed on placeType, so the analytics screen name is sent once per type rather than on every
    // recomposition; any type other than PICKUP reports "set_dropoff_on_map".
    LaunchedEffect(placeType) {
        val screenName = if (placeType == MPLPlaceType.PICKUP) {
            "set_pickup_on_map"
        } else {
            "set_dropoff_on_map"
        }
        SmtCompose.setScreenName(screenName, ScreenUI.COMPOSE_UI)
    }

    // Set initial data from request
    LaunchedEffect(request, initialFlightNumber, initialNotes) {
        // The effect restarts when any of the three keys changes, so changing only the notes still
        // reapplies the request and flight number too.
        if (request != null) {
            viewModel.setInitialData(request, initialFlightNumber, initialNotes)
        }
    }

    // Handle edited place
    LaunchedEffect(editedPlace) {
        // The edited place is forwarded first and the caller is told afterwards; if the caller
        // then passes null, the restarted effect does nothing.
        if (editedPlace != null) {
            viewModel.onLocationEdited(editedPlace)
            onEditedPlaceConsumed()
        }
    }

    // State for sheets
    var showDriverNotesSheet by remember { mutableStateOf(false) }
    // Each sheet needs both its flag and its request, and a sheet is composed only when both are
    // set; these are plain remember values, so an open sheet is lost on configuration change.
    var driverNotesRequest by remember { mutableStateOf<MRTDriverNotesSheetRequest?>(null) }

    var showFlightNumberSheet by remember { mutableStateOf(false) }
    var flightNumberRequest by remember { mutableStateOf<MRTFlightNumberSheetRequest?>(null) }

    var showOutsideAreaSheet by remember { mutableStateOf(false) }
    var outsideAreaSheetRequest by remember { mutableStateOf<MRTDialogSheetRequest?>(null) }

    // The Unit key starts one collector that lives as long as this composable stays in composition
    // and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect { sideEffect ->
            when (sideEffect) {
                is MRTSetOnMapsSideEffect.NavigateBack -> {
                    onBackPressed()
                }

                is MRTSetOnMapsSideEffect.LocationConfirmed -> {
                    onLocationConfirmed(
                        sideEffect.location,
                        sideEffect.notes,
                        sideEffect.flightNumber
                    )
                }

                is MRTSetOnMapsSideEffect.ShowError -> {
                    // Uses the context read during composition, with the message text taken
                    // straight from the side effect.
                    Toast.makeText(
                        context,
                        sideEffect.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is MRTSetOnMapsSideEffect.OpenFlightNumberSheet -> {
                    // The request is stored before the flag, and both are snapshot state, so the
                    // next recomposition sees the pair together and the null check below passes.
                    flightNumberRequest = sideEffect.request
                    showFlightNumberSheet = true
                }

                is MRTSetOnMapsSideEffect.OpenDriverNotesSheet -> {
                    driverNotesRequest = sideEffect.request
                    showDriverNotesSheet = true
                }

                is MRTSetOnMapsSideEffect.OpenOutsideAreaSheet -> {
                    outsideAreaSheetRequest = sideEffect.request
                    showOutsideAreaSheet = true
                }
            }
        }
    }

    // Driver Notes Bottom Sheet
    if (showDriverNotesSheet && driverNotesRequest != null) {
        // The `!!` is covered by the null check in the enclosing condition. Dismissing only hides
        // the sheet, while saving also hands the notes to the view model.
        MRTDriverNotesSheet(
            request = driverNotesRequest!!,
            onDismiss = {
                showDriverNotesSheet = false
                driverNotesRequest = null
            },
            onNotesSaved = { notes ->
                viewModel.onNotesChanged(notes)
                showDriverNotesSheet = false
                driverNotesRequest = null
            }
        )
    }

    // Flight Number Bottom Sheet
    if (showFlightNumberSheet && flightNumberRequest != null) {
        // Same pattern as the notes sheet. This save callback is the only path in this file by
        // which a flight number reaches the view model, because the content's
        // onFlightNumberChanged is a no-op.
        MRTFlightNumberSheet(
            request = flightNumberRequest!!,
            onDismiss = {
                showFlightNumberSheet = false
                flightNumberRequest = null
            },
            onFlightNumberSaved = { flightNumber ->
                viewModel.onFlightNumberChanged(flightNumber)
                showFlightNumberSheet = false
                flightNumberRequest = null
            }
        )
    }

    // Outside Operational Area Bottom Sheet
    if (showOutsideAreaSheet && outsideAreaSheetRequest != null) {
        // Both callbacks only hide the sheet and drop its request; neither one informs the view
        // model.
        MRTOutsideOperationalAreaBottomSheet(
            mrtDialogSheetRequest = outsideAreaSheetRequest!!,
            onDismiss = {
                showOutsideAreaSheet = false
                outsideAreaSheetRequest = null
            },
            onChangeLocation = {
                showOutsideAreaSheet = false
                outsideAreaSheetRequest = null
            }
        )
    }

    // Session Expired Bottom Sheet
    sessionExpiredSheetUi?.let { sheetData ->
        MRTPreorderSessionExpiredBottomSheet(
            sheetUI = sheetData,
            onCreateNewOrder = { viewModel.sessionExpiredHandler.onButtonClick { } },
            onBackToHomePage = { viewModel.sessionExpiredHandler.onButtonClick { } }
        )
    }

    // Mostly passes view-model method references. onPlaceUpdated reads uiState.mplData at click
    // time and reports nothing when it is null. The map's first coordinate goes to initializeData.
    MRTSetOnMapsContent(
        uiState = uiState,
        placeType = placeType,
        onBackPressed = onBackPressed,
        onMapDragged = viewModel::onMapDragged,
        onSubplaceSelected = viewModel::onSubplaceSelected,
        onSubplaceAutoSelected = viewModel::onSubplaceAutoSelected,
        onToggleNotesInput = viewModel::showDriverNotesBottomSheet,
        onToggleFlightNumberInput = viewModel::showFlightNumberBottomSheet,
        onFlightNumberChanged = {},
        onConfirmLocation = viewModel::onConfirmLocation,
        onRecenterToCurrentLocation = viewModel::recenterToCurrentLocation,
        onPlaceUpdated = {
            uiState.mplData?.let { placeChanged ->
                onPlaceChanged(placeChanged)
            }
        },
        onMapInitialized = viewModel::initializeData
    )
}

/**
 * Stateless layout: every interaction leaves through a callback, and uiState is only read, so it
 * can be previewed or tested with fixed state.
 */
@Composable
fun MRTSetOnMapsContent(
    uiState: MRTSetOnMapsUiState,
    placeType: MPLPlaceType,
    onBackPressed: () -> Unit,
    onMapDragged: (MPLCoordinate) -> Unit,
    onSubplaceSelected: (String) -> Unit,
    onSubplaceAutoSelected: (String) -> Unit,
    onToggleNotesInput: () -> Unit,
    onToggleFlightNumberInput: () -> Unit,
    onFlightNumberChanged: (String) -> Unit,
    onConfirmLocation: () -> Unit,
    onRecenterToCurrentLocation: () -> Unit,
    onPlaceUpdated: () -> Unit = {},
    onMapInitialized: (coordinate: MPLCoordinate) -> Unit = {},
) {
    // The bottom sheet keeps its natural height, and the map area above it takes whatever vertical
    // space is left.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight of 1f sizes this box to the height remaining after the sheet is measured.
        Box(
            modifier = Modifier.weight(weight = 1f).fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first so that the controls and corner decoration below are layered on top of
            // the map.
            MRTSetOnMapsMapSection(
                uiState = uiState,
                onMapDragged = onMapDragged,
                onSubplaceAutoSelected = onSubplaceAutoSelected,
                onMapReady = onMapInitialized,
                modifier = Modifier.fillMaxSize()
            )
            // Pinned to the bottom of the map area, inset 16dp on the sides and 24dp from the top
            // and bottom edges.
            MRTSetOnMapsFloatingControls(
                placeType = placeType,
                onBackPressed = onBackPressed,
                onRecenterToCurrentLocation = onRecenterToCurrentLocation,
                modifier = Modifier.fillMaxWidth().align(alignment = Alignment.BottomCenter)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            )
            // Drawn last and aligned to the map's bottom edge, directly above the bottom sheet, so
            // it sits over the map.
            MRTSetOnMapsSheetTopCorners(
                modifier = Modifier.align(alignment = Alignment.BottomCenter)
            )
        }
        // The location row's click is wired to onPlaceUpdated, which reports the current place to
        // the screen's caller.
        MRTSetOnMapsBottomSheet(
            uiState = uiState,
            placeType = placeType,
            onSubplaceSelected = onSubplaceSelected,
            onToggleNotesInput = onToggleNotesInput,
            onToggleFlightNumberInput = onToggleFlightNumberInput,
            onFlightNumberChanged = onFlightNumberChanged,
            onConfirmLocation = onConfirmLocation,
            onLocationClick = onPlaceUpdated,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
