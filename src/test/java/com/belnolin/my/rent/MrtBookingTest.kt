/*
 * Runs the rent booking flow against the rent server behind SdkHost. View models come from Koin as
 * the screens take them, side effects are collected into lists, and each next page starts from the
 * request the previous page emitted. Most tests build on hourlyForm, dailyForm or confirmation.
 * These set the shared preorder in MRTCommonFeature, pick the first available fleet and open the
 * form; confirmation then takes a pickup inside the area on to the confirmation page. tick and
 * frames step the main looper, and the Compose clock, until a value appears, so every wait is
 * bounded by 30 seconds of wall time. Screens and sheets are rendered in throwaway activities only
 * where a test checks their texts or buttons.
 */
package com.belnolin.my.rent

import android.app.Application
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.belnolin.my.rent.navigation.MRTNavigation
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.belnolin.my.rent.di.rentModule
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel
import com.belnolin.my.rent.ui.create_order.MRTCreateOrderViewModel
import com.belnolin.my.rent.ui.fleetlist.MRTFleetListViewModel
import com.belnolin.my.rent.ui.payment_picker.MRTPaymentPickerViewModel
import com.belnolin.my.rent.ui.platform_fee_info.MRTPlatformFeeInfoViewModel
import com.belnolin.my.rent.ui.platform_fee_info.state.MRTPlatformFeeInfoSideEffect
import com.belnolin.my.rent.ui.payment_picker.state.MRTPaymentPickerSideEffect
import com.belnolin.my.rent.ui.fleetlist.state.MRTFleetListSideEffect
import com.belnolin.my.rent.ui.area_simulator.MRTAreaSimulatorViewModel
import com.belnolin.my.rent.ui.form_daily.MRTFormDailyViewModel
import com.belnolin.my.rent.ui.form_daily.state.MRTFormDailySideEffect
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaType
import com.belnolin.my.rent.ui.upsell.MRTUpsellViewModel
import com.belnolin.my.rent.ui.upsell.state.MRTUpsellSideEffect
import com.belnolin.my.rent.ui.upsellform.state.MRTUpsellFormSideEffect
import com.belnolin.my.rent.ui.upsellform.MRTUpsellFormViewModel
import com.belnolin.my.rent.ui.form_hourly.MRTFormHourlySideEffectCollector
import com.belnolin.my.rent.ui.form_hourly.MRTFormHourlyViewModel
import com.belnolin.my.rent.ui.webview.MRTWebViewBottomSheet
import com.belnolin.my.rent.ui.webview.MRTWebViewScreen
import com.belnolin.my.rent.common.navigation.WebViewRequestHolder
import com.belnolin.my.rent.components.MRTButtonConfig
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.CompositionLocalProvider
import com.belnolin.my.promo.navigation.LocalMPRBenefitRequest
import com.belnolin.my.promo.navigation.MPRNavigation
import com.belnolin.my.rent.ui.confirmation.MRTConfirmationScreen
import com.belnolin.my.rent.ui.duration_picker_hourly.MRTDurationPickerHourlyViewModel
import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.rent.ui.minimum_duration.MRTMinimumDurationBottomSheet
import com.belnolin.my.rent.ui.outside_operational_area.MRTOutsideOperationalAreaBottomSheet
import com.belnolin.my.rent.ui.preorder_session_expired.MRTPreorderSessionExpiredBottomSheet
import com.belnolin.my.rent.ui.edit_location.MRTEditLocationViewModel
import com.belnolin.my.rent.ui.edit_location.state.MRTEditLocationSideEffect
import com.belnolin.my.rent.ui.search_area.MRTSearchAreaViewModel
import com.belnolin.my.rent.ui.set_on_map.MRTSetOnMapsViewModel
import com.belnolin.my.rent.ui.set_on_map.state.MRTSetOnMapsSideEffect
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.rent.ui.search_location.MRTSearchLocationViewModel
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationEvent
import com.belnolin.my.rent.ui.search_location.state.MRTSearchLocationSideEffect
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.rent.search_location.feature.page.MRTSearchLocationPageRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.belnolin.my.sdk.SdkHost
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.rent.MRT
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.ui.theme.MUITheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rent booking (jobs.md 3.1): the host fragment and home, the hourly form and the sheets its
 * continue step opens, through rentModule's view models over the SDK rent features (4.2).
 */
@RunWith(RobolectricTestRunner::class)
class MrtBookingTest {
    /**
     * A fresh SdkHost for each test. Its store is read back to check the orders the flow created.
     */
    private lateinit var host: SdkHost
    /** The booked day: a year from today, so its 09:30 pickup never lies in the past. */
    private val day = java.time.LocalDate.now().plusYears(1)

    /**
     * Content comes from the tests' own activities. The rule finds and clicks nodes and, in the
     * navigation tests, drives the Compose clock.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        // The host starts first, then the rent module and the Application binding are loaded, then
        // MRT.initialize runs, and last the preorder is cleared.
        host = SdkHost()
        // As App starts Koin: the Application (androidContext) and the rent screens' view models beside the SDK's modules.
        loadKoinModules(listOf(rentModule, module { single { ApplicationProvider.getApplicationContext<Application>() } }))
        MRT.initialize()
        // A fresh start: no booking held from an earlier test.
        runBlocking { MRTCommonFeature.setPreorder(null) }
    }

    @After fun tearDown() = host.stop()

    /**
     * The name serves as the place's id and address, with no subplaces required and an empty
     * polygon.
     */
    private fun place(name: String, lat: Double, lng: Double) = MRTPlace(MPLData(id = name, name = name, coordinate = MPLCoordinate(lat, lng),
        address = name, isSubplaceRequired = false, subplaces = emptyList(), polygon = emptyList()))

    /** The hourly form as the fleet list opens it for the first fleet of Jakarta. */
    private fun hourlyForm(date: String = "$day", area: MRTPlace = place("Monas", -6.1754, 106.8272), hours: String = "3"): MRTFormHourlyViewModel {
        runBlocking {
            // The preorder is set before the fleet list starts. The list then offers and prices
            // fleets for this area, day, 09:30 start and duration.
            MRTCommonFeature.setPreorder(MRTPreorder(tripId = "t1", area = area, date = MRTDate(date, "", true),
                time = MRTTime(MRTHour("09"), MRTMinute("30"), "09:30"), duration = MRTDuration(hours, "hourly", "$hours hours")))
        }
        val fleets = GlobalContext.get().get<MRTFleetListViewModel>()
        fleets.onPageInit(MRTFleetListPageRequest(orderId = null))
        // Waits for the first available fleet, which is always the one booked.
        val fleet = tick { fleets.bodyState.value?.fleetList?.ui?.availableFleets?.firstOrNull() }
        var request: MRTFormHourlyPageRequest? = null
        // Unconfined runs the collector on this thread up to its first suspension, so it is
        // already subscribed when onFleetSelected emits.
        CoroutineScope(Dispatchers.Unconfined).launch {
            fleets.mRTFleetListSideEffect.collect { if (it is MRTFleetListSideEffect.NavigateToFormHourly) request = it.request }
        }
        fleets.onFleetSelected(fleet)
        // As koinViewModel gives it: with the screen's SavedStateHandle.
        val form = GlobalContext.get().get<MRTFormHourlyViewModel> { parametersOf(SavedStateHandle()) }
        // The form is loaded with the fleet and price that the navigation effect carried.
        tick { request }.let { form.loadPage(it.fleet, it.price) }
        // Returns only once the page state has been built.
        tick { form.uiState.value.page }
        return form
    }

    /** The daily form as the fleet list opens it for a two-day rent in Jakarta. */
    private fun dailyForm(): MRTFormDailyViewModel {
        runBlocking {
            // Duration id "2d" of type daily: a two-day rent starting at 09:30.
            MRTCommonFeature.setPreorder(MRTPreorder(tripId = "t1", area = place("Monas", -6.1754, 106.8272), date = MRTDate("$day", "", true),
                time = MRTTime(MRTHour("09"), MRTMinute("30"), "09:30"), duration = MRTDuration("2d", "daily", "2 days")))
        }
        val fleets = GlobalContext.get().get<MRTFleetListViewModel>()
        fleets.onPageInit(MRTFleetListPageRequest(orderId = null))
        val fleet = tick { fleets.bodyState.value?.fleetList?.ui?.availableFleets?.firstOrNull() }
        // priced by the day: the car's cheapest day package for each of the two days
        assertEquals("Rp2400000" to "2 days", fleet.ui.price.ui.title to fleet.ui.price.ui.desc)
        var request: MRTFormDailyPageRequest? = null
        CoroutineScope(Dispatchers.Unconfined).launch {
            fleets.mRTFleetListSideEffect.collect { if (it is MRTFleetListSideEffect.NavigateToFormDaily) request = it.request }
        }
        fleets.onFleetSelected(fleet)
        val form = GlobalContext.get().get<MRTFormDailyViewModel> { parametersOf(SavedStateHandle()) }
        // The daily form takes the whole navigation request, not fleet and price separately.
        form.loadPage(tick { request })
        // The form is ready once its header has been built.
        tick { form.uiState.value.header }
        return form
    }

    /** The confirmation page as the hourly form opens it for a pickup in Jakarta, with its side effects. */
    private fun confirmation(date: String = "$day"): Pair<MRTConfirmationViewModel, List<MRTConfirmationViewModel.SideEffect>> {
        val form = hourlyForm(date)
        // Grand Indonesia lies inside the rental area, so continuing yields the confirmation
        // request rather than a sheet.
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        var request: MRTConfirmationPageRequest? = null
        // The callback runs only when the form accepts. tick below waits for it.
        form.onContinueToPayment { request = it }
        val vm = GlobalContext.get().get<MRTConfirmationViewModel>()
        val effects = mutableListOf<MRTConfirmationViewModel.SideEffect>()
        // Collecting before onPageInit catches effects the page emits while loading.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.sideEffect.collect { effects += it } }
        vm.onPageInit(tick { request })
        // A total above zero means the confirmation has been priced.
        tick { vm.footerState.value?.payButton?.data?.totalAmount?.takeIf { it > 0 } }
        return vm to effects
    }

    /** Runs the main looper on through [ms] of delays (the create-order page waits before it orders). */
    private fun idleFor(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Runs the main looper, its clock moving on, until [value] gives something (the pages debounce and wait). */
    private fun <T> tick(value: () -> T?): T {
        // The deadline is wall-clock time: 30 seconds, however far the looper's clock has been
        // moved.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Each round moves the main looper's clock 20 ms and runs what falls due, so debounces
            // and delays posted there advance.
            idleFor(20)
            // The first non-null value ends the wait. Callers use takeIf to turn false into null
            // so a false result keeps waiting.
            value()?.let { return it }
            // Past the deadline, check throws IllegalStateException("timed out") and fails the
            // test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // A real pause lets work running off the main thread progress between rounds.
            Thread.sleep(20)
        }
    }

    @Test
    fun theHostOpensTheRentHomeOnTheServersAreaForTheRequestWhenLocationIsRefused() {
        // A booking held from an earlier visit; the home replaces it with the server's for the request's place.
        runBlocking {
            // The held preorder carries a display date formatted in English. The home is expected
            // to replace it with the server's area for the request's coordinate.
            MRTCommonFeature.setPreorder(MRTPreorder(tripId = "t1", area = place("Monas", -6.1754, 106.8272), date = MRTDate("$day", day.format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", java.util.Locale.ENGLISH)), true),
                time = MRTTime(MRTHour("09"), MRTMinute("30"), "09:30"), duration = MRTDuration("3", "hourly", "3 hours")))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty payload plus a home request at the Monas coordinate. commitNow adds the
        // fragment synchronously.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MRTFragment().apply {
            arguments = bundleOf("params" to """{"payload":""}""")
            homePageRequest = MRTHomePageRequest(MRTCoordinate(MPLCoordinate(-6.1754, 106.8272)))
        }).commitNow()
        // The home asks for location permission first. The test waits until that request is
        // recorded.
        compose.waitUntil(15_000) { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        // Every requested permission is answered as denied, one result per permission.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Refused, the home asks the server about the request's place and books in its area.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Jakarta").fetchSemanticsNodes().isNotEmpty() }
    }


    @Test
    fun aPickupTimeThatHasPassedOpensThePickupExpiredSheetWhoseEditOffersTheServersEarliestSlots() {
        // A pickup date in the past makes the pay step end in the pickup expired sheet.
        val (vm, effects) = confirmation(date = "2020-01-02")
        vm.onPayButtonClick()
        assertEquals("Pickup time has passed", tick { vm.pickupExpiredHandler.sheetUI.value }.title)
        // Editing the time navigates to the time picker and closes the sheet.
        vm.onEditPickupTimeClick()
        val picker = tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.NavigateToEditPickupTime>().firstOrNull() }.request
        // The picker opens on the earliest slot the server gives and runs to its last one, 22:00.
        assertEquals(picker.selectedTime.hour, picker.availableHourAndMinutes.first().hour)
        // The last slots of hour 22 offer only minute 00.
        assertEquals(listOf(MRTMinute("00")), picker.availableHourAndMinutes.last { it.hour == MRTHour("22") }.minutes)
        assertEquals(null, vm.pickupExpiredHandler.sheetUI.value)
    }

    @Test
    fun aPickupOutsideTheRentalAreaOpensTheServersSheetAndOneInsideGoesToConfirmation() {
        val form = hourlyForm()
        // Tunjungan Plaza is outside the rental area of the preorder.
        form.onPickupLocationSelected(place("Tunjungan Plaza", -7.2625, 112.7390))
        // The callback throws if the form still goes on to confirmation.
        form.onContinueToPayment { throw AssertionError("confirmation with a pickup outside the area") }
        // The form raises the outside area sheet's request instead.
        val sheet = tick { form.uiState.value.dialogSheetRequest }
        var changePickup = false
        // The sheet is rendered alone to check its server text and that its button calls
        // onChangeLocation.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme { MRTOutsideOperationalAreaBottomSheet(sheet, onDismiss = {}, onChangeLocation = { changePickup = true }) }
        }
        compose.onNodeWithText("Choose a pickup inside the rental area").assertExists()
        compose.onNodeWithText("Change pickup").performClick()
        assertEquals(true, changePickup)

        // Once a pickup inside the area is chosen, the same form reaches the confirmation request.
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        var confirmation: MRTConfirmationPageRequest? = null
        form.onContinueToPayment { confirmation = it }
        tick { confirmation }
    }

    @Test
    fun aBookingSessionTheServerNoLongerHoldsEndsInTheSessionExpiredSheet() {
        val form = hourlyForm()
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        // The preorder's session id is replaced with one the server does not hold. The rest stays
        // as hourlyForm set it.
        runBlocking { MRTCommonFeature.setPreorder(MRTCommonFeature.getPreorder().copy(sessionId = "gone")) }
        form.onContinueToPayment { throw AssertionError("confirmation without a session") }
        // Continuing ends in the session expired sheet from the form's handler.
        val ui = tick { form.sessionExpiredHandler.sheetUI.value }
        var newOrder = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme { MRTPreorderSessionExpiredBottomSheet(ui, onCreateNewOrder = { newOrder = true }, onBackToHomePage = {}) }
        }
        compose.onNodeWithText("Session expired").assertExists()
        // Book again calls onCreateNewOrder.
        compose.onNodeWithText("Book again").performClick()
        assertEquals(true, newOrder)
    }

    @Test
    fun areaSearchOffersTheRentAreasFindsOneByNameAndBooksThere() {
        runBlocking {
            // A preorder without an area: the area search has to supply one.
            MRTCommonFeature.setPreorder(MRTPreorder(tripId = "t1", date = MRTDate("$day", "", true),
                time = MRTTime(MRTHour("09"), MRTMinute("30"), "09:30"), duration = MRTDuration("3", "hourly", "3 hours")))
        }
        val vm = GlobalContext.get().get<MRTSearchAreaViewModel>()
        // No keyword yet, with the device coordinate at Monas.
        vm.initializeWithRequest(MRTSearchAreaPageRequest(null, MRTCoordinate(MPLCoordinate(-6.1754, 106.8272))))
        // No keyword: the popular list, every area that rents cars (Surabaya does not).
        assertEquals(listOf("Tangerang", "Jakarta", "Denpasar"), tick { vm.uiState.value.areaItems.takeIf { it.isNotEmpty() } }.map { it.ui.title })
        // A partial keyword matches exactly one area.
        vm.performSearch("den")
        val bali = tick { vm.uiState.value.areaItems.singleOrNull() }
        assertEquals("Denpasar", bali.ui.title)
        vm.performSearch("bogor")
        // An unknown name gives the not-found state; tick waits for showNotFound to be true.
        tick { vm.uiState.value.showNotFound.takeIf { it } }
        // The earlier result can still be selected after the failed search, and it writes Denpasar
        // to the preorder's area.
        vm.handleLocationSelection(bali)
        assertEquals("Denpasar", tick { runBlocking { MRTCommonFeature.getPreorder() }.area }.data.takeName())
    }

    @Test
    fun confirmationPricesTheRentWithThePlatformFeeAndPayingCreatesTheRentOrder() {
        val (vm, effects) = confirmation()
        // Three hours at Rp150000 and the Rp2000 platform fee.
        assertEquals(452000L, vm.footerState.value!!.payButton.data.totalAmount)
        // The trip purpose is passed with the pay click and ends up on the stored order.
        vm.onPayButtonClick(tripPurpose = "Client visit")
        val create = tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.NavigateToCreateOrder>().firstOrNull() }

        val page = GlobalContext.get().get<MRTCreateOrderViewModel>()
        val done = mutableListOf<MRTCreateOrderViewModel.SideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { page.sideEffect.collect { done += it } }
        // The create-order page starts from the request in the confirmation's effect.
        page.onPageInit(create.request)
        // Four seconds of looper time cover the page's wait before it orders.
        idleFor(4000)
        val order = tick { done.filterIsInstance<MRTCreateOrderViewModel.SideEffect.NavigateToOrderDetail>().firstOrNull() }.activeOrder
        // The stored order is read back by id from the host's store. Its fare is a double, so
        // 452000.0 is compared.
        val stored = host.standIn.store.orders.getValue(order.orderId)
        assertEquals(listOf("rent", 452000.0, "Client visit"), listOf(stored["product_type"], stored["trip_fare"], stored["trip_purpose"]))
    }

    @Test
    fun thePaymentPickerListsTheUsersMethodsAndTheChosenOneGoesOnTheOrder() {
        // An OVO method is added for the user before the confirmation loads, so the picker can
        // list it.
        host.standIn.store.addPayment(host.user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val (vm, effects) = confirmation()
        vm.onPaymentMethodClick()
        val request = tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.OpenPaymentPickerSheet>().firstOrNull() }.request
        val picker = GlobalContext.get().get<MRTPaymentPickerViewModel>()
        val picked = mutableListOf<MRTPaymentPickerSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { picker.sideEffect.collect { picked += it } }
        picker.loadSheet(request)
        val cards = tick { picker.uiState.value.sheet?.ui?.body?.groups?.flatMap { it.data.cards }?.takeIf { it.isNotEmpty() } }
        // Cash comes first, then the added OVO.
        assertEquals(listOf("cash", "ovo"), cards.map { it.data.identifier.type })
        // The last card is OVO. Selecting it makes the picker emit PaymentSelected.
        picker.onPaymentSelected(cards.last())
        vm.onPaymentMethodSelected(tick { picked.filterIsInstance<MRTPaymentPickerSideEffect.PaymentSelected>().firstOrNull() }.payment)
        // The footer row takes the chosen method's display name.
        tick { vm.footerState.value?.paymentMethod?.ui?.title?.takeIf { it == "OVO" } }
    }

    @Test
    fun placeSearchRefusesADropOffOutsideTheRentalAreaAndRemembersTheChosenOne() {
        // Called for the preorder it sets; the form itself goes unused.
        hourlyForm()
        // Each call takes the search view model from Koin, collects its effects and starts it for
        // a drop-off near Monas.
        fun page(): Pair<MRTSearchLocationViewModel, List<MRTSearchLocationSideEffect>> {
            val vm = GlobalContext.get().get<MRTSearchLocationViewModel>()
            val effects = mutableListOf<MRTSearchLocationSideEffect>()
            CoroutineScope(Dispatchers.Unconfined).launch { vm.sideEffect.collect { effects += it } }
            vm.initPage(MRTSearchLocationPageRequest(MPLPlaceType.DROP_OFF, null, MRTCoordinate(MPLCoordinate(-6.1754, 106.8272))))
            return vm to effects
        }
        // Types the keyword and moves the looper 400 ms for the search to run. It then waits for a
        // single result whose title contains the keyword.
        fun MRTSearchLocationViewModel.find(keyword: String) = run {
            onEvent(MRTSearchLocationEvent.SearchQueryChanged(keyword))
            idleFor(400)
            tick { uiState.value.locationItems.singleOrNull()?.takeIf { keyword in it.ui.title.lowercase() } }
        }
        val (vm, effects) = page()
        // A first visit shows the no-history state.
        tick { vm.uiState.value.showNoHistory.takeIf { it } }
        // Tunjungan is outside the rental area, so choosing it opens the outside area sheet
        // instead of selecting it.
        vm.handleLocationSelection(vm.find("tunjungan"))
        assertEquals("Outside the rental area",
            tick { effects.filterIsInstance<MRTSearchLocationSideEffect.ShowOutsideOperationalAreaSheet>().firstOrNull() }.request.title)
        // Kota Kasablanka is inside the area and is selected.
        vm.handleLocationSelection(vm.find("kasablanka"))
        tick { effects.filterIsInstance<MRTSearchLocationSideEffect.LocationSelected>().firstOrNull() }
        // The next search page opens on the place chosen before.
        val (again, _) = page()
        // A new search page lists the place chosen before, and only that place.
        assertEquals(listOf("Kota Kasablanka"), tick { again.uiState.value.locationItems.takeIf { it.isNotEmpty() } }.map { it.ui.title })
    }

    @Test
    fun thePinNamesThePlaceUnderItWhoseAddressCanBeEditedBeforeItIsThePickup() {
        hourlyForm()
        val map = GlobalContext.get().get<MRTSetOnMapsViewModel>()
        val effects = mutableListOf<MRTSetOnMapsSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { map.sideEffect.collect { effects += it } }
        // A pickup request at Monas, with empty strings for the two extra arguments.
        map.setInitialData(MRTPlacePickerPageRequest(MPLPlaceType.PICKUP, null, MRTCoordinate(MPLCoordinate(-6.1754, 106.8272))), "", "")
        // Starting the map at Monas names the place under the pin from the server.
        map.initializeData(MPLCoordinate(-6.1754, 106.8272))
        assertEquals("Monumen Nasional", tick { map.uiState.value.mplData }.takeName())
        // Dragging to a new coordinate makes the pin take that place's name, here Blok M.
        map.onMapDragged(MPLCoordinate(-6.2441, 106.8007))
        val blokM = tick { map.uiState.value.mplData?.takeIf { it.takeName() == "Blok M" } }

        val edit = GlobalContext.get().get<MRTEditLocationViewModel>()
        val saved = mutableListOf<MRTEditLocationSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { edit.sideEffect.collect { saved += it } }
        // The edit page starts from the pinned place and can save once it has loaded.
        edit.setInitialData(blokM)
        tick { edit.uiState.value.canSave.takeIf { it } }
        // A blank street is refused with its message.
        edit.onStreetNameChanged("")
        edit.onSaveChanges()
        assertTrue(edit.uiState.value.streetNameError!!.isNotEmpty())
        edit.onStreetNameChanged("Jl. Melawai Raya")
        edit.onBuildingNumberChanged("No. 5")
        // With both a street and a number the save completes, and the edited place goes back to
        // the map.
        edit.onSaveChanges()
        map.onLocationEdited(tick { saved.filterIsInstance<MRTEditLocationSideEffect.SaveCompleted>().firstOrNull() }.place)

        // Confirming hands on the edited place. Its address joins street and number with a space.
        map.onConfirmLocation()
        val confirmed = tick { effects.filterIsInstance<MRTSetOnMapsSideEffect.LocationConfirmed>().firstOrNull() }.location
        assertEquals("Jl. Melawai Raya No. 5", confirmed.takeAddress())
    }

    @Test
    fun confirmationExplainsThePlatformFeeAndThatPromosNeedACashlessPayment() {
        val (vm, effects) = confirmation()
        // The payment info button opens the platform fee sheet.
        vm.onInfoPaymentClick()
        val fee = GlobalContext.get().get<MRTPlatformFeeInfoViewModel>()
        val closed = mutableListOf<MRTPlatformFeeInfoSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { fee.sideEffect.collect { closed += it } }
        fee.loadSheet(tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.OpenPlatformFeeInfoSheet>().firstOrNull() }.request)
        tick { fee.uiState.value.button }
        // Okay closes the sheet with its Dismiss effect.
        fee.onOkayClick()
        tick { closed.firstOrNull { it == MRTPlatformFeeInfoSideEffect.Dismiss } }

        // Paying cash, the promo entry explains first; from there the promo list still opens.
        vm.onPromoClick()
        // With cash payment, the promo row shows the non-cash info sheet first.
        tick { vm.promoNonCashInfoHandler.sheetUI.value }
        // The sheet's view-promo action navigates to the promo list and closes the sheet.
        vm.onPromoNonCashInfoViewPromoClick()
        tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.NavigateToPromoSelection>().firstOrNull() }
        assertEquals(null, vm.promoNonCashInfoHandler.sheetUI.value)
    }

    @Test
    fun anAirportRentShorterThanTheAreasMinimumIsSentToTheLongerDurations() {
        // The airport is both the area and the pickup. At the default 3 hours the booking is below
        // that area's minimum.
        val airport = place("Bandara Soekarno-Hatta Terminal 3", -6.1256, 106.6559)
        val form = hourlyForm(area = airport)
        form.onPickupLocationSelected(airport)
        form.onContinueToPayment { throw AssertionError("confirmation below the minimum duration") }
        val request = tick { form.uiState.value.minimumDurationRequest }
        // The sheet's offered durations leave out ids 1 to 3, the ones under the minimum.
        assertTrue(request.availableDuration.none { it.id in listOf("1", "2", "3") })
        var extend = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme { MRTMinimumDurationBottomSheet(request, onChangeLocation = {}, onExtendDuration = { extend = true }, onDismiss = {}) }
        }
        // The sheet states the 4-hour minimum, and its extend button calls onExtendDuration.
        compose.onNodeWithText("Rent at least 4 hours").assertExists()
        compose.onNodeWithText("Extend duration").performClick()
        assertTrue(extend)
    }

    @Test
    fun whatIsIncludedOpensTheFleetsTermsInTheWebViewSheet() {
        val form = hourlyForm()
        val request = mutableStateOf<MRTWebViewPageRequest?>(null)
        val button = mutableStateOf("")
        val shown = mutableStateOf(false)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The screen's own collector turns the page's side effect into the sheet's state.
        val collector = MRTFormHourlySideEffectCollector({}, {}, {}, app, mutableStateOf(null), mutableStateOf(false), mutableStateOf(null),
            mutableStateOf(false), mutableStateOf(null), mutableStateOf(false), request, button, shown)
        // The collector is a FlowCollector, so it is passed to collect directly.
        CoroutineScope(Dispatchers.Unconfined).launch { form.sideEffect.collect(collector) }
        form.onWhatsIncludedClick()
        // Waits for the collector to mark the sheet as shown.
        tick { shown.value.takeIf { it } }
        // The request points at the fleet's included-items page.
        assertTrue(request.value!!.url.endsWith("/files/rent.included.html"))
        var closed = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The sheet is rendered with the title and button text the collector stored. Its
            // button runs the given action.
            MUITheme { MRTWebViewBottomSheet(onDismissRequest = {}, title = request.value!!.toolbarTitle, primaryButton = MRTButtonConfig(button.value, { closed = true })) }
        }
        compose.onNodeWithText(request.value!!.toolbarTitle).assertExists()
        compose.onNodeWithText(button.value).performClick()
        assertTrue(closed)
    }

    @Test
    fun theRefundPolicyBannerOpensItsPageInTheRentWebView() {
        val (vm, effects) = confirmation()
        vm.onInfoBannerClick()
        // The banner click emits the refund policy request.
        val request = tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.NavigateToRefundPolicy>().firstOrNull() }.request
        // As MRTNavigation's "webview" route is opened: the request held for the page.
        WebViewRequestHolder.set(request)
        var back = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen reads its request from the holder, so the holder is set first.
        activity.setContent { MUITheme { MRTWebViewScreen(onBackPressed = { back = true }) } }
        compose.onNodeWithText("Refund policy").assertExists()
        // Searches the view tree depth-first and returns the first WebView found, or null.
        fun webView(view: android.view.View): android.webkit.WebView? = view as? android.webkit.WebView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // Polls until the screen has added its WebView.
        val page = tick { webView(activity.window.decorView) }
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/files/rent.refund.html"))
        // Loading the page does not call onBackPressed.
        assertEquals(false, back)
    }
    @Test
    fun aDailyRentTakesOnePackageADayAndIsPricedByThemUpToTheConfirmation() {
        val form = dailyForm()
        // Each call's packages land, the shimmer gone, before the next call, as a user's taps do.
        fun settled() = form.uiState.value.body?.ui?.takeIf { it.rentalAreaSelectorShimmer == null }
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        // The pickup must be selected and settled before the next step.
        tick { settled()?.pickupLocation?.data?.takeIf { it.isSelected } }
        form.onSameAsPickupToggled(true)
        // The drop-off now follows the pickup.
        tick { settled()?.dropOffLocation?.data?.takeIf { it.isSameAsPickup } }
        fun packages() = tick { settled()?.rentalAreaSelector?.ui?.packages?.takeIf { it.isNotEmpty() } }
        // The first day takes Out of town, and the footer then shows 1500000.
        form.onPackageSelected(packages().first { it.title == "Out of town" })
        tick { form.uiState.value.footer?.takeIf { settled() != null && it.totalAmount.contains("1500000") } }
        // One day still has no package: the form can't go on.
        assertFalse(form.uiState.value.footer!!.isEnabled)
        // An earlier step's package request may land after the tap and show day 1 again: the rider taps day 2 again.
        form.onPackageSelected(tick {
            // Looks for day2's In town package that is not yet selected. If day 1's packages show
            // instead, selecting tab index 1 switches to the second day, and null makes tick try
            // again.
            packages().firstOrNull { it.title == "In town" && !it.isSelected && it.scheduleId == "day2" } ?: null.also { form.onDateTabSelected(1) }
        })
        val footer = tick { form.uiState.value.footer?.takeIf { it.isEnabled } }
        // With both days priced the total is 2700000, so day 2's In town adds 1200000 to day 1's
        // 1500000.
        assertTrue(footer.totalAmount, footer.totalAmount.contains("2700000"))

        var request: MRTConfirmationPageRequest? = null
        form.onContinueToPayment { request = it }
        val vm = GlobalContext.get().get<MRTConfirmationViewModel>()
        // The confirmation starts from the daily form's request.
        vm.onPageInit(tick { request })
        // The rent fare is the two packages', with the platform fee on top.
        assertEquals(2_700_000L + 2_000L, tick { vm.footerState.value?.payButton?.data?.totalAmount?.takeIf { it > 0 } }.toLong())
    }
    @Test
    fun aLongHourlyRentIsOfferedTheDayWhoseCarOpensTheDailyForm() {
        // With ten hours, continuing brings the upsell offer instead of the confirmation.
        val form = hourlyForm(hours = "10")
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        form.onContinueToPayment { throw AssertionError("confirmation without the day's offer") }
        val offer = tick { form.uiState.value.upsellRequest }
        val sheet = GlobalContext.get().get<MRTUpsellViewModel>()
        val sheetEffects = mutableListOf<MRTUpsellSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { sheet.sideEffect.collect { sheetEffects += it } }
        // The sheet starts from the offer the form raised.
        sheet.onSheetInit(offer)
        tick { sheet.sheetBodyState.value }
        // View upgrade closes the sheet and asks for the upsell form.
        sheet.onViewUpgradeClicked()
        val upsell = tick { sheetEffects.filterIsInstance<MRTUpsellSideEffect.CloseSheetThenNavigateToUpsellForm>().firstOrNull() }.request

        val page = GlobalContext.get().get<MRTUpsellFormViewModel>()
        val effects = mutableListOf<MRTUpsellFormSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { page.sideEffect.collect { effects += it } }
        page.onPageInit(upsell)
        tick { page.bodyState.value }
        // The upsell form takes the fleet with id "5".
        page.onFleetSelected("5")
        tick { page.footerState.value }
        // Update leads to the daily page request for that fleet.
        page.onUpdateClick()
        val daily = tick { effects.filterIsInstance<MRTUpsellFormSideEffect.NavigateToRentDailyPage>().firstOrNull() }.request
        // The daily form opens on the chosen car, its packages priced for the pickup already chosen.
        val dailyForm = GlobalContext.get().get<MRTFormDailyViewModel> { parametersOf(SavedStateHandle()) }
        dailyForm.loadPage(daily)
        // The daily packages offered include In town.
        assertTrue(tick { dailyForm.uiState.value.body?.ui?.rentalAreaSelector?.ui?.packages?.takeIf { it.isNotEmpty() } }.any { it.title == "In town" })
    }
    @Test
    fun theAreaSimulatorTellsWhichPackageATripToAPlaceNeeds() {
        val form = dailyForm()
        // The area details are opened only after packages have loaded for a pickup.
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        tick { form.uiState.value.body?.ui?.rentalAreaSelector?.ui?.packages?.takeIf { it.isNotEmpty() } }
        val effects = mutableListOf<MRTFormDailySideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { form.sideEffect.collect { effects += it } }
        form.onSeeAreaDetailsClick()
        val request = tick { effects.filterIsInstance<MRTFormDailySideEffect.NavigateToAreaSimulator>().firstOrNull() }.request
        val simulator = GlobalContext.get().get<MRTAreaSimulatorViewModel>()
        // The simulator starts from the form's request and lists the In town and Out of town
        // areas.
        simulator.init(request)
        assertEquals(listOf("In town", "Out of town"), tick { simulator.uiState.value.body?.areaSimulator?.ui?.areaCards?.takeIf { it.isNotEmpty() } }.map { it.ui.areaTitle })
        // Selects a place and reads the banner only once the data's selected location is that
        // place, so a banner from the previous check is not read.
        fun check(name: String, lat: Double, lng: Double): MRTAreaType? {
            simulator.onLocationSelected(place(name, lat, lng))
            return tick { simulator.uiState.value.body?.areaSimulator?.ui?.statusBanner?.takeIf { simulator.uiState.value.body?.areaSimulator?.data?.selectedLocation == name } }.data.bannerType
        }
        // Kota Tua falls in the free area, the airport in the paid one, and Bandung outside both.
        assertEquals(MRTAreaType.FREE, check("Kota Tua", -6.1352, 106.8133))
        assertEquals(MRTAreaType.PAID, check("Bandara Soekarno-Hatta Terminal 3", -6.1256, 106.6559))
        assertEquals(MRTAreaType.OUTSIDE, check("Bandung", -6.9175, 107.6191))
    }

    /** The rent pages as MRTFragment hosts them. */
    private fun rentPages(): NavHostController {
        // The controller is captured inside the composition. The wait is for it to exist with a
        // start destination on the back stack.
        var nav: NavHostController? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme { MRTNavigation(controller = rememberNavController().also { nav = it }, onBackToHome = {}) }
        }
        return tick { nav?.takeIf { it.currentBackStackEntry != null } }
    }

    /**
     * Runs on a fixed 411 by 891 dp, xxhdpi screen.
     */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theAreaSearchOpensAgainAfterItWasLeft() {
        plainRentHome()
        // The area field opens the search on the rental areas (the home's area among them); back, and again.
        repeat(2) {
            // The first Jakarta node is the home's area field.
            compose.onAllNodesWithText("Jakarta")[0].performClick()
            // The search is open when a back button shows and Jakarta appears more than once.
            tick { if (compose.onAllNodesWithTag("btnBack").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("Jakarta").fetchSemanticsNodes().size > 1) Unit else null }
            compose.onNodeWithTag("btnBack").performClick()
            // The search has closed once no back button remains.
            tick { if (compose.onAllNodesWithTag("btnBack").fetchSemanticsNodes().isEmpty()) Unit else null }
        }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aCodeTypedInTheRentConfirmationsPromosIsCheckedAndARightOneIsOnTheOrder() {
        val form = hourlyForm()
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        var request: MRTConfirmationPageRequest? = null
        form.onContinueToPayment { request = it }
        val nav = rentPages()
        // As the hourly form opens the confirmation: its request on the form's entry.
        nav.currentBackStackEntry!!.savedStateHandle["confirmation_request"] = tick { request }
        // Pages left running by earlier tests animate for ever: the Compose clock moves only a frame at a time, as the pages go on.
        compose.mainClock.autoAdvance = false
        nav.navigate("mrt_order_confirmation")
        // Each wait round moves the Compose clock one frame.
        frames { shown("Use a promo") }
        compose.onNodeWithText("Use a promo").performClick()
        // Paying cash, the sheet that says so still leads on to the promos.
        frames { shown("See promos") }
        compose.onNodeWithText("See promos").performClick()
        frames { shown("Have a promo code?") }
        // The code entry opens the input sheet, and the test waits for its text field.
        compose.onNodeWithText("Have a promo code?").performClick()
        frames { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        // An unknown code, typed in lower case.
        compose.onNode(hasSetTextAction()).performTextInput("nosuch")
        frames { compose.onAllNodes(hasText("Apply") and isEnabled()).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        compose.onNodeWithText("Apply").performClick()
        // A wrong code: the sheet comes back with the server's word.
        frames { shown("This promo code is not valid") }
        // The same field is reused, with its text replaced.
        compose.onNode(hasSetTextAction()).performTextReplacement("sewa15")
        frames { compose.onAllNodes(hasText("Apply") and isEnabled()).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        compose.onNodeWithText("Apply").performClick()
        // The confirmation opens again with the promo; ordered, SEWA15 takes 15% (Rp67500) off the Rp450000 rent.
        frames { if (shown("Have a promo code?") == null && shown("SEWA15") != null) Unit else null }
        // The first Order now node places the order.
        compose.onAllNodesWithText("Order now")[0].performClick()
        // The create-order page waits 3 s before it orders.
        val order = frames { host.standIn.store.ordersOf(host.user).firstOrNull() }
        // A fare of 384500: the 452000 total less SEWA15's 67500.
        assertEquals(listOf("SEWA15", 452_000.0 - 67_500.0), listOf(order["promotion_code"], order["trip_fare"]))
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aRentSubscriptionUsedFromTheConfirmationsPromosIsOnTheOrder() {
        val store = host.standIn.store
        // checkout returns the subscription's order id. The promo code asserted later is SUB
        // followed by that id.
        val subscription = store.checkout(host.user, "S3", 99000.0, "cc")["subscription_order_id"] as Long
        // Marked paid before the promo list loads.
        store.setSubscriptionPaid(subscription)
        val form = hourlyForm()
        form.onPickupLocationSelected(place("Grand Indonesia", -6.1950, 106.8210))
        var request: MRTConfirmationPageRequest? = null
        form.onContinueToPayment { request = it }
        val nav = rentPages()
        nav.currentBackStackEntry!!.savedStateHandle["confirmation_request"] = tick { request }
        compose.mainClock.autoAdvance = false
        nav.navigate("mrt_order_confirmation")
        frames { shown("Use a promo") }
        compose.onNodeWithText("Use a promo").performClick()
        frames { shown("See promos") }
        compose.onNodeWithText("See promos").performClick()
        // The rider's rent subscription heads the list: its Use.
        frames { shown("Rent saver") }
        // The first Use belongs to the subscription at the top of the list.
        compose.onAllNodesWithText("Use")[0].performClick()
        // The confirmation opens again with it; ordered, it takes 10% (Rp45000) off the Rp450000 rent under its code.
        frames { if (shown("Rent saver") == null && shown("SUB$subscription") != null) Unit else null }
        compose.onAllNodesWithText("Order now")[0].performClick()
        val order = frames { store.ordersOf(host.user).firstOrNull() }
        // A fare of 407000: 452000 less the subscription's 45000.
        assertEquals(listOf("SUB$subscription", 452_000.0 - 45_000.0), listOf(order["promotion_code"], order["trip_fare"]))
    }

    /** As [tick], the Compose clock moving a frame each time. */
    private fun <T> frames(value: () -> T?): T = tick { compose.mainClock.advanceTimeByFrame(); value() }

    /** Whether [text] is on the screen (null when not, for [tick]). */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().takeIf { it }

    /** The rent page as the home's rent tile and the rent link open it: the link's params, no home request; location refused. */
    private fun plainRentHome() {
        // Opened with the link's empty payload and no homePageRequest.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MRTFragment().apply {
            arguments = bundleOf("params" to """{"payload":""}""")
        }).commitNow()
        // The home recomposes on the Compose clock: it moves on with the looper's.
        val asked = tick { compose.mainClock.advanceTimeByFrame(); shadowOf(activity).lastRequestedPermission }
        // Every permission is denied, as in the other home test.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Find cars shows once the home has loaded.
        tick { shown("Find cars") }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theRentTileAndLinkOpenTheHomeOnTheRidersLastPlaceWithItsTexts() {
        plainRentHome()
        // No request: the home books at the rider's last place (Monas), tomorrow at 09:00 for 3 hours, with the server's texts.
        val tomorrow = MRTDate("${java.time.LocalDate.now().plusDays(1)}", "", true).takeDisplayDate()
        // Each text must appear within tick's limit. The date text comes from takeDisplayDate for
        // tomorrow.
        for (text in listOf("Jakarta", tomorrow, "09:00", "3 hours", "Rent a car with a driver", "Questions about renting?")) tick { shown(text) }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theHomesDurationSheetClosesOnSaveAndTheHomeTakesTheDuration() {
        plainRentHome()
        // Tapping the duration field opens the duration sheet.
        compose.onAllNodesWithText("3 hours")[0].performClick()
        tick { shown("Daily") }
        // The Daily tab starts at 1 days.
        compose.onAllNodesWithText("Daily")[0].performClick()
        tick { shown("1 days") }
        compose.onAllNodesWithText("Save")[0].performClick()
        // Closed once the sheet's title is gone and the home shows 1 days.
        tick { if (shown("Rent duration") == null && shown("1 days") != null) Unit else null }
        // Saved to the shared preorder with id 1d.
        assertEquals("1d", runBlocking { MRTCommonFeature.getPreorder() }.duration.id)
    }

    @Test
    fun anHourlyRentExtendedToNineHoursWithNotesAndNoDropOffIsConfirmedAtItsPriceAndOrderedWithTheNotes() {
        val airport = place("Bandara Soekarno-Hatta Terminal 3", -6.1256, 106.6559)
        // The rent home has loaded the config (its durations) before any booking, as in the app.
        runBlocking { MRTCommonFeature.getConfig() }
        val form = hourlyForm(area = airport)
        // The footer button reads Continue to payment.
        assertEquals("Continue to payment", form.uiState.value.page!!.ui.footer.actionButton.ui.title)
        form.onPickupLocationSelected(airport)
        tick { form.uiState.value.page?.ui?.body?.ui?.pickupLocation?.data?.takeIf { it.isSelected } }
        // As the notes sheet saves them; no drop-off is chosen.
        form.onDriverNotesChanged("Wait at gate 3")
        tick { form.uiState.value.page?.ui?.body?.ui?.pickupLocation?.ui?.notesToDriver?.ui?.text?.takeIf { it.isNotEmpty() } }
        // Below the airport minimum, continuing raises the minimum-duration request.
        form.onContinueToPayment { throw AssertionError("confirmation below the minimum duration") }
        // The minimum-duration sheet's "Extend duration" opens the picker of the longer durations; nine hours saved.
        form.onExtendDurationClick(tick { form.uiState.value.minimumDurationRequest }.availableDuration)
        val picker = GlobalContext.get().get<MRTDurationPickerHourlyViewModel>()
        picker.loadRentDurations(tick { form.uiState.value.minimumDurationPickerRequest })
        // Picks the nine-hour item by its duration id.
        picker.onDurationSelected(tick { picker.sheetBody.value }.durationPicker.ui.items.first { it.data.duration.id == "9" })
        // Saving reports the chosen duration back to the form.
        picker.onSaveDuration(form::onDurationPickerHourlySelected)
        // The form is priced for nine hours at Rp150000.
        tick { form.uiState.value.page?.ui?.footer?.totalValue?.takeIf { it == "Rp1350000" } }

        var request: MRTConfirmationPageRequest? = null
        form.onContinueToPayment { request = it }
        val vm = GlobalContext.get().get<MRTConfirmationViewModel>()
        val confirmation = tick { request }
        var create: MRTCreateOrderPageRequest? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The confirmation screen is rendered so its Order now button passes the create-order
            // request to the captured callback.
            MUITheme { MRTConfirmationScreen(confirmation, vm, onNavigateBack = {}, onNavigateToCreateOrder = { create = it }) }
        }
        // With no drop-off chosen, the screen says so.
        tick { shown("No drop-off set") }
        // 9 times 150000 plus the 2000 fee gives 1352000.
        assertEquals(1_350_000L + 2_000L, tick { vm.footerState.value?.payButton?.data?.totalAmount?.takeIf { it > 0 } }.toLong())
        compose.onAllNodesWithText("Order now")[0].performClick()

        val page = GlobalContext.get().get<MRTCreateOrderViewModel>()
        val done = mutableListOf<MRTCreateOrderViewModel.SideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { page.sideEffect.collect { done += it } }
        page.onPageInit(tick { create })
        // Covers the create-order page's wait before it orders.
        idleFor(4000)
        val order = tick { done.filterIsInstance<MRTCreateOrderViewModel.SideEffect.NavigateToOrderDetail>().firstOrNull() }.activeOrder
        val stored = host.standIn.store.orders.getValue(order.orderId)
        // The order carries the fare including the fee, and the driver notes as
        // pickup_instruction.
        assertEquals(listOf(1_352_000.0, "Wait at gate 3"), listOf(stored["trip_fare"], stored["pickup_instruction"]))
    }

    @Test
    fun aPromoPickedFromTheRentPromoListIsAppliedToTheOrderPaidWithOvo() {
        // OVO is added for the user before the confirmation loads.
        host.standIn.store.addPayment(host.user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val (vm, effects) = confirmation()
        vm.onPaymentMethodClick()
        val picker = GlobalContext.get().get<MRTPaymentPickerViewModel>()
        val picked = mutableListOf<MRTPaymentPickerSideEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { picker.sideEffect.collect { picked += it } }
        picker.loadSheet(tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.OpenPaymentPickerSheet>().firstOrNull() }.request)
        // The OVO card is picked by identifier type rather than by position.
        picker.onPaymentSelected(tick { picker.uiState.value.sheet?.ui?.body?.groups?.flatMap { it.data.cards }?.firstOrNull { it.data.identifier.type == "ovo" } })
        vm.onPaymentMethodSelected(tick { picked.filterIsInstance<MRTPaymentPickerSideEffect.PaymentSelected>().firstOrNull() }.payment)
        // The server's answer for OVO has landed (the row shows the choice before it does).
        tick { vm.footerState.value?.paymentMethod?.data?.payment?.properties?.identifier?.type?.takeIf { it == "ovo" } }

        // The promo row opens the rent promo list; the promo used there comes back as MRTNavigation hands it over.
        vm.onPromoClick()
        // With OVO chosen, the promo row navigates straight to the promo list.
        val list = tick { effects.filterIsInstance<MRTConfirmationViewModel.SideEffect.NavigateToPromoSelection>().firstOrNull() }.request
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MUITheme {
                CompositionLocalProvider(LocalMPRBenefitRequest provides list) {
                    // Both the parameters and the payment from the list are passed on to the
                    // confirmation.
                    MPRNavigation(onApplyBenefitWithResult = { parameters, payment -> vm.onPromoListPromotionSelected(parameters, payment) })
                }
            }
        }
        tick { shown("15% off car rental") }
        // The first Use applies SEWA15.
        compose.onAllNodesWithText("Use")[0].performClick()
        // SEWA15 takes 15% (Rp67500) off the Rp450000 rent, still paid with OVO.
        tick { vm.footerState.value?.promo?.ui?.title?.takeIf { it == "SEWA15" } }
        // 452000 less SEWA15's 67500 gives 384500.
        assertEquals(452_000L - 67_500L, vm.footerState.value!!.payButton.data.totalAmount.toLong())
        // The payment stays OVO after the promo is applied.
        assertEquals("OVO", vm.footerState.value!!.paymentMethod.ui.title)
    }
}
