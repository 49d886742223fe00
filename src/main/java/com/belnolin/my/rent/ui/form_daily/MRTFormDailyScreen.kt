/*
 * Runs the daily rental form screen: it turns the ViewModel's state flows into Compose state,
 * passes navigation results (chosen place, flight number, driver notes) into the ViewModel, and
 * hosts several bottom sheets. Each local sheet is gated by two remembered values, a visibility
 * flag and a request, and both must be set for the sheet to appear. Those holders are also handed
 * to a side-effect collector, so sheets can be opened from ViewModel events or from field clicks.
 * MRTFormDailyScreen owns this state and the sheets, MRTFormDailyScreenContent chooses between a
 * spinner and the form, and MRTFormDailyBody lays the widgets out in one lazy column.
 */
package com.belnolin.my.rent.ui.form_daily

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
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
import androidx.navigation.NavController
import com.belnolin.my.rent.components.MRTButtonConfig
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.rent.ui.common.components.MRTDropoffLocationView
import com.belnolin.my.rent.ui.common.components.MRTFleetSummaryView
import com.belnolin.my.rent.ui.common.components.MRTPaymentSummaryView
import com.belnolin.my.rent.ui.common.components.MRTPickupLocationView
import com.belnolin.my.rent.ui.driver_notes.MRTDriverNotesSheet
import com.belnolin.my.rent.ui.flight_number.MRTFlightNumberSheet
import com.belnolin.my.rent.ui.form_daily.components.MRTAllInPackageView
import com.belnolin.my.rent.ui.form_daily.components.MRTFormDailyFooterView
import com.belnolin.my.rent.ui.form_daily.components.MRTRentalAreaMapView
import com.belnolin.my.rent.ui.form_daily.components.MRTRentalAreaSelectorView
import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailyUiState
import com.belnolin.my.rent.ui.outside_operational_area.MRTOutsideOperationalAreaBottomSheet
import com.belnolin.my.rent.ui.platform_fee_info.MRTPlatformFeeInfoSheet
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.rent.ui.webview.MRTWebViewBottomSheet
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageBodyUI
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.widgets.MRTFormDailyPackageItem
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.ui.theme.Spacing
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stateful entry point: every parameter has a default and the ViewModel comes from Koin.
 * Navigation callbacks are either passed into the side-effect collector or handed to ViewModel
 * methods, so the ViewModel decides when navigation actually happens.
 */
@Composable
fun MRTFormDailyScreen(
    request: MRTFormDailyPageRequest? = null,
    onBackClick: () -> Unit = {},
    onLocationSearch: (MRTSearchLocationPageRequest) -> Unit = {},
    onConfirmation: (MRTConfirmationPageRequest) -> Unit = {},
    onNavigateToAreaSimulator: (MRTAreaSimulatorPageRequest) -> Unit = {},
    onNavigateToRentHome: () -> Unit = {},
    onNavigateToHomePage: () -> Unit = {},
    onSearchTextChanged: (String) -> Unit = {},
    selectedPlace: MRTPlace? = null,
    isPickupLocation: Boolean = true,
    flightNumber: String? = null,
    driverNotes: String? = null,
    navController: NavController? = null,
    viewModel: MRTFormDailyViewModel = koinViewModel(),
) {
    // These flows are collected with the lifecycle-aware collector, which by default stops
    // collecting while the lifecycle is below STARTED and restarts when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val currentFlightNumber by viewModel.currentFlightNumber.collectAsStateWithLifecycle()
    val currentNotes by viewModel.currentNotes.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // A null value means no session-expired sheet is shown; any non-null value shows it further
    // down.
    val sessionExpiredBottomSheetUi by viewModel.sessionExpiredHandler.sheetUI
        .collectAsStateWithLifecycle()

    // Each sheet keeps both the MutableState holder and a delegated var over it: the holder is
    // passed to the side-effect collector and the var is used locally, and both read and write the
    // same state.
    val showDriverNotesSheetState = remember { mutableStateOf(false) }
    var showDriverNotesSheet by showDriverNotesSheetState
    val driverNotesRequestState = remember { mutableStateOf<MRTDriverNotesSheetRequest?>(null) }
    var driverNotesRequest by driverNotesRequestState
    
    val showFlightNumberSheetState = remember { mutableStateOf(false) }
    var showFlightNumberSheet by showFlightNumberSheetState
    val flightNumberRequestState = remember { mutableStateOf<MRTFlightNumberSheetRequest?>(null) }
    var flightNumberRequest by flightNumberRequestState

    val showWebViewSheetState = remember { mutableStateOf(false) }
    var showWebViewSheet by showWebViewSheetState
    val webViewRequestState = remember { mutableStateOf<MRTWebViewPageRequest?>(null) }
    var webViewRequest by webViewRequestState
    // Holds the label for the web view sheet's button; it is reset to an empty string whenever
    // that sheet closes.
    val webViewButtonTextState = remember { mutableStateOf("") }
    var webViewButtonText by webViewButtonTextState

    val showPlatformFeeInfoSheetState = remember { mutableStateOf(false) }
    var showPlatformFeeInfoSheet by showPlatformFeeInfoSheetState
    val platformFeeInfoRequestState = remember { mutableStateOf<MRTPlatformFeeInfoSheetRequest?>(null) }
    var platformFeeInfoRequest by platformFeeInfoRequestState

    // Keyed on the request, so the page loads again whenever a different request arrives; a null
    // request loads nothing.
    LaunchedEffect(request) {
        request?.let { viewModel.loadPage(it) }
    }

    // Keyed only on selectedPlace, so isPickupLocation is read when the effect launches and a
    // change to it alone does not rerun the effect. For example, a place returned with
    // isPickupLocation false goes to onDropoffLocationSelected. Returning an equal place a second
    // time does not rerun it either.
    LaunchedEffect(selectedPlace) {
        selectedPlace?.let {
            if (isPickupLocation) {
                viewModel.onPickupLocationSelected(it)
            } else {
                viewModel.onDropoffLocationSelected(it)
            }
        }
    }

    // Empty strings are skipped, so an empty result from navigation never reaches
    // onFlightNumberChanged through this path; clearing has to go through the sheet callback
    // instead.
    LaunchedEffect(flightNumber) {
        flightNumber?.let {
            if (it.isNotEmpty()) {
                viewModel.onFlightNumberChanged(it)
            }
        }
    }

    // Same rule as the flight number: a null or empty note is ignored, and the effect reruns only
    // when the string value changes.
    LaunchedEffect(driverNotes) {
        driverNotes?.let {
            if (it.isNotEmpty()) {
                viewModel.onDriverNotesChanged(it)
            }
        }
    }

    // Keep the latest values in the current back stack entry's saved state.
    LaunchedEffect(currentFlightNumber) {
        // The value is written under a fixed key, so whatever reads it back must use the same key.
        // With a null navController, entry or savedStateHandle nothing is stored.
        navController?.currentBackStackEntry?.savedStateHandle?.set("current_flight_number", currentFlightNumber)
    }

    // Same as above for the notes, under its own key.
    LaunchedEffect(currentNotes) {
        navController?.currentBackStackEntry?.savedStateHandle?.set("current_notes", currentNotes)
    }

    // Keyed on Unit, so the collector is created once while this composable stays in composition.
    // The callbacks and context captured here are those of the first composition. Passing the
    // holders rather than their values lets the collector write the same state the sheets below
    // read.
    LaunchedEffect(Unit) {
        viewModel.sideEffect.collect(
            MRTFormDailySideEffectCollector(
                onBackClick = onBackClick,
                onNavigateToAreaSimulator = onNavigateToAreaSimulator,
                onNavigateToRentHome = onNavigateToRentHome,
                onNavigateToHomePage = onNavigateToHomePage,
                context = context,
                driverNotesRequest = driverNotesRequestState,
                showDriverNotesSheet = showDriverNotesSheetState,
                flightNumberRequest = flightNumberRequestState,
                showFlightNumberSheet = showFlightNumberSheetState,
                platformFeeInfoRequest = platformFeeInfoRequestState,
                showPlatformFeeInfoSheet = showPlatformFeeInfoSheetState,
                webViewRequest = webViewRequestState,
                webViewButtonText = webViewButtonTextState,
                showWebViewSheet = showWebViewSheetState,
            )
        )
    }

    // The sheet needs both a request and the flag. Dismissing and saving both clear the two
    // values, so a later open must set them again.
    driverNotesRequest?.let { sheetRequest ->
        if (showDriverNotesSheet) {
            // Saving sends the notes to the ViewModel before the sheet closes. The ViewModel's
            // notes flow then changes, and the effect above stores the new value in the saved
            // state.
            MRTDriverNotesSheet(
                request = sheetRequest,
                onDismiss = {
                    showDriverNotesSheet = false
                    driverNotesRequest = null
                },
                onNotesSaved = { notes ->
                    viewModel.onDriverNotesChanged(notes)
                    showDriverNotesSheet = false
                    driverNotesRequest = null
                }
            )
        }
    }

    flightNumberRequest?.let { sheetRequest ->
        if (showFlightNumberSheet) {
            // Mirrors the driver notes sheet: a saved flight number goes to the ViewModel, then
            // the flag and the request are both cleared.
            MRTFlightNumberSheet(
                request = sheetRequest,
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
    }

    // Unlike the local sheets, this sheet is driven entirely by uiState, so closing it goes
    // through the ViewModel. Choosing to change location first dismisses the sheet and then starts
    // the pickup location search with the screen's search callback.
    uiState.dialogSheetRequest?.let { request ->
        if (uiState.showOutsideAreaSheet) {
            MRTOutsideOperationalAreaBottomSheet(
                mrtDialogSheetRequest = request,
                onDismiss = { viewModel.dismissOutsideAreaSheet() },
                onChangeLocation = {
                    viewModel.dismissOutsideAreaSheet()
                    viewModel.onPickupLocationClick(onLocationSearch)
                },
            )
        }
    }

    webViewRequest?.let { sheetRequest ->
        if (showWebViewSheet) {
            // The sheet state is remembered inside this conditional, so it is created fresh each
            // time the sheet enters composition and dropped when it leaves. skipPartiallyExpanded
            // makes it open fully expanded. A missing toolbar title falls back to an empty string.
            // Dismissing and pressing the button reset the same three values.
            MRTWebViewBottomSheet(
                    onDismissRequest = {
                        showWebViewSheet = false
                        webViewRequest = null
                        webViewButtonText = ""
                    },
                    title = sheetRequest.toolbarTitle ?: "",
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    primaryButton =
                            MRTButtonConfig(
                                    text = webViewButtonText,
                                    onClick = {
                                        showWebViewSheet = false
                                        webViewRequest = null
                                        webViewButtonText = ""
                                    },
                                    variant = ButtonWidgetPreset.OUTLINE,
                            ),
            )
        }
    }

    platformFeeInfoRequest?.let { sheetRequest ->
        if (showPlatformFeeInfoSheet) {
            // Info only: the one callback, dismiss, clears both the flag and the request.
            MRTPlatformFeeInfoSheet(
                    request = sheetRequest,
                    onDismiss = {
                        showPlatformFeeInfoSheet = false
                        platformFeeInfoRequest = null
                    }
            )
        }
    }
    
    // There is no local flag here; the sheet shows for as long as the handler's flow holds a
    // non-null value. Both buttons only call the ViewModel, so the sheet closes only if that flow
    // later emits null.
    sessionExpiredBottomSheetUi?.let { sheetUi ->
        MRTPreorderSessionExpiredBottomSheet(
            sheetUI = sheetUi,
            onCreateNewOrder = { viewModel.onSessionExpiredButtonClick() },
            onBackToHomePage = { viewModel.onBackToHomePageClick() },
        )
    }

    // Field clicks for notes and flight number pass the ViewModel a callback that fills in the
    // request and raises the flag, which are the same holders the side-effect collector can set.
    // The search and confirmation navigation callbacks are handed to the ViewModel, which decides
    // whether to call them.
    MRTFormDailyScreenContent(
            state = uiState,
            onBackClick = { viewModel.onBackClick() },
            onPickupLocationClick = { viewModel.onPickupLocationClick(onLocationSearch) },
            onDropoffLocationClick = { viewModel.onDropoffLocationClick(onLocationSearch) },
            onSameAsPickupToggled = viewModel::onSameAsPickupToggled,
            onDriverNotesClick = { viewModel.onDriverNotesFieldClick { driverNotesRequest = it; showDriverNotesSheet = true } },
            onFlightNumberClick = { viewModel.onFlightNumberFieldClick { flightNumberRequest = it; showFlightNumberSheet = true } },
            onDateTabSelected = viewModel::onDateTabSelected,
            onPackageSelected = viewModel::onPackageSelected,
            onAllInPackageSelected = viewModel::onAllInPackageSelected,
            onAllInPackageLearnMoreClick = viewModel::onAllInPackageLearnMoreClick,
            onSeeAreaDetailsClick = viewModel::onSeeAreaDetailsClick,
            onPaymentDetailsToggled = viewModel::onPaymentDetailsToggled,
            onPaymentFareItemInfoClick = viewModel::onPaymentFareItemInfoClick,
            onWhatsIncludedClick = viewModel::onWhatsIncludedClick,
            onContinueToPayment = { viewModel.onContinueToPayment(onConfirmation) },
    )
}

/**
 * Stateless layout: it only reads the given state and forwards events, so it can be previewed or
 * tested without the ViewModel.
 */
@Composable
fun MRTFormDailyScreenContent(
    state: MRTFormDailyUiState,
    onBackClick: () -> Unit,
    onPickupLocationClick: () -> Unit,
    onDropoffLocationClick: () -> Unit,
    onSameAsPickupToggled: (Boolean) -> Unit,
    onDriverNotesClick: () -> Unit,
    onFlightNumberClick: () -> Unit,
    onDateTabSelected: (Int) -> Unit,
    onPackageSelected: (MRTFormDailyPackageItem) -> Unit,
    onAllInPackageSelected: () -> Unit,
    onAllInPackageLearnMoreClick: () -> Unit,
    onSeeAreaDetailsClick: () -> Unit,
    onPaymentDetailsToggled: () -> Unit,
    onPaymentFareItemInfoClick: () -> Unit,
    onWhatsIncludedClick: () -> Unit,
    onContinueToPayment: () -> Unit,
) {
    // When header is null the top bar shows the fixed title "Choose rental location", and when
    // footer is null there is no bottom bar. Zero content insets mean the padding passed to the
    // content covers only the bars, not the system insets.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MRTTopAppBar(
                title = state.header?.title ?: "Choose rental location",
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            state.footer?.let { footer ->
                MRTFormDailyFooterView(
                    ui = footer,
                    totalAmountLabelShimmer = footer.totalAmountShimmer,
                    isSubmitting = state.isSubmitting,
                    onButtonClick = onContinueToPayment,
                )
            }
        },
        contentWindowInsets = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loading takes precedence over everything else. If the screen is not loading and
            // either header or body is null, no branch matches and the box stays empty under the
            // top bar.
            when {
                state.isLoading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                // Checking body for null in this condition is what allows body.ui to be read
                // directly in the branch.
                state.header != null && state.body != null -> {
                    MRTFormDailyBody(
                            ui = state.body.ui,
                            onPickupLocationClick = onPickupLocationClick,
                            onDropoffLocationClick = onDropoffLocationClick,
                            onSameAsPickupToggled = onSameAsPickupToggled,
                            onDriverNotesClick = onDriverNotesClick,
                            onFlightNumberClick = onFlightNumberClick,
                            onDateTabSelected = onDateTabSelected,
                            onPackageSelected = onPackageSelected,
                            onAllInPackageSelected = onAllInPackageSelected,
                            onAllInPackageLearnMoreClick = onAllInPackageLearnMoreClick,
                            onSeeAreaDetailsClick = onSeeAreaDetailsClick,
                            onPaymentDetailsToggled = onPaymentDetailsToggled,
                            onPaymentFareItemInfoClick = onPaymentFareItemInfoClick,
                            onWhatsIncludedClick = onWhatsIncludedClick,
                    )
                }
            }
        }
    }
}

/**
 * Lays the form out as a fixed sequence of lazy items. Spacing between items is zero, so all gaps
 * come from the explicit spacers and dividers.
 */
@Composable
internal fun MRTFormDailyBody(
    ui: MRTFormDailyPageBodyUI,
    onPickupLocationClick: () -> Unit,
    onDropoffLocationClick: () -> Unit,
    onSameAsPickupToggled: (Boolean) -> Unit,
    onDriverNotesClick: () -> Unit,
    onFlightNumberClick: () -> Unit,
    onDateTabSelected: (Int) -> Unit,
    onPackageSelected: (MRTFormDailyPackageItem) -> Unit,
    onAllInPackageSelected: () -> Unit,
    onAllInPackageLearnMoreClick: () -> Unit,
    onSeeAreaDetailsClick: () -> Unit,
    onPaymentDetailsToggled: () -> Unit,
    onPaymentFareItemInfoClick: () -> Unit,
    onWhatsIncludedClick: () -> Unit,
) {
    // Spacing is read once through this local name for the first item's padding; later items read
    // Spacing directly, and both refer to the same object.
    val spacing = Spacing

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // Each section is its own item, so the lazy list only needs to compose the sections that
        // are on screen.
        item {
            MRTFleetSummaryView(
                widget = ui.fleetSummary,
                onWhatsIncludedClick = onWhatsIncludedClick,
                modifier = Modifier.padding(
                    start = spacing.medium,
                    top = spacing.large,
                    end = spacing.medium,
                )
            )
        }
        item { Spacer(modifier = Modifier.height(Spacing.medium)) }
        item { HorizontalDivider() }

        item {
            // The notes and flight number shown here are taken from the body's pickup location,
            // not from the ViewModel's separate notes and flight number flows, so they update only
            // when the body does.
            MRTPickupLocationView(
                pickupLocation = ui.pickupLocation,
                notesToDriver = ui.pickupLocation.ui.notesToDriver,
                flightNumber = ui.pickupLocation.ui.flightNumber,
                onPickupLocationClick = onPickupLocationClick,
                onDriverNotesClick = onDriverNotesClick,
                onFlightNumberClick = onFlightNumberClick,
            )
        }
        item { HorizontalDivider() }
        item {
            MRTDropoffLocationView(
                widget = ui.dropOffLocation,
                onClick = onDropoffLocationClick,
                onSameAsPickupToggled = onSameAsPickupToggled,
            )
        }
        item { HorizontalDivider() }
        item { Spacer(modifier = Modifier.height(Spacing.medium)) }
        item {
            // The map, the area selector and the all-in package each take a shimmer widget
            // alongside their data widget.
            MRTRentalAreaMapView(
                widget = ui.rentalAreaMap,
                shimmer = ui.rentalAreaMapShimmer,
                onSeeDetailsClick = onSeeAreaDetailsClick,
            )
        }
        item {
            MRTRentalAreaSelectorView(
                widget = ui.rentalAreaSelector,
                shimmer = ui.rentalAreaSelectorShimmer,
                onDateTabSelected = onDateTabSelected,
                onPackageSelected = onPackageSelected,
            )
        }
        item {
            MRTAllInPackageView(
                widget = ui.allInPackage,
                shimmer = ui.allInPackageShimmer,
                onSelected = onAllInPackageSelected,
                onLearnMoreClick = onAllInPackageLearnMoreClick,
            )
        }
        item { Spacer(modifier = Modifier.height(Spacing.medium)) }
        item {
            // The fare item passed by the view is discarded, so the ViewModel's info handler
            // cannot tell which fare item was tapped.
            MRTPaymentSummaryView(
                widget = ui.paymentSummary,
                shimmerWidget = ui.paymentSummaryShimmer,
                onToggle = onPaymentDetailsToggled,
                onFareItemSelected = { onPaymentFareItemInfoClick() },
            )
        }
    }
}
