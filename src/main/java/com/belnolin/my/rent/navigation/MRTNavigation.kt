/*
 * Hosts the rent flow's Compose navigation graph: one NavHost maps string routes to screens,
 * applies a default horizontal slide with per-route overrides, and forwards host callbacks for
 * home, payment, promo and order events. Screens pass data by writing a request under an agreed
 * key into the current entry's SavedStateHandle just before navigating, and the destination reads
 * it back from previousBackStackEntry. Results travel the other way into the caller's handle,
 * where the caller observes the key as a StateFlow and reacts in a LaunchedEffect. The promo step
 * embeds a second NavHost with its own controller and returns its result through the outer
 * controller. Keys are plain strings, so a writer and its reader must agree on both spelling and
 * stored type.
 */
package com.belnolin.my.rent.navigation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belnolin.my.promo.navigation.LocalMPRBenefitRequest
import com.belnolin.my.promo.navigation.MPRNavigation
import com.belnolin.my.rent.common.ToastHandler
import com.belnolin.my.rent.common.navigation.handle
import com.belnolin.my.rent.common.navigation.WebViewRequestHolder
import com.belnolin.my.rent.common.session.MRTSessionExpiredHandler
import com.belnolin.my.rent.ui.area_simulator.MRTAreaSimulatorScreen
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationScreen
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel
import com.belnolin.my.rent.ui.create_order.MRTCreateOrderScreen
import com.belnolin.my.rent.ui.edit_location.MRTEditLocationScreen
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListScreen
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel
import com.belnolin.my.rent.ui.form_daily.MRTFormDailyScreen
import com.belnolin.my.rent.ui.form_hourly.MRTFormHourlyScreen
import com.belnolin.my.rent.ui.home.MRTHomeScreen
import com.belnolin.my.rent.ui.home.MRTHomeViewModel
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.rent.ui.search_area.MRTSearchAreaScreen
import com.belnolin.my.rent.ui.search_location.MRTSearchLocationScreen
import com.belnolin.my.rent.ui.set_on_map.MRTSetOnMapsScreen
import com.belnolin.my.rent.ui.upsellform.MRTUpsellFormScreen
import com.belnolin.my.rent.ui.webview.MRTWebViewScreen
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.rent.area_simulator.feature.page.MRTAreaSimulatorPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentDisplay
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentProperties
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Builds the whole graph on the given controller, so a caller that passes its own controller can
 * also drive navigation from outside. Callbacks typed as nullable are invoked with ?.invoke, so
 * leaving one null turns that event into a no-op; onOrderCreated is the exception, because a null
 * value switches the create-order screen to a success toast and a pop back to mrt_home.
 */
@Composable
fun MRTNavigation(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    startDestination: String = "mrt_home",
    request: MRTHomePageRequest? = null,
    onBackToHome: () -> Unit,
    onLegacyPaymentRequest: ((consumer: (MRTPaymentIdentifier?) -> Unit) -> Unit)? = null, // Legacy callback - returns payment via consumer
    onPaymentSelected: ((actionId: String, paymentIdentifier: MRTPaymentIdentifier) -> Unit)? = null, // Payment flow SDK callback
    // MPR Promo benefit list item — forwarded to the embedded MPRNavigation.
    // Signature is (widget, onFlowDone, onClose).
    onBenefitListItem: (
        MPRBenefitListItemWidget,
        onFlowDone: (MPRBenefitListItemWidget?) -> Unit,
        onClose: () -> Unit,
    ) -> Unit = { _, _, _ -> },
    //   onBenefitFlowDone — fires when MPR hands a benefit result back, before
    //                       the result is stored and MPR is closed.
    //   onPromoBack       — forwarded to MPRNavigation as its back callback.
    onBenefitFlowDone: (() -> Unit)? = null,
    onOrderCreated: ((MFDActiveOrderCardData) -> Unit)? = null,
    onPromoBack: (() -> Unit)? = null,
) {
    // Helper function to navigate to MRT Home
    val navigateToMRTHome = {
        controller.navigate("mrt_home") {
            // popUpTo(0) with inclusive = true removes every entry already on the stack, so after
            // this navigate mrt_home is left as the only entry.
            popUpTo(0) { inclusive = true } // Clear entire backstack
            // Keeps a second mrt_home from being pushed when mrt_home is already on top.
            launchSingleTop = true
        }
    }

    // Invokes the host's back-to-home callback
    val backToHome = { onBackToHome() }

    // These four transitions apply to any route that does not set its own; mrt_order_confirmation,
    // mrt_form_hourly, mrt_form_daily, mrt_area_simulator and the other bare routes fall back to
    // this horizontal slide. The navigation-bar inset padding is applied once here, so every
    // screen inside the graph sits above the system navigation bar.
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars),
        enterTransition = MRTNavigationTransitions.slideHorizontal.enter,
        exitTransition = MRTNavigationTransitions.slideHorizontal.exit,
        popEnterTransition = MRTNavigationTransitions.slideHorizontal.popEnter,
        popExitTransition = MRTNavigationTransitions.slideHorizontal.popExit
    ) {
        // Home is the default start route and the target of every clear-stack navigate in this
        // graph. It receives two results on its own handle: "selected_place" from mrt_search_area
        // and "fleet_list_returned" from mrt_fleet_list.
        composable(
            "mrt_home",
            enterTransition = { MRTNavigationTransitions.fade.enter(this) },
            exitTransition = { MRTNavigationTransitions.fade.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.fade.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.fade.popExit(this) }
        ) { backStackEntry ->
            // Listen for selected place result from search screen
            val selectedPlaceState = backStackEntry.savedStateHandle
                .getStateFlow<MRTPlace?>("selected_place", null)
                .collectAsState()
            // The delegated value is what keys the LaunchedEffect below, while the State object
            // itself is handed to the helper, so the helper can read the latest value and the same
            // handle.
            val selectedPlace by selectedPlaceState

            // Listen for fleet list return signal to trigger refresh
            val fleetListReturnedState = backStackEntry.savedStateHandle
                .getStateFlow("fleet_list_returned", false)
                .collectAsState()
            // Flips to true when the fleet list writes the flag into this entry's handle just
            // before it pops.
            val fleetListReturned by fleetListReturnedState

            // koinViewModel resolves against the nearest ViewModelStoreOwner, which inside a
            // composable destination is its back-stack entry, so the view model lives as long as
            // the mrt_home entry and is shared by the effects and the screen below.
            val viewModel: MRTHomeViewModel = koinViewModel<MRTHomeViewModel>()

            // Load home request on launch
            LaunchedEffect(Unit) {
                // A LaunchedEffect keyed on Unit runs each time this entry enters composition, and
                // NavHost drops a covered entry's composition, so the page initialisation here
                // runs again when the user pops back to home.
                request?.let { homeRequest ->
                    println("🏠 MRTNavigation: Loading home request")
                    // Hands the host-supplied request and this entry's view model to initHomePage.
                    initHomePage(viewModel, homeRequest)
                } ?: run {
                    // Reached only when the host called MRTNavigation without a request.
                    println("⚠️ MRTNavigation: No home request provided, using default")
                    // Passing null tells the view model there is no host request for this
                    // initialisation.
                    viewModel.onPageInit(null)
                }
            }

            // Handle selected place result
            LaunchedEffect(selectedPlace) {
                // The log fires only for a non-null place, while the helper call below runs on
                // every key change, including the initial null.
                selectedPlace?.let { place ->
                    println("📍 MRTNavigation: Received selected place - ${place.data.takeName()}")
                }
                // Passes the State, the view model and this entry so handleSelectedPlace can read
                // the place and act on this entry's handle.
                handleSelectedPlace(selectedPlaceState, viewModel, backStackEntry)
            }

            // Handle fleet list return → trigger refresh
            LaunchedEffect(fleetListReturned) {
                // The flag is reset after one refresh, so each return from the fleet list
                // triggers exactly one refresh.
                if (fleetListReturned) {
                    // Log only; the refresh itself is requested through the helper below, which
                    // runs whether the flag is true or false.
                    println("🔄 MRTNavigation: Returned from fleet list, triggering refresh")
                }
                // Receives the flag's State and this entry's handle together.
                handleFleetListReturned(fleetListReturnedState, viewModel, backStackEntry)
            }

            // Each navigation callback writes its request into the current entry, which is
            // mrt_home at that moment, and the destination then finds it as previousBackStackEntry
            // under the same key, for example "fleet_list_request" for mrt_fleet_list.
            MRTHomeScreen(
                onRentCarNavigate = { nextRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("fleet_list_request", nextRequest)
                    controller.navigate("mrt_fleet_list")
                },
                onSearchAreaNavigate = { nextRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("search_area_request", nextRequest)
                    controller.navigate("mrt_search_area")
                },
                controller = controller,
                onHeaderClick = { onBackToHome() },
                model = viewModel
            )
        }

        // The fleet list entry listens on its own handle for three results: the return flags from
        // both form screens and a place chosen in mrt_search_area. mrt_from_navigation also writes
        // "form_daily_request" here when it sends the user to the daily form.
        composable(
            "mrt_fleet_list",
            enterTransition = { MRTNavigationTransitions.fade.enter(this) },
            exitTransition = { MRTNavigationTransitions.fade.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.fade.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.fade.popExit(this) }
        ) { backStackEntry ->
            // Get the request from the previous backstack entry, falling back to a default region
            val fleetListPageRequest = remember { controller.previousBackStackEntry?.savedStateHandle?.get<MRTFleetListPageRequest>("fleet_list_request") ?: MRTFleetListPageRequest(
                "Jakarta",
            ) }

            // Listen for form daily return signal
            val formDailyReturnedState = backStackEntry.savedStateHandle
                .getStateFlow("form_daily_returned", false)
                .collectAsState()
            // Emits true when a daily form run writes "form_daily_returned" into this entry; the
            // write is outside the code shown here.
            val formDailyReturned by formDailyReturnedState

            // Listen for form hourly return signal
            val formHourlyReturnedState = backStackEntry.savedStateHandle
                .getStateFlow("form_hourly_returned", false)
                .collectAsState()
            // Same mechanism as the daily flag, under the key "form_hourly_returned".
            val formHourlyReturned by formHourlyReturnedState

            // Listen for selected place result from search
            val selectedPlaceState = backStackEntry.savedStateHandle
                .getStateFlow<MRTPlace?>("selected_place", null)
                .collectAsState()
            // Written by mrt_search_area, which this screen opens through onNavigateToSearchArea.
            val selectedPlace by selectedPlaceState

            // Scoped to the mrt_fleet_list entry, so the three result effects and the screen all
            // act on the same view model.
            val viewModel = koinViewModel<MRTFleetListViewModel>()

            // Captured here because the onLearnMore handler runs outside composition and cannot
            // read LocalContext itself.
            val context = LocalContext.current

            // Handle form daily return signal
            LaunchedEffect(formDailyReturned) {
                // Runs on every flag change, including the initial false; onFormDailyReturned gets
                // the state and this entry so it can decide what to do with the view model.
                onFormDailyReturned(formDailyReturnedState, viewModel, backStackEntry)
            }

            // Handle form hourly return signal
            LaunchedEffect(formHourlyReturned) {
                // Mirrors the daily handler for the hourly flag.
                onFormHourlyReturned(formHourlyReturnedState, viewModel, backStackEntry)
            }

            // Handle place selection from search - update and refresh
            LaunchedEffect(selectedPlace) {
                // Logs only non-null places; the helper below still runs when the value is null.
                selectedPlace?.let { place ->
                    println("📍 MRTNavigation: Place selected from search - ${place.data.takeName()}")
                }
                // applySelectedPlace receives the state rather than the raw value, together with
                // this entry and the view model.
                applySelectedPlace(selectedPlaceState, viewModel, backStackEntry)
            }

            // Handle back button press - same as top bar back
            BackHandler {
                // Let the view model decide, then signal home to refresh and pop
                viewModel.onNavigateBack {
                    // The flag is written into the mrt_home entry before the pop, so home's flow
                    // already holds true when home recomposes and its refresh effect fires.
                    controller.previousBackStackEntry?.savedStateHandle?.set("fleet_list_returned", true)
                    // Runs only if the view model calls this lambda, so it can hold the user on
                    // the screen by not calling it.
                    controller.popBackStack()
                }
            }

            // Two home exits are wired here: onNavigateToRentHome clears the stack down to
            // mrt_home inside this graph, while onNavigateToHomePage leaves the graph through the
            // host's onBackToHome.
            MRTFleetListScreen(
                request = fleetListPageRequest,
                model = viewModel,
                onNavigateBack = {
                    // Let the view model decide, then signal home to refresh and pop
                    viewModel.onNavigateBack {
                        // Same write-then-pop as the system back handler above, so the top-bar
                        // back and the gesture back both produce exactly one "fleet_list_returned"
                        // signal for home.
                        controller.previousBackStackEntry?.savedStateHandle?.set("fleet_list_returned", true)
                        // Pops only this entry; home then reads the flag from its own handle.
                        controller.popBackStack()
                    }
                },
                onNavigateToFormHourly = { nextRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("form_hourly_request", nextRequest)
                    controller.navigate("mrt_form_hourly")
                },
                onNavigateToFormDaily = { nextRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("form_daily_request", nextRequest)
                    controller.navigate("mrt_form_daily")
                },
                onNavigateToSearchArea = { nextRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("search_area_request", nextRequest)
                    controller.navigate("mrt_search_area")
                },
                onNavigateToRentHome = navigateToMRTHome,
                onNavigateToHomePage = backToHome,
                onLearnMore = { navigation ->
                    // Helper handles navigation with proper return flow
                    navigation.handle(context = context, navController = controller)
                },
                onTimeSelected = { _ ->
                    // Time selection handled directly in screen via viewModel
                },
                onAreaSelected = { place ->
                    // Handle place selection
                    viewModel.onAreaSelected(place)
                }
            )
        }

        composable(
            "mrt_fleet_detail/{fleetId}",
            enterTransition = { MRTNavigationTransitions.scale.enter(this) },
            exitTransition = { MRTNavigationTransitions.scale.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.scale.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.scale.popExit(this) }
        ) {
        }

        // Shared by three callers (mrt_home, mrt_fleet_list and mrt_area_simulator); each stores
        // "search_area_request" on its own entry before navigating, and each observes
        // "selected_place" on that same entry to receive the answer.
        composable(
            "mrt_search_area",
            enterTransition = { MRTNavigationTransitions.slideHorizontal.enter(this) },
            exitTransition = { MRTNavigationTransitions.slideHorizontal.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.slideHorizontal.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.slideHorizontal.popExit(this) }
        ) { backStackEntry ->
            // Get request from previous backstack entry
            val searchAreaRequest = controller.previousBackStackEntry?.savedStateHandle?.get<MRTSearchAreaPageRequest>("search_area_request")

            // DEBUG LOG: Check what request we received
            println("🔍 MRTNavigation: SearchArea received request - selectedArea = ${searchAreaRequest?.selectedArea?.data?.takeName()}")

            // The request is read on every recomposition rather than remembered, and it may be
            // null when the caller stored nothing.
            MRTSearchAreaScreen(
                request = searchAreaRequest,
                onNavigateBack = {
                    controller.popBackStack()
                },
                onLocationSelected = { place ->
                    // Pass selected place back to the previous screen
                    controller.previousBackStackEntry?.savedStateHandle?.set("selected_place", place)
                    // Clear the original request to avoid sending it again
                    controller.previousBackStackEntry?.savedStateHandle?.remove<MRTSearchAreaPageRequest>("search_area_request")
                    controller.popBackStack()
                }
            )
        }

        // Reached from either form screen, each of which stores "confirmation_request" on itself
        // first. This entry also receives the promo result under "benefit_params" and
        // "benefit_payment", written by mpr_navigation_root just before it pops.
        composable(
            "mrt_order_confirmation"
        ) { backStackEntry ->
            val viewModel = koinViewModel<MRTConfirmationViewModel>()

            // Get request from previous backstack entry
            val request = controller.previousBackStackEntry?.savedStateHandle
                ?.get<MRTConfirmationPageRequest>("confirmation_request")
                ?: MRTConfirmationPageRequest("")

            // Observe return from MPR flow
            val benefitParamsState = backStackEntry.savedStateHandle
                .getStateFlow<List<MRTOrderConfirmationPromotionParameter>?>("benefit_params", null)
                .collectAsState()
            // Null until the MPR flow writes a result; a list value carries the chosen promotion
            // parameters.
            val benefitParams by benefitParamsState

            val benefitPaymentState = backStackEntry.savedStateHandle
                .getStateFlow<MRTPayment?>("benefit_payment", null)
                .collectAsState()
            // The payment chosen inside the MPR flow; per the effect's own comment, a non-null
            // value is what lets the result be applied.
            val benefitPayment by benefitPaymentState

            // Effect to handle result from MPR
            LaunchedEffect(benefitParams, benefitPayment) {
                // Only benefit_payment gates this effect. A null benefitParams is applied as an
                // empty list. Both keys are removed afterwards so the same result is not applied
                // twice.
                applyBenefitSelection(benefitPaymentState, backStackEntry, viewModel, benefitParamsState)
            }

            // Navigation out of confirmation uses three channels: the SavedStateHandle for the
            // promo and create-order requests, the WebViewRequestHolder object for the
            // refund-policy page, and the host callbacks for payment and home events.
            MRTConfirmationScreen(
                request = request,
                onNavigateBack = {
                    controller.popBackStack()
                },
                onNavigateToPromoSelection = { promoRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("benefit_list_request", promoRequest)
                    controller.navigate("mpr_navigation_root")
                },
                onNavigateToRefundPolicy = { webViewRequest ->
                    WebViewRequestHolder.set(webViewRequest)
                    controller.navigate("webview") { launchSingleTop = true }
                },
                onNavigateToCreateOrder = { orderRequest ->
                    controller.currentBackStackEntry?.savedStateHandle?.set("create_order_request", orderRequest)
                    controller.navigate("mrt_create_order")
                },
                onNavigateToRentHome = {
                    controller.navigate("mrt_home") {
                        // Clears the whole stack down to a single mrt_home, the same as
                        // navigateToMRTHome above.
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                },
                onNavigateToHomePage = { onBackToHome() },
                onPaymentAction = { actionId, paymentIdentifier ->
                    // PAYMENT FLOW SDK: Notify host about payment selection
                    onPaymentSelected?.invoke(actionId, paymentIdentifier)
                },
                onAddPaymentClick = {
                    // LEGACY FRAGMENT: ask the host for a payment and apply the selection; the
                    // host gives only its identifier, and the confirmation fetch fills in its display
                    onLegacyPaymentRequest?.invoke { selectedPayment ->
                        println("📱 MRTNavigation: Payment selected from legacy fragment - ${selectedPayment?.type}")
                        // A null result from the host leaves the current payment as it is. For a
                        // non-null identifier, a payment is built around it with PERSONAL level,
                        // empty display strings, an empty list and no final value, and is handed
                        // to the view model.
                        selectedPayment?.let { viewModel.onPaymentMethodSelected(MRTPayment(MRTPaymentProperties(false, true, it, MRTPaymentLevel.PERSONAL), MRTPaymentDisplay("", "", "", emptyList(), null))) }
                    }
                }
            )
        }

        // Opened only from the two form screens, which store "search_location_request" on
        // themselves first. It can go on to mrt_set_on_map, and it returns a chosen place into the
        // form's "selected_place" key.
        composable(
            "mrt_search_location",
            enterTransition = { MRTNavigationTransitions.slideHorizontal.enter(this) },
            exitTransition = { MRTNavigationTransitions.slideHorizontal.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.slideHorizontal.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.slideHorizontal.popExit(this) }
        ) { backStackEntry ->
            // Get request from previous backstack entry - use remember to keep value
            val request = remember {
                // Wrapped in remember, so the request is read once when this entry enters
                // composition; the later rewrite made by onNavigateBack does not change it.
                controller.previousBackStackEntry?.savedStateHandle?.get<MRTSearchLocationPageRequest>("search_location_request")
            }

            // Get reference to the form screen backstack entry (mrt_form_hourly OR mrt_form_daily)
            val formBackStackEntry = remember(controller.currentBackStackEntry) {
                // getBackStackEntry throws IllegalArgumentException when the route is not on the
                // stack, so the nested try checks mrt_form_hourly first and falls back to
                // mrt_form_daily. If both forms are on the stack, the hourly one is chosen; if
                // neither is, the value is null.
                try {
                    // Try to find which form screen we came from
                    try {
                        // First lookup: succeeds whenever an hourly form entry exists anywhere
                        // below this screen.
                        controller.getBackStackEntry("mrt_form_hourly")
                    } catch (e: IllegalArgumentException) {
                        // Reached only after the hourly lookup threw; a second throw falls through
                        // to the outer catch, which yields null.
                        controller.getBackStackEntry("mrt_form_daily")
                    }
                } catch (e: IllegalArgumentException) {
                    // If neither exists in backstack, return null
                    null
                }
            }

            // onNavigateBack receives the place type the user switched to and writes an updated
            // copy of the request into the form entry before popping. When no request is stored,
            // the copy is null and null is written back under the key.
            MRTSearchLocationScreen(
                request = request,
                onNavigateBack = { newPlaceType ->
                    // Update placeType in request and navigate back to the form
                    val currentRequest = controller.previousBackStackEntry?.savedStateHandle
                        ?.get<MRTSearchLocationPageRequest>("search_location_request")
                    val updatedRequest = currentRequest?.copy(placeType = newPlaceType)
                    controller.previousBackStackEntry?.savedStateHandle?.set("search_location_request", updatedRequest)

                    controller.popBackStack()
                },
                onLocationSelected = { place ->
                    // Pass location result to the form backstack entry, or to the previous entry if there is none
                    if (formBackStackEntry != null) {
                        // Writing into the form entry found above, rather than whatever sits
                        // directly below, makes the place reach the form that the search was
                        // opened from.
                        formBackStackEntry.savedStateHandle.set("selected_place", place)
                    } else {
                        // Used only when neither form route is on the stack, so the place goes to
                        // whichever entry sits directly below this screen.
                        controller.previousBackStackEntry?.savedStateHandle?.set("selected_place", place)
                    }
                    // Clear the request after consuming it to avoid sending old data
                    controller.previousBackStackEntry?.savedStateHandle?.remove<MRTSearchLocationPageRequest>("search_location_request")
                    controller.popBackStack()
                },
                onNavigateToSetOnMap = { request ->
                    // Navigate to Place Picker Page with current draft values
                    // Read from formBackStackEntry which stores the current form state
                    val currentFlightNumber = formBackStackEntry?.savedStateHandle?.getStateFlow<String?>("current_flight_number", null)?.value
                    val currentNotes = formBackStackEntry?.savedStateHandle?.getStateFlow<String?>("current_notes", null)?.value

                    controller.currentBackStackEntry?.savedStateHandle?.set("place_picker_request", request)
                    controller.currentBackStackEntry?.savedStateHandle?.set("initial_flight_number", currentFlightNumber ?: "")
                    controller.currentBackStackEntry?.savedStateHandle?.set("initial_notes", currentNotes ?: "")

                    controller.navigate("mrt_set_on_map")
                }
            )
        }

        // Opened from mrt_search_location, which stores "place_picker_request",
        // "initial_flight_number" and "initial_notes" on itself first. It can open
        // mrt_edit_location and gets its answer back under "edited_place" on this entry's handle.
        composable(
            "mrt_set_on_map",
            enterTransition = { MRTNavigationTransitions.slideVertical.enter(this) },
            exitTransition = { MRTNavigationTransitions.slideVertical.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.slideVertical.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.slideVertical.popExit(this) }
        ) { backStackEntry ->
            // Get request from previous backstack entry (passed from search location)
            val request = controller.previousBackStackEntry?.savedStateHandle?.get<MRTPlacePickerPageRequest>("place_picker_request")
            // Defaults to an empty string when the key is missing, which matches what
            // mrt_search_location writes when the form has no draft value.
            val initialFlightNumber = controller.previousBackStackEntry?.savedStateHandle?.get<String>("initial_flight_number") ?: ""
            // Same empty-string default for the notes draft.
            val initialNotes = controller.previousBackStackEntry?.savedStateHandle?.get<String>("initial_notes") ?: ""

            // Listen for result from edit location
            val editedPlace = backStackEntry.savedStateHandle
                .getStateFlow<MPLData?>("edited_place", null)
                .collectAsState()

            // Same hourly-then-daily lookup as in mrt_search_location, repeated here because this
            // entry needs its own reference to the form in order to deliver the final result.
            val formBackStackEntry = remember(controller.currentBackStackEntry) {
                try {
                    // Try to find which form screen we came from
                    try {
                        controller.getBackStackEntry("mrt_form_hourly")
                    } catch (e: IllegalArgumentException) {
                        controller.getBackStackEntry("mrt_form_daily")
                    }
                } catch (e: IllegalArgumentException) {
                    // If neither exists in backstack, return null
                    null
                }
            }

            // "initial_place_edit" is written to this entry, where mrt_edit_location reads it as
            // its previous entry; the edited value comes back under "edited_place".
            // onEditedPlaceConsumed removes that key, so the flow falls back to null and the same
            // edit is not handed to the screen twice.
            MRTSetOnMapsScreen(
                request = request,
                initialFlightNumber = initialFlightNumber,
                initialNotes = initialNotes,
                editedPlace = editedPlace.value,
                onPlaceChanged = { place ->
                    backStackEntry.savedStateHandle.set("initial_place_edit", place)
                    controller.navigate("mrt_edit_location")
                },
                onEditedPlaceConsumed = {
                    backStackEntry.savedStateHandle.remove<MPLData>("edited_place")
                },
                onBackPressed = {
                    controller.popBackStack()
                },
                onLocationConfirmed = { location, notes, flightNumber ->
                    // Convert to MRTPlace and pass back to form
                    val place = MRTPlace(location)

                    if (formBackStackEntry != null) {
                        // Standard flow: Pass result to form
                        formBackStackEntry.savedStateHandle.set("selected_place", place)
                        // "flight_number" and "driver_notes" are the keys the form observes, so
                        // these writes flow straight into the form screen's parameters.
                        formBackStackEntry.savedStateHandle.set("flight_number", flightNumber)
                        // Written even when the notes are empty, so the form receives the latest
                        // value from this screen.
                        formBackStackEntry.savedStateHandle.set("driver_notes", notes)

                        // Clear the passed requests to prevent stale data
                        controller.previousBackStackEntry?.savedStateHandle?.remove<MRTSearchLocationPageRequest>("search_location_request")
                        // Here the previous entry is mrt_search_location, which is the entry that
                        // stored "place_picker_request" before navigating to this screen.
                        controller.previousBackStackEntry?.savedStateHandle?.remove<MRTPlacePickerPageRequest>("place_picker_request")

                        // Navigate back to the form
                        val formRoute = formBackStackEntry.destination.route
                        // Popping to the form route with inclusive = false removes both this
                        // screen and mrt_search_location in one step. For example, with the stack
                        // home, fleet list, form hourly, search location and set on map, the form
                        // is left on top.
                        if (formRoute != null) {
                            controller.popBackStack(route = formRoute, inclusive = false)
                        } else {
                            // Used only if the form destination has no route string, and it pops
                            // this screen alone.
                            controller.popBackStack()
                        }
                    } else {
                        // Fallback: no form entry, pass results to the previous entry
                        controller.previousBackStackEntry?.savedStateHandle?.set("selected_place", place)
                        // Same three keys as the standard flow, so any screen below that observes
                        // them can still react.
                        controller.previousBackStackEntry?.savedStateHandle?.set("flight_number", flightNumber)
                        controller.previousBackStackEntry?.savedStateHandle?.set("driver_notes", notes)

                        // Pops only this screen, so the user returns to the entry that received
                        // the result.
                        controller.popBackStack()

                        // Logged after the pop, so it records that the fallback path was taken.
                        println("\u26a0\ufe0f MRTNavigation: formBackStackEntry null, using fallback")
                    }
                }
            )
        }

        // Edits a single place: it reads "initial_place_edit" from the entry below, which is
        // mrt_set_on_map, and writes "edited_place" back into it.
        composable(
            "mrt_edit_location",
            enterTransition = { MRTNavigationTransitions.slideHorizontal.enter(this) },
            exitTransition = { MRTNavigationTransitions.slideHorizontal.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.slideHorizontal.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.slideHorizontal.popExit(this) }
        ) { backStackEntry ->
            val initialPlace = controller.previousBackStackEntry?.savedStateHandle?.get<MPLData>("initial_place_edit")

            // onEditPlace stores the result but does not pop, so the user leaves through
            // onBackPressed, and mrt_set_on_map then sees the latest stored edit.
            MRTEditLocationScreen(
                initialPlace = initialPlace,
                onEditPlace = { editedPlace ->
                    controller.previousBackStackEntry?.savedStateHandle?.set("edited_place", editedPlace)
                },
                onBackPressed = {
                    controller.popBackStack()
                }
            )
        }

        // MPR Promo List — embeds the MPR SDK's own NavHost inside the MRT
        // back stack, using its own NavHostController.
        //
        // When MPR hands back a benefit result, it is stored in the previous
        // entry's SavedStateHandle and this composable is popped via the
        // outer controller.
        composable(
            "mpr_navigation_root",
            enterTransition = { MRTNavigationTransitions.slideVertical.enter(this) },
            exitTransition = { MRTNavigationTransitions.slideVertical.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.slideVertical.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.slideVertical.popExit(this) }
        ) { backStackEntry ->
            val promoRequest = controller.previousBackStackEntry?.savedStateHandle?.get<MPRBenefitListPageRequest>("benefit_list_request")

            // The promo flow keeps its own stack, so Back inside it moves through promo screens
            // without touching the rent stack; the whole promo flow leaves the rent stack only
            // through the outer controller's pops.
            val mprNavController = rememberNavController()

            // Session-expired handler — bridges MPR session-expired requests to a
            // bottom-sheet; its buttons return to mrt_home or to the host home page.
            val sessionScope = rememberCoroutineScope()
            // remember keeps one handler for as long as this entry stays in composition, and its
            // scope is the composition-bound scope created just above.
            val sessionExpiredHandler = remember {
                MRTSessionExpiredHandler(sessionScope)
            }
            // Read with lifecycle awareness, so the sheet state is collected only while this
            // entry's lifecycle is at least STARTED.
            val sheetState = sessionExpiredHandler.sheetUI.collectAsStateWithLifecycle()

            // Makes the stored promo request, which may be null, available to screens inside
            // MPRNavigation without passing it through each one.
            CompositionLocalProvider(
                LocalMPRBenefitRequest provides promoRequest
            ) {
                // On a benefit result the order is fixed: the host hook runs first, then both keys
                // are written into the confirmation entry, then this entry is popped. Because the
                // keys are in place before the pop, the confirmation effect can apply them as soon
                // as it recomposes.
                MPRNavigation(
                    navController = mprNavController,
                    startDestination = "mpr_order_list",
                    onApplyBenefitWithResult = { params, payment ->
                        // Notify parent flow that benefit settlement completed.
                        onBenefitFlowDone?.invoke()

                        // Pass result back to the parent's SavedStateHandle,
                        // then close MPR via our outer controller.
                        controller.previousBackStackEntry?.savedStateHandle?.apply {
                            set("benefit_params", params)
                            set("benefit_payment", payment)
                        }
                        controller.popBackStack()
                    },
                    onOpenOmniSettlement = onBenefitListItem,
                    onSessionExpired = { req ->
                        sessionExpiredHandler.show(
                            MRTPreorderSessionExpiredSheetRequest(
                                MRTConfirmationSheetRequest(
                                    req.image,
                                    req.title,
                                    req.message,
                                    req.leftButton,
                                    req.leftButtonPreset,
                                    req.rightButton,
                                    req.rightButtonPreset
                                )
                            )
                        )
                    },
                    onBack = onPromoBack,
                )
            }

            // Bottom-sheet overlay shown while a session-expired sheet is pending
            val pendingSessionUI = sheetState.value
            // The sheet is drawn after MPRNavigation in the same content, so it appears on top of
            // the promo screens while a sheet is pending.
            if (pendingSessionUI != null) {
                // Both buttons are wrapped in sessionExpiredHandler.onButtonClick, which is given
                // the navigation action to run.
                MRTPreorderSessionExpiredBottomSheet(
                    sheetUI = pendingSessionUI,
                    onCreateNewOrder = {
                        sessionExpiredHandler.onButtonClick {
                            // Pops back to the existing mrt_home entry, keeping it, so every
                            // screen above home, including the forms and confirmation, is
                            // discarded; if mrt_home is not on the stack, nothing is popped.
                            controller.popBackStack("mrt_home", inclusive = false)
                        }
                    },
                    onBackToHomePage = {
                        sessionExpiredHandler.onButtonClick {
                            // The left button returns to the host home page, like the other
                            // back-to-home actions.
                            onBackToHome()
                        }
                    },
                )
            }
        }

        // Reads its request from "upsell_request" on the entry below; if that key holds nothing,
        // this destination renders nothing.
        composable(route = "mrt_from_navigation") { navBackStackEntry ->
            val request = remember {
                // Read once per entry composition because of remember.
                controller.previousBackStackEntry?.savedStateHandle?.get<MRTUpsellFormPageRequest>("upsell_request")
            }
            // Upsell Form Page
            if (request != null) {
                // The controller is passed into the screen as well, so the screen can also
                // navigate on its own.
                MRTUpsellFormScreen(
                    controller = controller,
                    request = request,
                    onBackClick = {
                        controller.popBackStack()
                    },
                    onNavigateToRentDailyPage = { requestNext ->
                        // Store the daily form request on the fleet list entry, or on the current entry if it is absent
                        try {
                            // getBackStackEntry throws when mrt_fleet_list is absent. Storing the
                            // request there works because, once the popUpTo below runs, the fleet
                            // list is the entry directly beneath mrt_form_daily, which is where
                            // the daily form looks for "form_daily_request".
                            controller.getBackStackEntry("mrt_fleet_list")
                                .savedStateHandle.set("form_daily_request", requestNext)
                        } catch (e: Exception) {
                            // The catch takes any exception and puts the request on this upsell
                            // entry instead.
                            controller.currentBackStackEntry?.savedStateHandle?.set(
                                "form_daily_request",
                                requestNext
                            )
                        }
                        // Pop everything above mrt_fleet_list (keeping it) and open the daily form
                        controller.navigate("mrt_form_daily") {
                            // With the stack home, fleet list, some form screen and upsell, this
                            // removes the form and upsell entries and pushes mrt_form_daily
                            // directly above the fleet list.
                            popUpTo("mrt_fleet_list") { inclusive = false }
                        }
                    },
                    onDurationSelected = { _ ->
                    }
                )
            }

        }

        // The page to show does not travel through the SavedStateHandle: callers put it in
        // WebViewRequestHolder before navigating, as confirmation's onNavigateToRefundPolicy does.
        composable(
            "webview",
            enterTransition = { MRTNavigationTransitions.scale.enter(this) },
            exitTransition = { MRTNavigationTransitions.scale.exit(this) },
            popEnterTransition = { MRTNavigationTransitions.scale.popEnter(this) },
            popExitTransition = { MRTNavigationTransitions.scale.popExit(this) }
        ) {
            // Takes only a back callback, so MRTWebViewScreen obtains the page it shows by its own
            // means.
            MRTWebViewScreen(
                onBackPressed = {
                    controller.popBackStack()
                }
            )
        }

        // Opened from the fleet list with "form_hourly_request". It receives place, flight number
        // and notes from the search-location and set-on-map steps on its own handle, and it
        // mirrors the draft values into other keys for mrt_search_location to read.
        composable(
            "mrt_form_hourly"
        ) { backStackEntry ->
            // Get request from previous backstack entry
            val formRequest = controller.previousBackStackEntry?.savedStateHandle?.get<MRTFormHourlyPageRequest>("form_hourly_request")

            // Listen for selected place result from search location
            val selectedPlace by backStackEntry.savedStateHandle
                .getStateFlow<MRTPlace?>("selected_place", null)
                .collectAsState()

            // Defaults to true, so before any location search the form treats the next result as
            // the pickup place.
            val isPickupLocation by backStackEntry.savedStateHandle
                .getStateFlow("is_pickup_location", true)
                .collectAsState()

            // Listen for flight number from search location
            val flightNumber by backStackEntry.savedStateHandle
                .getStateFlow<String?>("flight_number", null)
                .collectAsState()

            // Listen for driver notes from search location
            val driverNotes by backStackEntry.savedStateHandle
                .getStateFlow<String?>("driver_notes", null)
                .collectAsState()

            // Without a request the form renders nothing, and no back handler or sync effect is
            // registered.
            if (formRequest != null) {
                // Handle hardware/gesture back press same as top bar back button
                val scope = rememberCoroutineScope()
                // Registered only while the form is shown, so it overrides the default system back
                // for this entry.
                BackHandler {
                    // The navigation runs in a coroutine launched from the composition scope
                    // rather than directly in the callback.
                    scope.launch {
                        // navigateUp returns false when there is nothing to pop, for example when
                        // this form is the graph's start destination; home is then opened on a
                        // cleared stack so the user is not left without a screen.
                        if (!controller.navigateUp()) {
                            // Same clear-stack navigation to mrt_home as in navigateToMRTHome.
                            controller.navigate("mrt_home") { popUpTo(0) { inclusive = true }; launchSingleTop = true }
                        }
                    }
                }

                // The form receives the fleet and price from the request plus the values observed
                // from this entry's handle; the navController is passed so the screen can also
                // navigate directly.
                MRTFormHourlyScreen(
                    fleet = formRequest.fleet,
                    price = formRequest.price,
                    onBackClick = {
                        scope.launch {
                            // Same navigate-up-or-home fallback as the system back handler, so
                            // both back paths behave the same.
                            if (!controller.navigateUp()) {
                                // Runs only when navigateUp found nothing to pop.
                                controller.navigate("mrt_home") { popUpTo(0) { inclusive = true }; launchSingleTop = true }
                            }
                        }
                    },
                    onPickupLocationClick = { request ->

                        backStackEntry.savedStateHandle.set("is_pickup_location", request.placeType == MPLPlaceType.PICKUP)

                        controller.currentBackStackEntry?.savedStateHandle?.set("search_location_request", request)
                        controller.navigate("mrt_search_location")
                    },
                    onContinueToPayment = { request ->
                        // Navigate to order confirmation with request (sheet)
                        controller.currentBackStackEntry?.savedStateHandle?.set("confirmation_request", request)
                        controller.navigate("mrt_order_confirmation")
                    },
                    onNavigateToRentHome = {
                        // Navigate to home, clearing all previous screens
                        controller.navigate("mrt_home") {
                            // Same clear-stack idiom, leaving mrt_home as the only entry.
                            popUpTo(0) { inclusive = true } // Clear entire backstack
                            // Avoids a duplicate mrt_home on top.
                            launchSingleTop = true
                        }
                    },
                    onNavigateToHomePage = { onBackToHome() },
                    selectedPlace = selectedPlace,
                    isPickupLocation = isPickupLocation,
                    flightNumber = flightNumber,
                    driverNotes = driverNotes,
                    navController = controller
                )

                // Handle selected place from search
                LaunchedEffect(selectedPlace) {
                    // Only non-null places are logged and stored.
                    selectedPlace?.let { place ->
                        println("📍 MRTNavigation: Form received selected place - ${place.data.takeName()}")
                        // The place is stored under the same "selected_place" key this effect
                        // observes.
                        backStackEntry.savedStateHandle["selected_place"] = place
                    }
                }

                // Sync flight number/notes to savedStateHandle for draft persistence across background/foreground
                LaunchedEffect(flightNumber) {
                    // "current_flight_number" is what mrt_search_location reads from this entry to
                    // seed the set-on-map screen; null is stored when no flight number has been
                    // received.
                    backStackEntry.savedStateHandle["current_flight_number"] = flightNumber
                }
                // Same mirroring for notes under "current_notes", which mrt_search_location reads
                // in the same way.
                LaunchedEffect(driverNotes) {
                    // The null-or-text value is stored as it was received from the "driver_notes"
                    // flow.
                    backStackEntry.savedStateHandle["current_notes"] = driverNotes
                }
            }
        }

        // Form Daily screen
        composable(
            "mrt_form_daily"
        ) { backStackEntry ->
            // Get request from previous backstack entry (passed from fleet list)
            val formRequest = controller.previousBackStackEntry?.savedStateHandle?.get<MRTFormDailyPageRequest>("form_daily_request")

            // Listen for selected place result from search location
            val selectedPlace by backStackEntry.savedStateHandle
                .getStateFlow<MRTPlace?>("selected_place", null)
                .collectAsState()

            // Updated by onLocationSearch before each search, so a result that comes back is
            // matched to pickup or to the other place type.
            val isPickupLocation by backStackEntry.savedStateHandle
                .getStateFlow("is_pickup_location", true)
                .collectAsState()

            // Listen for flight number from search location
            val flightNumber by backStackEntry.savedStateHandle
                .getStateFlow<String?>("flight_number", null)
                .collectAsState()

            // Listen for driver notes from search location
            val driverNotes by backStackEntry.savedStateHandle
                .getStateFlow<String?>("driver_notes", null)
                .collectAsState()

            // Rendering, back handling and draft syncing all wait for a request; the daily form
            // reads "form_daily_request" from the entry below, normally the fleet list.
            if (formRequest != null) {
                // Handle hardware/gesture back press same as top bar back button
                val scope = rememberCoroutineScope()
                // Overrides system back while the daily form is shown, with the same fallback as
                // the hourly form.
                BackHandler {
                    // Navigation is launched in the composition-bound scope, as in the hourly
                    // form.
                    scope.launch {
                        // false means nothing was popped, and then the clear-stack navigate to
                        // home runs.
                        if (!controller.navigateUp()) {
                            // Opens mrt_home as the single entry on the stack.
                            controller.navigate("mrt_home") { popUpTo(0) { inclusive = true }; launchSingleTop = true }
                        }
                    }
                }

                // Unlike the hourly form, this screen receives the whole request and can also open
                // mrt_area_simulator, storing "area_simulator_request" on this entry first.
                MRTFormDailyScreen(
                    request = formRequest,
                    onBackClick = {
                        scope.launch {
                            // Top-bar back follows the same path as the BackHandler above.
                            if (!controller.navigateUp()) {
                                // Reached only when navigateUp returns false.
                                controller.navigate("mrt_home") { popUpTo(0) { inclusive = true }; launchSingleTop = true }
                            }
                        }
                    },
                    onLocationSearch = { request ->
                        backStackEntry.savedStateHandle["is_pickup_location"] = request.placeType == MPLPlaceType.PICKUP
                        controller.currentBackStackEntry?.savedStateHandle?.set("search_location_request", request)
                        controller.navigate("mrt_search_location")
                    },
                    onConfirmation = { request ->
                        controller.currentBackStackEntry?.savedStateHandle?.set("confirmation_request", request)
                        controller.navigate("mrt_order_confirmation")
                    },
                    onNavigateToRentHome = {
                        controller.navigate("mrt_home") {
                            // Clears the stack so mrt_home becomes the only entry.
                            popUpTo(0) { inclusive = true }
                            // Prevents a duplicate mrt_home on top.
                            launchSingleTop = true
                        }
                    },
                    onNavigateToAreaSimulator = { areaSimulatorRequest ->
                        controller.currentBackStackEntry?.savedStateHandle?.set("area_simulator_request", areaSimulatorRequest)
                        controller.navigate("mrt_area_simulator")
                    },
                    onNavigateToHomePage = { onBackToHome() },
                    selectedPlace = selectedPlace,
                    isPickupLocation = isPickupLocation,
                    flightNumber = flightNumber,
                    driverNotes = driverNotes,
                    navController = controller
                )

                // Handle selected place from search
                LaunchedEffect(selectedPlace) {
                    // Logs and stores only non-null places.
                    selectedPlace?.let { place ->
                        println("📍 MRTNavigation: FormDaily received selected place - ${place.data.takeName()}")
                        // Stores the place under the key this effect observes, as the hourly form
                        // does.
                        backStackEntry.savedStateHandle["selected_place"] = place
                    }
                }

                // Sync flight number/notes to savedStateHandle for draft persistence across background/foreground
                LaunchedEffect(flightNumber) {
                    // Mirrored so mrt_search_location can seed mrt_set_on_map with this draft.
                    backStackEntry.savedStateHandle["current_flight_number"] = flightNumber
                }
                // Same mirroring for the notes draft.
                LaunchedEffect(driverNotes) {
                    // Stores exactly what the "driver_notes" flow emitted, null included.
                    backStackEntry.savedStateHandle["current_notes"] = driverNotes
                }
            }
        }

        // Area Simulator screen
        composable(
            "mrt_area_simulator"
        ) { backStackEntry ->
            // Get request from previous backstack entry (passed from form daily)
            val areaSimulatorRequest = remember {
                // Read once per entry composition; the daily form stores this request on itself
                // before navigating here.
                controller.previousBackStackEntry?.savedStateHandle?.get<MRTAreaSimulatorPageRequest>("area_simulator_request")
            }

            // Listen for selected place result from search area (for "Choose another area" button)
            val selectedPlace by backStackEntry.savedStateHandle
                .getStateFlow<MRTPlace?>("selected_place", null)
                .collectAsState()

            // Without a request nothing renders and the effect below is not registered.
            if (areaSimulatorRequest != null) {
                // The place returned by mrt_search_area arrives on this entry's handle and is
                // passed into the screen, which receives the latest selection on each
                // recomposition.
                MRTAreaSimulatorScreen(
                    request = areaSimulatorRequest,
                    selectedPlace = selectedPlace,
                    onBackClick = {
                        controller.popBackStack()
                    },
                    onSearchAreaClick = { request ->
                        controller.currentBackStackEntry?.savedStateHandle?.set("search_area_request", request)
                        controller.navigate("mrt_search_area")
                    }
                )

                // Handle selected place from search area
                LaunchedEffect(selectedPlace) {
                    // Logging only; the place itself reaches the screen through its selectedPlace
                    // parameter.
                    selectedPlace?.let { place ->
                        println("📍 MRTNavigation: AreaSimulator received selected place - ${place.data.takeName()}")
                    }
                }
            }
        }

     // Route: mrt_create_order — booking posting screen
     composable(route = "mrt_create_order") { navBackStackEntry ->
         // Guards against popping more than once; set once the screen leaves composition
         val isPopping = remember { mutableStateOf(false) }
         // onDispose runs when this entry leaves composition, so callbacks that arrive after that
         // point are ignored instead of popping whichever screen is now on top.
         DisposableEffect(Unit) {
             // Setting the same flag the callbacks check makes leaving composition count as a pop
             // that has already happened.
             onDispose { isPopping.value = true }
         }

         // Captured for the toasts, which are shown from callbacks outside composition.
         val context = LocalContext.current

         // Read once; confirmation stores "create_order_request" on itself before navigating here.
         val request = remember {
             // The previous entry is mrt_order_confirmation when the user arrives through the
             // confirmation screen.
             controller.previousBackStackEntry?.savedStateHandle?.get<MRTCreateOrderPageRequest>("create_order_request")
         }
         // No request means no screen and no callbacks.
         if (request != null) {
             // Exits are guarded by isPopping, while onError only shows a short toast and keeps
             // the user on this screen.
             MRTCreateOrderScreen(
                 request = request,
                 onNavigateBack = {
                     if (!isPopping.value) {
                         // The flag is set before the pop, so a second callback arriving during
                         // the same exit does nothing.
                         isPopping.value = true
                         // Pops only this screen, which returns the user to the confirmation
                         // screen when that is the entry below.
                         controller.popBackStack()
                     }
                 },
                 onNavigateBackWithError = { errorMessage ->
                     if (!isPopping.value) {
                         // Show toast then pop screen
                         ToastHandler.showError(
                             context,
                             errorMessage,
                             android.widget.Toast.LENGTH_LONG
                         )
                         // The long toast is shown first, then the guard is set and the screen is
                         // popped.
                         isPopping.value = true
                         // Pops one entry, as the plain back path does.
                         controller.popBackStack()
                     }
                 },
                 onOrderCreated = { activeOrder ->
                     if (onOrderCreated != null) {
                         // When the host supplies onOrderCreated, this graph performs no
                         // navigation of its own after a successful order.
                         onOrderCreated.invoke(activeOrder)
                     } else {
                         // Direct-host fallback — success toast.
                         ToastHandler.showSuccess(
                             context = context,
                             message = "Order created: ${activeOrder.orderId}",
                             duration = android.widget.Toast.LENGTH_LONG
                         )
                         // Pops down to the existing mrt_home entry, keeping it and discarding
                         // every screen above it.
                         controller.popBackStack("mrt_home", inclusive = false)
                     }
                 },
                 onNavigateToRentHome = navigateToMRTHome,
                 onNavigateToHomePage = backToHome,
                 onError = { errorMessage ->
                     // Forward the failure as a toast.
                     ToastHandler.showError(
                         context,
                         errorMessage,
                         android.widget.Toast.LENGTH_SHORT
                     )
                 }
             )
         }
     }
    }
}
