/*
 * Builds the hourly rental form screen and wires it to MRTFormHourlyViewModel. The page is loaded
 * from the fleet and price arguments. Results handed back by other destinations (a chosen place,
 * flight number or driver notes) are forwarded into the view model, and the current flight number
 * and notes are written back into the navigation back-stack entry's SavedStateHandle. Bottom
 * sheets come from two sources: some are local remembered flag-and-request pairs set by the
 * side-effect collector or by field-click callbacks, and others are flags and requests in the view
 * model's ui state that are cleared through its dismiss methods. MRTFormHourlyScreenContent
 * chooses between loading and page content, and MRTFormHourlyBody lays out the form sections in a
 * lazy column.
 */
package com.belnolin.my.rent.ui.form_hourly

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.belnolin.my.rent.ui.duration_picker_hourly.MRTDurationPickerHourlySheet
import com.belnolin.my.rent.ui.flight_number.MRTFlightNumberSheet
import com.belnolin.my.rent.ui.form_hourly.components.MRTFormHourlyFooterView
import com.belnolin.my.rent.ui.form_hourly.state.MRTFormHourlyUiState
import com.belnolin.my.rent.ui.minimum_duration.MRTMinimumDurationBottomSheet
import com.belnolin.my.rent.ui.outside_operational_area.MRTOutsideOperationalAreaBottomSheet
import com.belnolin.my.rent.ui.platform_fee_info.MRTPlatformFeeInfoSheet
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.rent.ui.upsell.MRTUpsellBottomSheet
import com.belnolin.my.rent.ui.webview.MRTWebViewBottomSheet
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPage
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.ui.theme.Spacing
import org.koin.compose.viewmodel.koinViewModel

/**
 * Stateful entry point that owns the sheet state holders and turns navigation arguments into view
 * model calls. The navigation callbacks are not called directly from the UI; they are passed into
 * view model methods, which decide when to invoke them.
 */
@Composable
fun MRTFormHourlyScreen(
    fleet: MRTChooseFleetData,
    price: MRTFare,
    onBackClick: () -> Unit = {},
    onPickupLocationClick: (MRTSearchLocationPageRequest) -> Unit = {},
    onContinueToPayment: (MRTConfirmationPageRequest) -> Unit = {},
    onNavigateToRentHome: () -> Unit = {},
    onNavigateToHomePage: () -> Unit = {},
    onMessage: (String) -> Unit = {},
    selectedPlace: MRTPlace? = null,
    isPickupLocation: Boolean = true,
    flightNumber: String? = null,
    driverNotes: String? = null,
    navController: NavController? = null,
    viewModel: MRTFormHourlyViewModel = koinViewModel(),
) {
    // Lifecycle-aware collection stops updating while the lifecycle is below STARTED, so these
    // values can lag until the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val currentFlightNumber by viewModel.currentFlightNumber.collectAsStateWithLifecycle()
    val currentNotes by viewModel.currentNotes.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Collect session expired sheetUI as state for reactive UI updates
    val sessionExpiredUIState = viewModel.sessionExpiredHandler.sheetUI.collectAsStateWithLifecycle()
    // Reading the value here subscribes this composition to the handler's flow; a null value means
    // the session-expired sheet is not shown.
    val sessionExpiredUI = sessionExpiredUIState.value

    // Driver Notes Sheet state
    val showDriverNotesSheet = remember { mutableStateOf(false) }
    // Each local sheet uses a flag plus a request, and it is composed only when the flag is true
    // and the request is non-null; every close path resets both so a stale request cannot reopen
    // the sheet.
    val driverNotesRequest = remember { mutableStateOf<MRTDriverNotesSheetRequest?>(null) }

    // Flight Number Sheet state
    val showFlightNumberSheet = remember { mutableStateOf(false) }
    val flightNumberRequest = remember { mutableStateOf<MRTFlightNumberSheetRequest?>(null) }

    // WebView Sheet state
    val showWebViewSheet = remember { mutableStateOf(false) }
    val webViewRequest = remember { mutableStateOf<MRTWebViewPageRequest?>(null) }
    // Kept beside the web view request because the button label arrives separately from the
    // request; it is reset to an empty string whenever the sheet closes.
    val webViewButtonText = remember { mutableStateOf("") }

    // Platform Fee Info Sheet state
    val showPlatformFeeInfoSheet = remember { mutableStateOf(false) }
    val platformFeeInfoRequest = remember { mutableStateOf<MRTPlatformFeeInfoSheetRequest?>(null) }

    // Load page with fleet and price
    LaunchedEffect(fleet, price) {
        // Runs on first composition and again whenever fleet or price change by equality,
        // cancelling any previous run of this block.
        viewModel.loadPage(fleet, price)
    }

    // Handle selected place
    LaunchedEffect(selectedPlace) {
        // Keyed only on selectedPlace, so a change to isPickupLocation alone does not re-apply the
        // place; the flag is read when the effect runs to pick which slot the place fills. A null
        // place is ignored.
        if (selectedPlace != null) {
            if (isPickupLocation) {
                viewModel.onPickupLocationSelected(selectedPlace)
            } else {
                viewModel.onDropoffLocationSelected(selectedPlace)
            }
        }
    }

    // Apply incoming flight number
    LaunchedEffect(flightNumber) {
        // Null or empty incoming values are not forwarded, so arriving with an empty argument
        // leaves the view model's current flight number untouched.
        if (flightNumber != null && flightNumber.isNotEmpty()) {
            viewModel.onFlightNumberChanged(flightNumber)
        }
    }

    // Apply incoming driver notes
    LaunchedEffect(driverNotes) {
        // Same rule as the flight number: only a non-empty incoming value reaches the view model.
        if (driverNotes != null && driverNotes.isNotEmpty()) {
            viewModel.onDriverNotesChanged(driverNotes)
        }
    }

    // Save flight number to SavedStateHandle when it changes
    LaunchedEffect(currentFlightNumber) {
        // Writes on every change, including the initial value, under the "current_flight_number"
        // key of this screen's back-stack entry. It does nothing when no NavController is
        // supplied.
        navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.set("current_flight_number", currentFlightNumber)
    }

    // Save notes to SavedStateHandle when it changes
    LaunchedEffect(currentNotes) {
        // Mirrors the notes under the "current_notes" key with the same timing and null-controller
        // behaviour as the flight number.
        navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.set("current_notes", currentNotes)
    }

    // Collect side effects
    LaunchedEffect(Unit) {
        // Launched once per entry into composition, so the collector captures the callbacks and
        // context from the first composition; later changes to those parameters are not seen by
        // this collector. The state holders are passed as delegates so side effects can open the
        // local sheets.
        viewModel.sideEffect.collect(
            MRTFormHourlySideEffectCollector(
                onBackClick = onBackClick,
                onNavigateToRentHome = onNavigateToRentHome,
                onNavigateToHomePage = onNavigateToHomePage,
                context = context,
                driverNotesRequestDelegate = driverNotesRequest,
                showDriverNotesSheetDelegate = showDriverNotesSheet,
                flightNumberRequestDelegate = flightNumberRequest,
                showFlightNumberSheetDelegate = showFlightNumberSheet,
                platformFeeInfoRequestDelegate = platformFeeInfoRequest,
                showPlatformFeeInfoSheetDelegate = showPlatformFeeInfoSheet,
                webViewRequestDelegate = webViewRequest,
                webViewButtonTextDelegate = webViewButtonText,
                showWebViewSheetDelegate = showWebViewSheet,
            )
        )
    }

    // Driver Notes Sheet
    if (showDriverNotesSheet.value && driverNotesRequest.value != null) {
        // The non-null request check in the enclosing condition is what the !! relies on. Saving
        // forwards the text to the view model and then closes the sheet the same way dismissing
        // does.
        MRTDriverNotesSheet(
            request = driverNotesRequest.value!!,
            onDismiss = {
                showDriverNotesSheet.value = false
                driverNotesRequest.value = null
            },
            onNotesSaved = { submittedNotes ->
                viewModel.onDriverNotesChanged(submittedNotes)
                showDriverNotesSheet.value = false
                driverNotesRequest.value = null
            }
        )
    }

    // Flight Number Sheet
    if (showFlightNumberSheet.value && flightNumberRequest.value != null) {
        // Mirrors the driver notes sheet: a saved flight number goes to the view model, then flag
        // and request are both cleared.
        MRTFlightNumberSheet(
            request = flightNumberRequest.value!!,
            onDismiss = {
                showFlightNumberSheet.value = false
                flightNumberRequest.value = null
            },
            onFlightNumberSaved = { submittedFlightNumber ->
                viewModel.onFlightNumberChanged(submittedFlightNumber)
                showFlightNumberSheet.value = false
                flightNumberRequest.value = null
            }
        )
    }

    // Minimum Duration Sheet
    if (uiState.showMinimumDurationSheet) {
        // Driven by view model state rather than local flags; if the flag is set but the request
        // is null, nothing is shown. Each action dismisses the sheet first, then either opens
        // location search or extends the duration using the request's availableDuration.
        uiState.minimumDurationRequest?.let { request ->
            MRTMinimumDurationBottomSheet(
                mrtMinimumDurationSheetRequest = request,
                onChangeLocation = {
                    viewModel.dismissMinimumDurationSheet()
                    viewModel.onPickupLocationClick(onPickupLocationClick)
                },
                onExtendDuration = {
                    viewModel.dismissMinimumDurationSheet()
                    viewModel.onExtendDurationClick(request.availableDuration)
                },
                onDismiss = {
                    viewModel.dismissMinimumDurationSheet()
                }
            )
        }
    }

    // Minimum Duration Picker Sheet
    if (uiState.showMinimumDurationPickerSheet) {
        // On save the sheet is dismissed before the selected duration is passed on, so the picker
        // closes even if handling the selection opens another sheet.
        uiState.minimumDurationPickerRequest?.let { request ->
            MRTDurationPickerHourlySheet(
                request = request,
                onDismiss = {
                    viewModel.dismissMinimumDurationPickerSheet()
                },
                onSave = { selectedDuration ->
                    viewModel.dismissMinimumDurationPickerSheet()
                    viewModel.onDurationPickerHourlySelected(selectedDuration)
                }
            )
        }
    }

    // Outside Operational Area Sheet
    if (uiState.showOutsideAreaSheet) {
        // Both the change-location action and a plain dismiss call the same view model method;
        // neither opens location search from here.
        uiState.dialogSheetRequest?.let { request ->
            MRTOutsideOperationalAreaBottomSheet(
                mrtDialogSheetRequest = request,
                onChangeLocation = {
                    viewModel.dismissBothOutsideAreaSheet()
                },
                onDismiss = {
                    viewModel.dismissBothOutsideAreaSheet()
                },
            )
        }
    }

    // WebView Sheet
    if (showWebViewSheet.value && webViewRequest.value != null) {
        // Captured once per composition so the title and button below come from the same request.
        val request = webViewRequest.value!!
        // A missing toolbar title falls back to an empty string.
        val title = request.toolbarTitle ?: ""
        val buttonText = webViewButtonText.value

        // The sheet state is remembered inside this conditional block, so a fresh fully expanded
        // state is created each time the sheet opens. The primary button closes the sheet exactly
        // as a dismiss does, clearing the request, flag and button text.
        MRTWebViewBottomSheet(
            onDismissRequest = {
                showWebViewSheet.value = false
                webViewRequest.value = null
                webViewButtonText.value = ""
            },
            title = title,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            primaryButton =
                MRTButtonConfig(
                    text = buttonText,
                    onClick = {
                        showWebViewSheet.value = false
                        webViewRequest.value = null
                        webViewButtonText.value = ""
                    },
                    variant = ButtonWidgetPreset.OUTLINE
                )
        )
    }

    // Platform Fee Info Sheet
    if (showPlatformFeeInfoSheet.value && platformFeeInfoRequest.value != null) {
        // Only a dismiss callback exists; closing clears both the flag and the request.
        MRTPlatformFeeInfoSheet(
            request = platformFeeInfoRequest.value!!,
            onDismiss = {
                showPlatformFeeInfoSheet.value = false
                platformFeeInfoRequest.value = null
            }
        )
    }

    // Upsell Bottom Sheet
    if (uiState.showUpsellSheet && uiState.upsellRequest != null) {
        // Both pickup and drop-off navigation reuse the caller's onPickupLocationClick callback;
        // only the view model method differs between them.
        MRTUpsellBottomSheet(
            mrtUpsellSheetRequest = uiState.upsellRequest,
            onDismiss = {
                viewModel.dismissUpsellSheet()
            },
            onNavigateToPickupLocation = {
                viewModel.onPickupLocationClick(onPickupLocationClick)
            },
            onNavigateToDropOffLocation = {
                viewModel.onDropoffLocationClick(onPickupLocationClick)
            },
            onNavigateToUpsellForm = { optionRequest ->
                // Hand the request to the upsell form page, then open it
                navController
                    ?.currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("upsell_request", optionRequest)
                navController?.navigate("mrt_from_navigation")
            },
            onShowError = { message ->
                Toast
                    .makeText(context, message, Toast.LENGTH_SHORT)
                    .show()
            }
        )
    }

    // Session Expired Bottom Sheet - shown when session expires
    sessionExpiredUI?.let { ui ->
        MRTPreorderSessionExpiredBottomSheet(
            sheetUI = ui,
            onCreateNewOrder = {
                viewModel.onSessionExpiredButtonClick()
            },
            onBackToHomePage = {
                viewModel.onBackToHomePageClick()
            }
        )
    }

    // Every UI event is routed through the view model. For driver notes and flight number, the
    // view model is handed a lambda that stores the request it builds and then raises the local
    // flag, which is what opens those sheets.
    MRTFormHourlyScreenContent(
        state = uiState,
        onBackClick = { viewModel.onBackClick() },
        onPickupLocationClick = { viewModel.onPickupLocationClick(onPickupLocationClick) },
        onDropoffLocationClick = { viewModel.onDropoffLocationClick(onPickupLocationClick) },
        onSameAsPickupToggled = { isSame -> viewModel.onSameAsPickupToggled(isSame) },
        onDriverNotesClick = {
            viewModel.onDriverNotesFieldClick { driverNotesRequest.value = it
                showDriverNotesSheet.value = true
            }
        },
        onFlightNumberClick = {
            viewModel.onFlightNumberFieldClick { flightNumberRequest.value = it
                showFlightNumberSheet.value = true
            }
        },
        onPaymentDetailsClick = { viewModel.onPaymentDetailsToggled() },
        onPaymentFareItemInfoClick = { viewModel.onPaymentFareItemInfoClick() },
        onWhatsIncludedClick = { viewModel.onWhatsIncludedClick() },
        onContinueClick = { viewModel.onContinueToPayment(onContinueToPayment) },
    )
}

/**
 * Stateless layout that renders only from the given state and callbacks, so it can be previewed or
 * tested without the view model.
 */
@Composable
fun MRTFormHourlyScreenContent(
    state: MRTFormHourlyUiState,
    onBackClick: () -> Unit,
    onPickupLocationClick: () -> Unit,
    onDropoffLocationClick: () -> Unit,
    onSameAsPickupToggled: (Boolean) -> Unit,
    onDriverNotesClick: () -> Unit,
    onFlightNumberClick: () -> Unit,
    onPaymentDetailsClick: () -> Unit,
    onPaymentFareItemInfoClick: () -> Unit,
    onWhatsIncludedClick: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold is given zero content insets, and only navigation bar padding is applied
    // through the modifier, so status bar handling is left to the top app bar.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            MRTTopAppBar(
                title = state.header?.title ?: "Choose rental location",
                onBackClick = onBackClick,
            )
        },
        bottomBar = {
            state.footer?.let { footer ->
                MRTFormHourlyFooterView(
                    footer = footer,
                    totalPrice = state.body?.ui?.paymentSummary?.ui?.totalAmount ?: "",
                    isLoading = state.isSubmitting,
                    onContinueClick = onContinueClick,
                )
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        when {
            // Branch order sets precedence: loading wins over error, and error wins over page
            // content. When none of the three applies, the scaffold body stays empty.
            state.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            state.error != null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center,
                ) {
                }
            }

            // The page is shown only when not loading and no error is set; the padding from the
            // scaffold keeps it clear of the top and bottom bars.
            state.page != null -> {
                MRTFormHourlyBody(
                    page = state.page,
                    onPickupLocationClick = onPickupLocationClick,
                    onDropoffLocationClick = onDropoffLocationClick,
                    onSameAsPickupToggled = onSameAsPickupToggled,
                    onDriverNotesClick = onDriverNotesClick,
                    onFlightNumberClick = onFlightNumberClick,
                    onPaymentDetailsClick = onPaymentDetailsClick,
                    onPaymentFareItemInfoClick = onPaymentFareItemInfoClick,
                    onWhatsIncludedClick = onWhatsIncludedClick,
                    modifier = Modifier.padding(paddingValues),
                )
            }
        }
    }
}

/**
 * Renders the form sections in a fixed order: fleet summary, pickup location, drop-off location,
 * then payment summary. Dividers and spacers are separate list items between them.
 */
@Composable
fun MRTFormHourlyBody(
    page: MRTFormHourlyPage,
    onPickupLocationClick: () -> Unit,
    onDropoffLocationClick: () -> Unit,
    onSameAsPickupToggled: (Boolean) -> Unit,
    onDriverNotesClick: () -> Unit,
    onFlightNumberClick: () -> Unit,
    onPaymentDetailsClick: () -> Unit,
    onPaymentFareItemInfoClick: () -> Unit,
    onWhatsIncludedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every section reads from this single body model, so the view model must supply all four
    // section widgets before a page is rendered.
    val bodyUI = page.ui.body.ui

    // Item spacing is zero, so all vertical gaps come from the explicit Spacer and Divider items.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // 1. Fleet Summary - reuse MRTFleetSummaryView
        item {
            // Only the fleet summary gets horizontal padding here; the other sections are given no
            // padding by this layout.
            MRTFleetSummaryView(
                widget = bodyUI.fleetSummary,
                onWhatsIncludedClick = onWhatsIncludedClick,
                modifier =
                    Modifier.padding(
                        start = Spacing.medium,
                        end = Spacing.medium,
                        top = Spacing.large,
                    ),
            )
        }

        // Divider
        item {
            // A fixed light divider colour, repeated below the drop-off section, separates the
            // fleet summary from the location sections.
            Divider(color = Color(0xFFE5E5E5), thickness = 1.dp)
        }

        item {
            Spacer(modifier = Modifier.height(Spacing.large))
        }

        // 2. Pick-up Location - reuse MRTLocationViews
        item {
            // Notes and flight number are taken from the pickup widget's own ui model and passed
            // separately, so those fields display whatever the view model last placed there.
            MRTPickupLocationView(
                pickupLocation = bodyUI.pickupLocation,
                notesToDriver = bodyUI.pickupLocation.ui.notesToDriver,
                flightNumber = bodyUI.pickupLocation.ui.flightNumber,
                onPickupLocationClick = onPickupLocationClick,
                onDriverNotesClick = onDriverNotesClick,
                onFlightNumberClick = onFlightNumberClick,
            )
        }

        item {
            // The larger gap separates the pickup section from the drop-off section, which has no
            // divider between them.
            Spacer(modifier = Modifier.height(Spacing.xxxLarge))
        }

        // 3. Drop-off Location - reuse MRTLocationViews
        item {
            // The same-as-pickup toggle is reported with its new Boolean value, and the view model
            // decides how the drop-off updates.
            MRTDropoffLocationView(
                widget = bodyUI.dropOffLocation,
                onClick = onDropoffLocationClick,
                onSameAsPickupToggled = onSameAsPickupToggled,
            )
        }

        // Divider
        item {
            Divider(color = Color(0xFFE5E5E5), thickness = 1.dp)
        }

        item {
            Spacer(modifier = Modifier.height(Spacing.large))
        }

        // Payment Summary - reuse MRTPaymentSummaryView
        item {
            // The selected fare item passed to onFareItemSelected is discarded, so every fare item
            // opens the same info flow through onPaymentFareItemInfoClick.
            MRTPaymentSummaryView(
                widget = bodyUI.paymentSummary,
                onToggle = onPaymentDetailsClick,
                onFareItemSelected = { onPaymentFareItemInfoClick() },
                modifier = Modifier,
            )
        }

        item {
            // The trailing spacer keeps the payment summary from ending flush against the footer
            // when scrolled to the bottom.
            Spacer(modifier = Modifier.height(Spacing.xLarge))
        }
    }
}
