package com.belnolin.my.rent

import androidx.core.os.bundleOf
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.zalnelin.bluebird.ui.Screens
import kotlinx.coroutines.runBlocking
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentAdapter
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitCardType
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDetail
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemDisplay
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemProperties
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import org.robolectric.shadows.ShadowChoreographer
import standin.State
import standin.User

/** The rent feature inside the app (jobs.md 3.1): what its host (MainActivity, MRTBridgeHelper) does with the rent pages' callbacks. */
@RunWith(RobolectricTestRunner::class)
// The daily booking first: the rent SDK's objects keep the Koin of the first test that opens rent in this JVM, so a later test's
// pages read two pre-orders (the search asks with the other's session, which the stand-in has expired).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MrtHostJobsTest {
    private lateinit var user: User
    private lateinit var activity: MainActivity
    private val rent by lazy {
        // The rent home animates without end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        AppHost.open(activity, R.id.mRTFragment, bundleOf("params" to """{"payload":""}""")) as MRTFragment
    }
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
    }

    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    @Test
    fun aRentOrderMadeInTheRentPagesOpensItsOrderPageInTheApp() {
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "rent", "category" to "RENT", "booking_type" to "advance",
            "payment_method" to "cash", "service_type_id" to 5, "car_type" to "RNT", "pickup_address" to "Monumen Nasional")) { null }
        // As the create-order page hands the new order to its host.
        rent.onOrderCreated!!.invoke(MFDActiveOrderCardData("rent", order["order_id"] as Long, "", "rent"))
        // An advance booking still looking for its car: the order's detail, over the home tab.
        Views.await { destination()?.takeIf { it == R.id.orderDetailFragment } }
        assertEquals(R.id.mainFragment, AppHost.navHost(activity).navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aDailyRentOrderKeepsItsDropOffOnItsOrderPage() {
        compose.rentConfirmation(activity, daily = true)
        // Ordered: the create-order page hands the order to the app, whose order page shows where the car goes.
        compose.onAllNodesWithText("Order now")[0].performClick()
        Views.await { compose.mainClock.advanceTimeByFrame(); destination()?.takeIf { it == R.id.orderDetailFragment } }
        val detail = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!
        Views.await { Views.all(detail.requireView()).firstOrNull { it is TextView && it.text.toString().contains("Blok M") && it.isShown } }
        // Its driver (the stand-in's rent driver, given at booking) ends the rent: the finished page names them and the car's plate.
        AppHost.awaitLivePage(activity)
        AppHost.standIn.store.driverUpdate(AppHost.standIn.store.ordersOf(user).first()["order_id"] as Long, State.DROP_OFF)
        Views.shown(detail.requireView(), "Slamet Riyadi")
        Views.shown(detail.requireView(), activity.getString(R.string.driver_info_car, "B 5005 RT", "Toyota Innova"))
        // the back key leaves it for the home, whose last-order row names the rent's payment
        Views.back(activity)
        val main = Screens.reach(activity, R.id.mainFragment) as MainFragment
        Views.shown(main.requireView(), "${activity.getString(R.string.service_selection_tab_rent)} ・ ${activity.getString(R.string.payment_method_cash)}")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aRentSubscriptionsDetailFromThePromoListHandsItsUseBackToTheList() {
        val store = AppHost.standIn.store
        val subscription = store.checkout(user, "S3", 99000.0, "cc")["subscription_order_id"] as Long
        store.setSubscriptionPaid(subscription)
        val card = MPRBenefitListItemWidget(MPRBenefitListItemDisplay("", "", "Subscription", "Rent saver", "", "", "", "", "SUB$subscription", "Cancel", "Use", "Not available"),
            MPRBenefitListItemProperties(MPRBenefitCardType.SUBSCRIPTION, true, false, MPRBenefitListItemDetail("$subscription", "subscription", "S3", "rent", "$subscription")))
        var used: MPRBenefitListItemWidget? = null
        // As the rent promo list's card asks its host for the subscription's detail; the rider touches its use.
        rent.onOpenBenefitDetail!!.invoke(card, { used = it }, {})
        val detail = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? SubscriptionDetailFragment }
        Views.touch(Views.await { detail.binding.btnAction.takeIf { it.isShown && it.width > 0 && it.hasOnClickListeners() } })
        // Back on the rent pages, whose list takes the subscription.
        assertEquals(card, Views.await { used })
        assertEquals(R.id.mRTFragment, destination())
    }

    @Test
    fun addingAPaymentFromTheRentPaymentPickerOpensTheAppsPageForTheChosenMethod() {
        // As the payment picker's "add payment" asks its host.
        rent.onOpenAddPayment!!.invoke {}
        val sheet = Views.await { Views.find(activity.supportFragmentManager, AddPaymentFragment::class.java)?.takeIf { it.view != null } }
        // the rider scrolls the list down to GoPay's row
        val list = sheet.binding.listPayment
        list.scrollToPosition(Views.await { (list.adapter as? AddPaymentAdapter)?.items?.indexOfFirst { it.name == "GoPay" }?.takeIf { it >= 0 } })
        Views.tap(list, "GoPay")
        Views.await { destination()?.takeIf { it == R.id.addPaymentGopayFragment } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aPaymentTheAppHandsBackFromItsAddPaymentPageGoesOnTheRentConfirmation() {
        compose.rentConfirmation(activity, daily = false)
        // As the app's add-payment page hands back the method the rider added there (OVO).
        (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as MRTFragment).onOpenAddPayment = { selected ->
            AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
            selected(MRTPaymentIdentifier("ovo", "0812", ""))
        }
        // The rider opens the confirmation's payment picker and adds a payment from it: the confirmation then pays with OVO.
        compose.onNodeWithTag("paymentMethod").performClick()
        Views.await { compose.mainClock.advanceTimeByFrame(); compose.onAllNodesWithText("Add payment method").fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        repeat(30) { compose.mainClock.advanceTimeByFrame(); Views.frame() }
        compose.onAllNodesWithText("Add payment method")[0].performClick()
        Views.await { compose.mainClock.advanceTimeByFrame(); compose.onAllNodesWithText("OVO").fetchSemanticsNodes().isNotEmpty().takeIf { it } }
    }
}

/**
 * The rider's way from the home to the rent confirmation, touching where drawn: the home's Rent row, location refused, the rent
 * home's own area, date and time (Jakarta, tomorrow 09:00) for its 3 hours or (daily) a day, Find cars, the car, and on its form
 * the pickup searched and chosen (Bundaran HI), and for a day the drop-off (Blok M), the all-in package ticked and then the in-town
 * package.
 */
internal fun ComposeTestRule.rentConfirmation(activity: MainActivity, daily: Boolean) {
    // The rent pages animate without end: their clock moves a frame at a time.
    mainClock.autoAdvance = false
    // A new process holds no rent booking in memory (the SDK's statics outlive a test in this JVM).
    runBlocking { MRTCommonFeature.setPreorder(null) }
    fun shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /** Touches the first enabled node that shows one of [texts] (a field's placeholder is the SDK's or the server's). */
    fun touch(vararg texts: String) {
        val node = texts.map { hasText(it) }.reduce { a, b -> a or b } and isEnabled()
        Views.await { mainClock.advanceTimeByFrame(); onAllNodes(node).run { fetchSemanticsNodes().isNotEmpty() && this[0].isDisplayed() }.takeIf { it } }
        // As a rider waits for the page or sheet to finish moving in or out before touching.
        repeat(30) { mainClock.advanceTimeByFrame(); Views.frame() }
        onAllNodes(node)[0].performClick()
    }
    fun place(typed: String, name: String, vararg field: String) {
        touch(*field)
        Views.await { mainClock.advanceTimeByFrame(); onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        onNode(hasSetTextAction()).performTextInput(typed)
        touch(name)
    }
    val before = shadowOf(activity).lastRequestedPermission
    Views.touch(Screens.shown<HomeFragment>(activity).binding.rvHomeWidgets, "Rent")
    val asked = Views.await { mainClock.advanceTimeByFrame(); shadowOf(activity).lastRequestedPermission?.takeIf { it !== before } }
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    if (daily) listOf("3 hours", "Daily", "1 days", "Save").forEach { touch(it) }
    touch("Find cars")
    touch("Rent by the hour")
    if (daily) {
        place("Bundaran", "Bundaran HI", "Add pickup location", "Choose the pickup location")
        place("Blok", "Blok M", "Add drop-off (optional)", "Choose the dropoff location")
        // Back on the form, the day's packages sit below the drop-off: the rider swipes the form up till they show.
        Views.await { mainClock.advanceTimeByFrame(); shown("Same as pickup").takeIf { it } }
        repeat(30) { mainClock.advanceTimeByFrame(); Views.frame() }
        Views.await { mainClock.advanceTimeByFrame(); onAllNodesWithText("In town").run { fetchSemanticsNodes().isNotEmpty() && this[0].isDisplayed() }.takeIf { it }
            ?: null.also { onAllNodes(hasScrollToIndexAction())[0].performTouchInput { swipeUp() } } }
        // Under them, once the form stops moving, the all-in package's card under the stand-in's "All-in" badge: the rider ticks its
        // box, and the form's total is the stand-in's all-in price for the day; then takes In town instead.
        repeat(30) { mainClock.advanceTimeByFrame(); Views.frame() }
        onNodeWithText("All-in").assertIsDisplayed()
        onNode(isToggleable() and hasParent(hasText("All-In Package"))).performClick()
        Views.await { mainClock.advanceTimeByFrame(); shown("Rp1750000").takeIf { it } }
        touch("In town")
    } else place("Bundaran", "Bundaran HI", "Add pickup location")
    touch("Continue to payment")
    Views.await { mainClock.advanceTimeByFrame(); shown("Order now").takeIf { it } }
}

