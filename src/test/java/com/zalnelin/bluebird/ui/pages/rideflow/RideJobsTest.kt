package com.zalnelin.bluebird.ui.pages.rideflow

import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.ride.MPRRideHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.maps.InertMap
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailFragment
import com.zalnelin.bluebird.ui.pages.popuprating.PopupRatingFragment
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationFragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationFragment
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferFragment
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundFragment
import com.zalnelin.bluebird.ui.pages.ordertimeout.ModalImmediateOrderTimeout
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.ui.widgets.LoadingDialogWidget
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.CoachMarkSustainabilityFund
import com.zalnelin.bluebird.utils.constant.type.TipOptionEnum
import com.zalnelin.bluebird.utils.extension.toRupiah
import standin.State
import com.zalnelin.bluebird.ui.pages.ridehome.RideHomeFragment
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationFragment
import com.zalnelin.bluebird.ui.pages.sustainabilityfund.SustainabilityFundFragment
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerFragment
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import com.zalnelin.bluebird.ui.pages.order.orderhistory.OrderHistoryFragment
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptFragment
import com.zalnelin.bluebird.ui.widgets.HandlingFeeWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RideJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var user: standin.User
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    /** From the home, as a rider paying cash (or with [card], their Visa chosen on the home): the Taxi row opens the ride flow (its map
     *  stays blank: Google Maps renders natively) on the ride's home page. */
    private fun rideHome(card: Boolean = false): RideHomeFragment {
        AppHost.start()
        user = AppHost.signIn()
        if (card) AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "5577", "display" to "Visa 5577",
            "available" to true, "status" to "active", "category" to "personal", "is_deletable" to true))
        activity = AppHost.launch().get()
        PaymentUtil.selected = PaymentMethod(type = "cash", available = true, display = "Cash")
        // a new rider with no card is welcomed over the home first and asked to add one: the rider answers it later
        if (!card) Views.touch(Screens.shown<ModalFragment>(activity).binding.secondaryButton)
        else {
            // one with a card touches the home's payment row, once its methods are loaded, and the card in the list it opens
            AppHost.awaitStartupCalls()
            Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, activity.getString(R.string.dashboard_payment_widget_tap))
            val list = Screens.shown<ChoosePaymentFragment>(activity).binding.listPayment
            Views.touch(Views.await { Views.all(list).firstOrNull { it is TextView && "5577" in it.text && it.isShown && it.height > 0 } })
            until { Screens.find(activity.supportFragmentManager, ChoosePaymentFragment::class.java) == null }
        }
        Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, "Taxi")
        host = Screens.shown<RideFlowFragment>(activity).childFragmentManager.findFragmentById(R.id.flowContainer) as NavHostFragment
        return AppHost.await { host.childFragmentManager.primaryNavigationFragment as? RideHomeFragment }.also { Screens.frame() }
    }

    /** [place] typed into the search's field in focus, and its result row touched. */
    private fun choose(place: String) {
        val screen = activity.window.decorView
        (Views.await { Views.all(screen).firstOrNull { it is EditText && it.isShown && it.hasFocus() } } as EditText).setText(place)
        Views.touch(Views.await { Views.all(screen).firstOrNull { it is TextView && it !is EditText && it.text.toString() == place && it.isShown && it.height > 0 } })
    }

    private fun monas(home: RideHomeFragment) {
        Views.touch(Views.await { Views.all(home.requireView()).lastOrNull { it.id == R.id.etPickup && it.isShown } })
        val search = Views.await { Screens.find(home.childFragmentManager, SearchLocationFragment::class.java)?.view }
        Views.touch(Views.await { Views.all(search).firstOrNull { it.id == R.id.etPickup && it.isShown } })
        choose("Monumen Nasional")
    }

    /** The ride home's pickup field opens the search; there (this host gives no location fix) the rider touches the pickup field,
     *  chooses Monas and then [to]: the confirmation, its form complete. */
    private fun confirmation(to: String = "Kota Kasablanka", home: RideHomeFragment = rideHome()): RideConfirmationFragment {
        monas(home)
        choose(to)
        val page = later { host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment }
        later { page.viewModel.isFormComplete().takeIf { it } }
        return page
    }

    /** On its first opening the confirmation offers, over it, the sustainability fund and explains its estimated fare: the rider closes both. */
    private fun closeOffers() {
        Views.touch(later { Screens.find(activity.supportFragmentManager, CoachMarkSustainabilityFund::class.java)?.view }, "Later")
        Views.touch(later { Screens.find(activity.supportFragmentManager, ModalFragment::class.java) }.binding.secondaryButton)
        until { Screens.find(activity.supportFragmentManager, ModalFragment::class.java) == null && Screens.find(activity.supportFragmentManager, CoachMarkWidget::class.java) == null }
    }

    /** Runs the main looper with its clock moving on (the create-order page waits 3 s, then 2 s) until [value] gives something. */
    private fun <T> later(value: () -> T?): T = AppHost.await { Screens.frame(); value() }

    @Test
    fun confirmationBooksTheRideAndOpensItsLiveOrder() {
        val page = confirmation()
        Views.touch(page.binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        assertTrue("${order["dropoff_address"]}", "${order["dropoff_address"]}".startsWith("Kota Kasablanka"))
        assertEquals("cash", order["payment_method"])
        later { AppHost.navHost(activity).navController.currentDestination?.id?.takeIf { it == R.id.orderCreatedFragment } }
        val created = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as OrderCreatedFragment
        assertEquals(order["order_id"], created.viewModel.orderParam.orderId)
    }

    @Test
    fun aRideScheduledOnTheConfirmationIsBookedForItsPickupTime() {
        val page = confirmation()
        Views.touch(page.binding.orderScheduleWidget)
        Views.touch(Screens.shown<RideSchedulePickerFragment>(activity).binding.btnAction)
        val at = later { PreOrder.get().takeIf { it.isScheduled }?.scheduledTime?.date }
        later { page.viewModel.isFormComplete().takeIf { it } }
        Views.touch(page.binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        // Its driver is freed for the later tests of this JVM.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        assertEquals("advance", order["booking_type"])
        // the request carries the picked time to the second
        assertEquals(at.toInstant().truncatedTo(java.time.temporal.ChronoUnit.SECONDS), java.time.OffsetDateTime.parse(order["pickup_time"] as String).toInstant())
    }

    @Test
    fun aGoldenBirdChosenInTheFleetListIsBooked() {
        val page = confirmation()
        chooseFleet(page, "Golden Bird")
        later { page.viewModel.fleetListWidgetParam.value?.selectedFleets?.firstOrNull()?.takeIf { it.name == "Golden Bird" } }
        later { page.viewModel.isFormComplete().takeIf { it } }
        Views.touch(page.binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        assertEquals("GBN", order["car_type"])
    }

    /** Taxi → pickup and destination → the fleet list: the chosen fleet's info icon opens its estimated-fare sheet. */
    @Test
    fun theChosenFleetsInfoIconOpensItsEstimatedFareSheet() {
        val page = confirmation()
        closeOffers()
        Views.touch(later { Views.all(page.binding.fleetListWidget).firstOrNull { it.id == R.id.imvToolTipInfo && it.isShown } })
        val sheet = later { Screens.find(activity.supportFragmentManager, ModalFragment::class.java)?.takeIf { it.isResumed } }
        assertEquals(activity.getString(R.string.fleet_list_adapter_modal_estimated_fare_title), sheet.binding.title.text.toString())
    }

    /** The sheet drawn up shows every fleet; the rider draws the list up until [name]'s row is above the stand, and touches it. */
    private fun chooseFleet(page: RideConfirmationFragment, name: String) {
        Views.touch(later { page.binding.layoutIndicatorSwipeUp.takeIf { it.isShown } })
        later { page.bottomSheetBehavior.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
        later { page.viewModel.fleetListWidgetParam.value?.takeIf { !it.isSimpleMode } }
        repeat(20) { Screens.frame() }
        val list = page.binding.fleetListWidget.binding.scrollFleetList
        val row = Views.shown(list, name)
        val stand = IntArray(2).also { page.binding.actionContainer.getLocationInWindow(it) }[1]
        // the finger lifted, the list runs on a moment before it rests
        repeat(10) { if (IntArray(2).also { row.getLocationInWindow(it) }[1] + row.height > stand) { Views.drag(list, list.height * 0.2f); repeat(20) { Screens.frame() } } }
        Views.touch(row)
    }

    /** [number] typed into the flight-number sheet open on the confirmation, and saved. */
    private fun flightNumber(number: String) {
        val sheet = later { Screens.find(activity.supportFragmentManager, ModalInputTextFragment::class.java)?.takeIf { it.isResumed } }
        Views.touch(Views.await { sheet.binding.input.takeIf { it.isShown && it.height > 0 } })
        val keyboard = sheet.binding.input.onCreateInputConnection(EditorInfo())
        keyboard.deleteSurroundingText(sheet.binding.input.length(), sheet.binding.input.length())
        // Save off while empty
        Views.await { sheet.binding.btnSave.takeIf { !it.isEnabled } }
        number.forEach { keyboard.commitText("$it", 1); Views.frame() }
        Views.touch(Views.await { sheet.binding.btnSave.takeIf { it.isEnabled } })
        until { Screens.find(activity.supportFragmentManager, ModalInputTextFragment::class.java) == null }
    }

    /** From the airport (Terminal 3, an airport area) to Gambir, the ride flow's map ready before the device's fix: the rider chooses the
     *  Golden Bird airport transfer in the fleet list; its flight-number sheet keeps the number typed (Save off while empty), the toolbar
     *  shows it above the sheet; a touch on it opens the sheet holding it, another number saved shows there, and the booked ride carries it,
     *  its order detail showing it once. */
    @Test
    fun anAirportTransferFromTheAirportIsBookedWithTheFlightNumberChangedOnTheToolbar() {
        val home = rideHome()
        InertMap.ready(Screens.shown<RideFlowFragment>(activity).childFragmentManager.findFragmentById(R.id.map)!!)
        // the device's fix at Taman Suropati, as its location service hands it to the ride home (none runs under Robolectric)
        home.viewModel.myLocationLiveData.postValue(android.location.Location("gps").apply { latitude = -6.1994; longitude = 106.8322 })
        // the ride home shows it as the pickup before the rider changes it
        Views.shown(home.requireView(), "-6.19940, 106.83220, Jakarta")
        Views.touch(Views.await { Views.all(home.requireView()).lastOrNull { it.id == R.id.etPickup && it.isShown } })
        val search = Views.await { Screens.find(home.childFragmentManager, SearchLocationFragment::class.java)?.view }
        Views.touch(Views.await { Views.all(search).firstOrNull { it.id == R.id.etPickup && it.isShown } })
        choose("Bandara Soekarno-Hatta Terminal 3")
        choose("Stasiun Gambir")
        val page = later { host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment }
        later { page.viewModel.isFormComplete().takeIf { it } }
        chooseFleet(page, "Golden Bird Airport Transfer")
        flightNumber("GA 410")
        // the list's back arrow draws the sheet down: the number shows on the confirmation, above the sheet
        Views.touch(page.binding.fleetListWidget.binding.toolbar.binding.navigation)
        later { page.bottomSheetBehavior.state.takeIf { it == BottomSheetBehavior.STATE_COLLAPSED } }
        val number = Views.shown(page.binding.toolbarWidget, "GA410")
        assertTrue(IntArray(2).also { number.getLocationInWindow(it) }[1] + number.height <= IntArray(2).also { page.binding.bottomSheetContainer.getLocationInWindow(it) }[1])
        Views.touch(number)
        assertEquals("GA410", later { Screens.find(activity.supportFragmentManager, ModalInputTextFragment::class.java) }.binding.input.text.toString())
        flightNumber("QZ 8830")
        Views.shown(page.binding.toolbarWidget, "QZ8830")
        // once the notes that the number is added have gone, Order
        val added = activity.getString(R.string.order_flight_number_added)
        until { Views.all(activity.window.decorView).none { it is TextView && it.text.toString() == added && it.isShown } }
        later { page.viewModel.isFormComplete().takeIf { it } }
        Views.touch(page.binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        // booked, the app opens the order's detail: the flight number drawn once (under the pickup at the airport)
        val detail = later { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailFragment }
        Views.shown(detail.requireView(), "QZ8830")
        assertEquals(1, Views.all(detail.requireView()).count { it is TextView && it.text.toString() == "QZ8830" && it.isShown && it.height > 0 })
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        assertEquals(61 to "QZ8830", order["service_type_id"] to order["flight_number"])
    }

    /** Taps the confirmation's promo row; paying cash, the sheet that says so still leads on to the ride promos. */
    private fun openPromos(page: RideConfirmationFragment) {
        Views.touch(later { page.binding.bottomInformationWidget.binding.buttonPromo.takeIf { it.isShown && it.height > 0 } })
        val title = activity.getString(R.string.modal_promo_only_non_cash_title)
        fun modals(fm: FragmentManager): List<ModalFragment> = fm.fragments.flatMap { (it as? ModalFragment)?.takeIf { m -> m.isResumed }.let(::listOfNotNull) + modals(it.childFragmentManager) }
        AppHost.await { modals(activity.supportFragmentManager).firstOrNull { it.binding.title.text.toString() == title } }.binding.secondaryButton.let(Views::touch)
        Screens.shown<MPRRideHostFragment>(activity)
    }

    /** Waits, the clock moving on (a page or sheet just opened lays out on the next frame), until [condition] holds. */
    private fun until(condition: () -> Boolean) = later { condition().takeIf { it } }

    /** Waits until the promo host shows [text] laid out, and taps it. */
    private fun tapInPromos(text: String) {
        until { compose.onAllNodesWithText(text).fetchSemanticsNodes().any { it.size.height > 0 } }
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun aPromoCodeEnteredInTheRidePromosIsOnTheBookedRide() {
        val page = confirmation()
        openPromos(page)
        tapInPromos("Have a promo code?")
        until { compose.onAllNodesWithTag("etInputPromo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("etInputPromo").performTextInput("nosuch")
        until { compose.onAllNodes(hasTestTag("btnApply") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("btnApply").performClick()
        // A wrong code: the sheet comes back with the server's word.
        until { compose.onAllNodesWithText("This promo code is not valid").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("etInputPromo").performTextReplacement("hemat20")
        until { compose.onAllNodes(hasTestTag("btnApply") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("btnApply").performClick()
        later { page.viewModel.currentAppliedBenefit()?.code?.takeIf { it == "HEMAT20" } }
        // The promos open again from the row (the applied one on top); their back button, and the ride is booked.
        openPromos(page)
        until { compose.onAllNodesWithTag("btnCancelAppliedPromo").fetchSemanticsNodes().any { it.size.height > 0 } }
        compose.onNodeWithContentDescription("Back").performClick()
        // Back on the confirmation, its fares reload without the promo (Order enabled meanwhile) until the promo is applied
        // to them again: the rider waits for the promo row to name it (the benefit it shows).
        later { (host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment)?.takeIf { it.isResumed && it.viewModel.appliedBenefitLiveData.value?.title == "20% off rides" && it.viewModel.isFormComplete() } }
        Views.touch(page.binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        assertEquals("HEMAT20", order["promotion_code"])
        assertTrue("${order["discount_value"]}", order["discount_value"] as Double > 0)
    }

    @Test
    fun aPromoUsedFromTheRidePromosListIsOnTheBookedRide() {
        val page = confirmation()
        openPromos(page)
        val use = hasTestTag("btnUserPromo") and hasAnyAncestor(hasText("HEMAT20")) and isEnabled()
        until { compose.onAllNodes(use).fetchSemanticsNodes().any { it.size.height > 0 } }
        compose.onNode(use).performClick()
        later { (host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment)?.takeIf { it.isResumed && it.viewModel.currentAppliedBenefit()?.code == "HEMAT20" && it.viewModel.isFormComplete() } }
        Views.touch(page.binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        // The trip ends, so its driver is free for the later tests of this JVM.
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        assertEquals("HEMAT20", order["promotion_code"])
        // Its finished page's See details: the fare, less the promo's discount, is the total, which the cash ride paid.
        val detail = later { (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderDetailFragment)?.takeIf { it.isResumed } }
        val fee = later { Views.all(detail.requireView()).firstOrNull { it is HandlingFeeWidget && it.isShown } as HandlingFeeWidget? }
        until { AppHost.texts(fee) == listOf(activity.getString(R.string.handling_fee_widget_total_label), (order["final_fare"] as Double).toRupiah(), "See details") }
        Views.touch(fee, "See details")
        // The rows open below the fold: the rider draws the body up until the Fare, Discount and Total rows and their sums are drawn whole on the screen.
        val labels = listOf(R.string.handling_fee_widget_fare_label, R.string.handling_fee_widget_discount_label, R.string.handling_fee_widget_total_label).map(activity::getString)
        val body = Views.all(detail.requireView()).first { it.id == R.id.scrollableBody }
        fun drawn() = Views.all(fee).filter { it is TextView && it.isShown && android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }.map { (it as TextView).text.toString() }
        fun readable(texts: List<String>) = labels.all { it in texts && texts.getOrNull(texts.indexOf(it) + 1).orEmpty().contains("Rp") }
        repeat(4) { if (!readable(drawn())) Views.drag(body, body.height * 0.4f) }
        val texts = drawn().also { assertTrue(it.toString(), readable(it)) }
        val (fare, discount, total) = labels.map { texts[texts.indexOf(it) + 1] }
        fun rupiah(text: String) = text.filter(Char::isDigit).toDouble()
        assertTrue(discount, discount.startsWith("-Rp") && rupiah(discount) > 0)
        val rest = rupiah(fare) - rupiah(discount)
        assertEquals(rest to rest, rupiah(total) to order["paid_amount"])
    }

    @Test
    fun aSubscriptionOpenedFromTheRidePromosIsUsedThereAndIsOnTheBookedRide() {
        val home = rideHome()
        val store = AppHost.standIn.store
        val subscription = store.checkout(user, "S1", 49000.0, "cc")["subscription_order_id"] as Long
        store.setSubscriptionPaid(subscription)
        val page = confirmation(home = home)
        openPromos(page)
        // The rider's subscription in the list: its detail opens over the promos; its use comes back to them.
        tapInPromos("Ride saver")
        val detail = later { host.childFragmentManager.primaryNavigationFragment as? SubscriptionDetailFragment }
        Views.touch(later { detail.binding.btnAction.takeIf { it.isShown && it.hasOnClickListeners() } })
        later { (host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment)?.takeIf { it.isResumed && it.viewModel.currentAppliedBenefit()?.subsOrderId == subscription && it.viewModel.isFormComplete() } }
        Views.touch(page.binding.btnOrder)
        val order = later { store.ordersOf(user).firstOrNull() }
        store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        assertEquals("SUB$subscription", order["promotion_code"])
    }

    @Test
    fun theBackKeyLeavesTheRideFlowFromItsHome() {
        rideHome()
        Views.back(activity)
        // the home again, where the page's on-screen back goes
        later { Screens.find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { AppHost.navHost(activity).navController.currentDestination?.id == R.id.mainFragment } }
    }

    @Test
    fun theBackKeyGoesBackOnePageFromTheConfirmation() {
        confirmation()
        closeOffers()
        Views.back(activity)
        later { (host.childFragmentManager.primaryNavigationFragment as? RideHomeFragment)?.takeIf { it.isResumed } }
        assertEquals(R.id.rideFlowFragment, AppHost.navHost(activity).navController.currentDestination?.id)
    }

    @Test
    fun rideHomeSchedulesThePickupWithThePicker() {
        val home = rideHome()
        // the picker asks the pickup's time zone; this host gives no location fix, so the test gives the pickup a phone's position would
        PreOrder.updatePickUp(MPLData("Monumen Nasional", null, "Monumen Nasional", MPLCoordinate(-6.1754, 106.8272), "Monumen Nasional, Jakarta", "", false, "", emptyList(), null, emptyList()))
        Views.touch(home.binding.btnScheduleOrder)
        Views.touch(Screens.shown<RideSchedulePickerFragment>(activity).binding.btnAction)
        AppHost.idle()
        val at = PreOrder.get().scheduledTime?.date
        assertTrue(PreOrder.get().isScheduled)
        assertTrue(home.binding.btnScheduleOrder.text.toString(), home.binding.btnScheduleOrder.text.contains(android.text.format.DateFormat.format("HH:mm", at!!)))
    }

    @Test
    fun rideHomeOrdersWithoutADestination() {
        val home = rideHome()
        PreOrder.updateDropOff(null)
        monas(home)
        Views.touch(Views.all(home.requireView()).first { it.id == R.id.btnOrderWithoutDestination && it.isShown })
        AppHost.await { host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment }
        assertEquals(null, PreOrder.get().dropOffPlaceModel)
        assertEquals(-6.1754, PreOrder.get().pickupPlaceModel!!.takeCoordinate()!!.latitude, 0.0)
    }

    @Test
    fun sustainabilityFundPageSubscribesWithItsSwitch() {
        rideHome()
        val page = AppHost.open(activity, R.id.sustainabilityFundFragment) as SustainabilityFundFragment
        // the switch is drawn once the page's state has loaded (the widget's shimmer before)
        val switch = Views.await { page.requireView().findViewById<android.widget.CompoundButton>(R.id.switchFund).takeIf { it.isShown } }
        assertEquals(false, switch.isChecked)
        Views.touch(switch)
        AppHost.await { SustainabilityFundState.state.takeIf { it } }
        val done = activity.getString(R.string.sustainability_activation_message)
        AppHost.await { Screens.frame(); AppHost.texts(activity).firstOrNull { it == done } }
    }

    /** Runs [job] while every driver of the ride services is on another rider's trip; the trips end after it, and so do the rider's own
     *  orders it left (still searching, or booked for later), which would take the freed drivers from the later tests of this JVM. */
    private fun <T> everyDriverOnATrip(job: () -> T): T {
        val store = AppHost.standIn.store
        val op = AppHost.standIn.operator
        val rideCars = op.serviceTypes.filter { it["category"] == "ride" }.map { it["car_type"] }
        val trips = op.drivers.filter { it["car_type"] in rideCars }.map { driver ->
            val other = store.signUp("+62813${System.nanoTime() % 100_000_000}", "Dian", null, null).first
            store.createOrder(other, mutableMapOf("payment_method" to "cash", "service_type_id" to 1)) { driver }["order_id"] as Long
        }
        try {
            return job()
        } finally {
            trips.forEach { store.driverUpdate(it, State.DROP_OFF) }
            store.ordersOf(user).filter { it["status"] in State.ACTIVE }.forEach { store.cancel(it, null) }
        }
    }

    @Test
    fun confirmationShowsTheSustainabilityFundWithItsAmount() {
        val page = confirmation()
        val donate = page.binding.bottomInformationWidget.binding.buttonDonate
        Views.touch(later { donate.takeIf { it.isShown && it.height > 0 } })
        val modal = Screens.shown<ModalSustainabilityFundFragment>(activity)
        assertEquals(String.format("+%s", AppHost.standIn.operator.sustainabilityFund.toRupiah()), modal.requireView().findViewById<android.widget.TextView>(R.id.tv_fund_amount).text.toString())
    }

    @Test
    fun longRideIsWarnedAboutBeforeItIsBooked() {
        // Monas to the botanical garden of Bogor: beyond the operator's warning distance
        Views.touch(confirmation(to = "Kebun Raya Bogor").binding.btnOrder)
        later { Screens.find(activity.supportFragmentManager, DistanceInformationFragment::class.java) }
        assertEquals(emptyList<Any>(), AppHost.standIn.store.ordersOf(user))
    }

    @Test
    fun busyHoursOfferTheRideForLaterAndBookItWithItsPickupTime() {
        val home = rideHome()
        everyDriverOnATrip {
            val page = confirmation(home = home)
            Views.touch(page.binding.btnOrder)
            Views.touch(Screens.shown<ScheduleOfferFragment>(activity).binding.btnPrimary)
            val at = later { PreOrder.get().takeIf { it.isScheduled }?.scheduledTime?.date }
            // the fleets reload for the pickup time, Order disabled meanwhile
            later { page.viewModel.isFormComplete().takeIf { it } }
            Views.touch(page.binding.btnOrder)
            val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
            assertEquals("advance", order["booking_type"])
            assertEquals(at.toInstant(), java.time.OffsetDateTime.parse(order["pickup_time"] as String).toInstant())
        }
    }

    @Test
    fun rideNoDriverCanTakeShowsTheTimeoutSheet() {
        val home = rideHome()
        everyDriverOnATrip {
            val page = confirmation(home = home)
            Views.touch(page.binding.btnOrder)
            // the rider passes on the later pickup (the back key closes its offer) and books now
            (Screens.shown<ScheduleOfferFragment>(activity).parentFragment as androidx.fragment.app.DialogFragment).requireDialog().onBackPressed()
            until { Screens.find(activity.supportFragmentManager, ScheduleOfferFragment::class.java) == null }
            Views.touch(page.binding.btnOrder)
            val timeout = later { Screens.find(activity.supportFragmentManager, ModalImmediateOrderTimeout::class.java) }
            assertEquals(State.LOOKING, AppHost.standIn.store.ordersOf(user).single()["status"])
            // the sheet says so, its title on the screen
            assertEquals(activity.getString(R.string.no_driver_title), later { timeout.binding.title.takeIf { it.isShown && it.height > 0 } }.text.toString())
            // the rider closes it by its close button, where drawn; the live order page stays
            Views.touch((timeout.parentFragment as BottomSheetDialogWidget).binding.closeButton)
            until { Screens.find(activity.supportFragmentManager, ModalImmediateOrderTimeout::class.java) == null }
            Screens.shown<OrderCreatedFragment>(activity)
        }
    }

    /** A ride booked from the home that its driver finishes at the stand-in: the page the app opens for the finished trip. */
    private fun finishedRide(card: Boolean = false): Pair<Long, OrderDetailFragment> {
        val confirmation = confirmation(home = rideHome(card))
        closeOffers()
        Views.touch(confirmation.binding.btnOrder)
        val id = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }["order_id"] as Long
        later { AppHost.navHost(activity).navController.currentDestination?.id?.takeIf { it == R.id.orderCreatedFragment } }
        AppHost.awaitLivePage(activity)
        AppHost.standIn.store.driverUpdate(id, State.DROP_OFF)
        val page = later { (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderDetailFragment)?.takeIf { it.isResumed } }
        return id to page
    }

    /** Touches the [star]th star of the finished trip's page where drawn: the rating sheet it opens, its reasons loaded. */
    private fun rate(page: OrderDetailFragment, star: Int): PopupRatingFragment {
        // the page settled, its stars on the screen
        val bar = later { page.binding.orderDetailWidget.binding.orderDetailRatingWidget.binding.ratingBar.takeIf { b ->
            b.isShown && b.width > 0 && IntArray(2).also(b::getLocationInWindow)[1] + b.height < b.rootView.height } }
        Views.touch(bar, (star - 0.5f) / bar.numStars, topmost = true)
        return Screens.shown<PopupRatingFragment>(activity).also { s -> later<Any> { s.binding.flComponents.takeIf { it.childCount > 1 } } }
    }

    /** Complete order touched once on: the stand-in's rating and reason, and no loading window left over the page. */
    private fun complete(page: OrderDetailFragment, id: Long): Pair<Any?, Any?> {
        Views.touch(later { page.binding.orderDetailWidget.binding.btnCompleteOrder.takeIf { it.isEnabled } }, topmost = true)
        // the loading window shown while it saves goes with the answer
        until { Views.find(activity.supportFragmentManager, LoadingDialogWidget::class.java) == null }
        AppHost.awaitStartupCalls()
        assertEquals(null, Views.find(activity.supportFragmentManager, LoadingDialogWidget::class.java))
        return AppHost.standIn.store.orders[id]!!.let { it["score"] to it["comment"] }
    }

    /** A card ride: its finished page's tip row gives the amount touched at once; then five stars and Complete order. */
    @Test
    fun aFinishedCardRideIsTippedRatedFiveStarsOnItsPageAndCompleted() {
        val (id, page) = finishedRide(card = true)
        val tips = page.binding.orderDetailWidget.binding.tipWidget.binding
        Views.touch(later { tips.buttonTip2.takeIf { it.isShown && it.height > 0 && IntArray(2).also(it::getLocationInWindow)[1] + it.height < it.rootView.height } }, topmost = true)
        val tip = TipOptionEnum.TIP_2.tip.toDouble()
        later { AppHost.standIn.store.orders[id]?.takeIf { it["tips"] == tip } }
        AppHost.awaitStartupCalls()
        val sheet = rate(page, 5)
        assertEquals(5f, sheet.binding.ratingBar.rating)
        Views.touch(Views.shown(sheet.requireView(), "Smooth ride"), topmost = true)
        Views.touch(sheet.binding.btnSave, topmost = true)
        // the stand-in has it, and the app its answer (its loading gone), as the rider waits for it
        later { AppHost.standIn.store.orders[id]?.takeIf { it["score"] == 5 } }
        AppHost.awaitStartupCalls()
        assertEquals(5f, page.binding.orderDetailWidget.binding.orderDetailRatingWidget.getRating())
        assertEquals(5 to "Smooth ride", complete(page, id))
        assertEquals(tip, AppHost.standIn.store.orders[id]!!["tips"])
        // the tip, sent again with the rating, is on the fare once: the final fare, and what the card owes, are the fare and the tip
        with(AppHost.standIn.store.orders[id]!!) { assertEquals(List(2) { get("trip_fare") as Double + tip }, listOf(get("final_fare"), get("outstanding"))) }
        // the back key leaves the page for the home
        Views.back(activity, topmost = true)
        later { AppHost.navHost(activity).navController.currentDestination?.id?.takeIf { it == R.id.mainFragment } }
    }

    /** 2 stars: Send waits for a reason; with Rude driver sent, Complete order waits for its chip on the page, and sends a reason typed in the last one. */
    @Test
    fun twoStarsAskForAReasonBeforeCompleteOrderTurnsOn() {
        val (id, page) = finishedRide()
        val sheet = rate(page, 2)
        Views.touch(sheet.binding.btnSave, topmost = true)
        assertEquals(sheet to false, Screens.shown<PopupRatingFragment>(activity) to AppHost.standIn.store.orders[id]!!["is_rated"])
        Views.touch(Views.shown(sheet.requireView(), "Rude driver"), topmost = true)
        Views.touch(sheet.binding.btnSave, topmost = true)
        later { AppHost.standIn.store.orders[id]?.takeIf { it["score"] == 2 } }
        AppHost.awaitStartupCalls()
        val widget = page.binding.orderDetailWidget.binding
        assertEquals(false, widget.btnCompleteOrder.isEnabled)
        Views.touch(Views.shown(widget.orderDetailRatingWidget, "Rude driver"), topmost = true)
        assertEquals(true, widget.btnCompleteOrder.isEnabled)
        Views.touch(Views.shown(widget.orderDetailRatingWidget, activity.getString(R.string.pop_up_feedback_and_rating_other)), topmost = true)
        val other = Screens.shown<ModalInputTextFragment>(activity)
        Views.touch(Views.await { other.binding.input.takeIf { it.isShown && it.height > 0 } }, topmost = true)
        other.binding.input.onCreateInputConnection(EditorInfo()).commitText("AC mati", 1)
        Views.touch(Views.await { other.binding.btnSave.takeIf { it.isEnabled } }, topmost = true)
        Views.shown(widget.orderDetailRatingWidget, "AC mati")
        assertEquals(2 to "Rude driver,AC mati", complete(page, id))
    }

    /** A cash ride booked from the home, finished by its driver: the finished page the app opens shows its total and See details, which
     *  opens the breakdown (the payment method, Cash, and the fare, no row the fare lacks) and folds it again; its receipt (Order tab, History, the trip,
     *  See details) names the payment once, reads its fare and its order id under their labels, with no promo-code, promo-not-eligible, extra-payment or platform-fee row. */
    @Test
    fun aFinishedCashRidesDetailAndReceiptShowOnlyTheRowsItsFareHas() {
        Views.touch(confirmation().binding.btnOrder)
        val order = later { AppHost.standIn.store.ordersOf(user).firstOrNull() }
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, State.DROP_OFF)
        val detail = later { (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? OrderDetailFragment)?.takeIf { it.isResumed } }
        val fee = later { Views.all(detail.requireView()).firstOrNull { it is HandlingFeeWidget && it.isShown } as HandlingFeeWidget? }
        val fare = (order["trip_fare"] as Double).toRupiah()
        val folded = listOf("Total payment", fare, "See details")
        until { AppHost.texts(fee) == folded }
        // a cash ride is given no tip row
        AppHost.awaitStartupCalls()
        assertFalse(detail.binding.orderDetailWidget.binding.tipWidget.isShown)
        Views.touch(fee, "See details")
        assertEquals(folded + listOf("Payment method", "Cash", "Fare", fare), AppHost.texts(fee))
        Views.touch(fee, "See details")
        assertEquals(folded, AppHost.texts(fee))
        // the back key leaves it for the home
        Views.back(activity)
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        // its last-order row names the ride's payment as its receipt does
        Views.shown(main.requireView(), "${activity.getString(R.string.service_selection_tab_ride)} ・ ${activity.getString(R.string.payment_method_cash)}")
        Views.touch(main.binding.navView.findViewById(R.id.orderFragment))
        val tab = later { (main.childFragmentManager.findFragmentById(R.id.nestedNavHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as? OrderFragment }
        val history = later { tab.childFragmentManager.fragments.filterIsInstance<OrderHistoryFragment>().firstOrNull()?.binding?.rvHistoryList }
        Views.touch(later { history.getChildAt(0)?.takeIf { it.height > 0 } })
        // its See more is touched once the page's loading cover is gone; the row opened the one detail page
        val seeMore = later { Screens.find(activity.supportFragmentManager, HistoryDetailFragment::class.java)?.binding?.takeIf { !it.loadingContainer.isShown }?.textSeeMore?.takeIf { it.isShown && it.height > 0 } }
        assertEquals(1, WindowManagerGlobal.getInstance().windowViews.count { activity.getString(R.string.history_detail_title_toolbar) in AppHost.texts(it) })
        // its pickup line reads the trip's time (as its drop-off line does), its SOID line the order's SOID, made as its order id
        with(Screens.find(activity.supportFragmentManager, HistoryDetailFragment::class.java)!!.binding) {
            assertTrue("${orderTrackHistory.binding.statusPickup.text}", Regex("\\d\\d:\\d\\d") in orderTrackHistory.binding.statusPickup.text)
            assertEquals(activity.getString(R.string.history_detail_soid_text, order["display_order_id"]), "${textSOID.text}") }
        Views.touch(seeMore)
        val receipt = Screens.shown<ReceiptFragment>(activity)
        val payment = activity.getString(R.string.payment_method_cash)
        val texts = later { AppHost.texts(receipt.binding.scrollableBody).takeIf { payment in it } }
        assertEquals(1, texts.count { it == payment })
        with(receipt.binding) { assertEquals(listOf(false, false, false, false), listOf(tvInfoPromoNotEligible, promoCodeLabel, textAdditionalPaymentMethod, imvPlatformFeeInfo).map { it.isShown }) }
        assertTrue(texts.windowed(2).contains(listOf(activity.getString(R.string.receipt_fare_label), fare)))
        assertTrue(texts.windowed(2).contains(listOf(activity.getString(R.string.receipt_order_id_title), "${order["order_id"]}")))
    }
}
