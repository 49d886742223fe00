/*
 * Drives the subscription screens end to end under Robolectric: each test seeds cards, orders or
 * paid states into AppHost's store, opens a destination of MainActivity's navigation graph (or
 * attaches a fragment directly), then waits on view-model LiveData or on-screen text before acting
 * and asserting. setUp has to run first, because it starts AppHost, signs in the user whose id
 * keys the seeded data, and launches the activity that every page is opened through. The lambdas
 * passed to Views.await and AppHost.await return null, through takeIf or a safe cast, until the
 * awaited state is there, and the value they finally give back is then used as non-null.
 */
package com.zalnelin.bluebird.ui.pages.subscription

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveFragment
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveFragmentArgs
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.MySubscriptionHistoryFragment
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter.HistoryVH
import com.zalnelin.bluebird.ui.pages.promov2.findFragment
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionFragmentArgs
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionParam
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.ui.pages.choosepaymentsubscription.ChoosePaymentSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.filter.FilterOptionFragment
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyFragment
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationFragment
import com.zalnelin.bluebird.utils.PaymentUtil
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import com.belnolin.my.rent.rentConfirmation

/** The subscription jobs (detail and its payments, my subscriptions, history) run from MainActivity against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it looks for Compose content in the
     * activity the test launches, which is how touchRent and rentShows reach the rent pages.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var user: standin.User
    private lateinit var activity: MainActivity
    /**
     * A getter, not a stored value, so each use reads AppHost.standIn.store at call time, after
     * AppHost.start() in setUp has run.
     */
    private val store get() = AppHost.standIn.store

    /**
     * The order matters: start comes before signIn, and launch comes after it, so the activity
     * starts with the user already signed in; get() returns the activity that the tests navigate
     * with.
     */
    @Before
    fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
    }

    /** The user's card, added at the gateway and chosen as their payment method. */
    private fun card(token: String = "tok-1", number: String = "481111******1114", selected: Boolean = true) {
        // The map is the gateway's record of the card. Only with selected = true does PaymentUtil
        // also make it the chosen method, so a second card can be added without replacing the
        // first one's selection.
        store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to token, "display" to number, "available" to true,
            "status" to "active", "category" to "personal", "is_deletable" to true))
        if (selected) PaymentUtil.setSelected(PaymentMethod(type = "cc", identifier = token, display = number, available = true))
    }

    /**
     * Opens subscription S1's detail with no response passed in; the cast throws
     * ClassCastException if AppHost.open yields any other fragment.
     */
    private fun detail() = AppHost.open(activity, R.id.subscriptionDetailFragment,
        SubscriptionDetailFragmentArgs(SubscriptionDetailParam(subscriptionId = "S1", responseAvailable = null)).toBundle()) as SubscriptionDetailFragment

    /** The current page of the app's graph, once it is a [T]. */
    private inline fun <reified T> page(): T = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? T }

    /**
     * The qualifiers fix a 411 by 891 dp xxhdpi screen, so the sheet and its swipe thumb are laid
     * out with a real size and the width checks below can pass.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aPackageFromThePromoTabIsBoughtWithACardAndListedInMySubscriptions() {
        // The selected card is what makes the detail's paymentMethod non-null, and the wait before
        // the pay button depends on that.
        card()
        // The decor view supplies both the text search for the package card and the screen width
        // used for the drag distance.
        val screen = activity.window.decorView
        // The main page's Promo tab on its subscriptions (as the receipt's back opens it); the package.
        AppHost.open(activity, R.id.mainFragment, MainFragmentArgs(MainParam(navigation = NavigationEnum.PROMO_V2, tabActive = PromoTabEnum.SUBSCRIPTION.position)).toBundle())
        Views.touch(screen, "Ride saver")
        val detail = page<SubscriptionDetailFragment>()
        // A touch is only sent once the button is shown, enabled and has a payment method;
        // touching earlier would open no sheet.
        Views.touch(Views.await { detail.binding.btnPay.takeIf { it.isShown && it.isEnabled && detail.viewModel.paymentMethod.value != null } })
        // The confirmation sheet lives in the activity's fragment manager, not the nav host's, and
        // it is used only once its view exists.
        val sheet = Views.await { findFragment(activity.supportFragmentManager, ModalSubscriptionCheckoutConfirmationFragment::class.java)?.takeIf { it.view != null } }
        // The thumb dragged across its track where it is drawn, and let go.
        val thumb = Views.await { sheet.requireView().findViewById<View>(R.id.swipeThumb).takeIf { it.isShown && it.width > 0 } }
        // Window coordinates are used because the events go to the root view. For example, a 120
        // px thumb at (40, 1200) gives a centre of (100, 1260).
        val at = IntArray(2).also { thumb.getLocationInWindow(it) }
        // Centre of the thumb in window pixels, computed from its window location and its size.
        val (x, y) = at[0] + thumb.width / 2f to at[1] + thumb.height / 2f
        // All three events share this down time, so they form one gesture.
        val t = SystemClock.uptimeMillis()
        // Move and up both land a full screen width to the right of the start, so the drag ends
        // past any track that fits in the window.
        listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + screen.width, MotionEvent.ACTION_UP to x + screen.width).forEach { (action, to) ->
            thumb.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, to, y, 0))
        }
        // Bought with the card, unpaid until the billing says so (the test's own call).
        val order = Views.await { store.subscriptions.firstOrNull { it["user_id"] == user.id } }
        // The order is checked as subscription, method and charge status together; it stays
        // "unpaid" until the next line marks it paid.
        assertEquals(listOf("S1", "cc", "unpaid"), listOf(order["subscription_id"], order["payment_method"], order["charge_status"]))
        // The receipt page is awaited only after this call, so it sees a paid order.
        store.setSubscriptionPaid(order["subscription_order_id"] as Long)
        // The receipt's button to my subscriptions, which list it.
        val receipt = page<ReceiptSubscriptionFragment>()
        // The button is touched only once it is shown and has a width.
        Views.touch(Views.await { receipt.binding.btnView.takeIf { it.isShown && it.width > 0 } })
        val mine = page<MySubscriptionActiveFragment>()
        // The view model must hold exactly the one bought package, and the next line also requires
        // its title to be drawn on screen.
        assertEquals(listOf("Ride saver"), Views.await { mine.viewModel.mySubscriptionsLiveData.value?.takeIf { it.isNotEmpty() } }.map { it.titleEn })
        Views.await { AppHost.texts(mine.requireView()).takeIf { "Ride saver" in it } }
    }

    @Test
    fun choosingAnotherCardMakesItTheSubscriptionsPayment() {
        // Only the first card is selected, so choosing the second card from the sheet is a real
        // change.
        card()
        card("tok-2", "520000******0007", selected = false)
        val page = detail()
        // Both cards have to be loaded before the sheet opens, or the sheet could list only one.
        Views.await { page.viewModel.paymentMethods.value?.takeIf { it.size == 2 } }
        page.actionPaymentClicked()
        val sheet = Views.await { findFragment(activity.supportFragmentManager, ChoosePaymentSubscriptionFragment::class.java)?.takeIf { it.view != null } }
        // The second card's row, scrolled to, as the sheet names it (its last digits).
        val list = sheet.binding.listPayment
        // A RecyclerView binds only the rows in view, so each position is scrolled to and a frame
        // is run before its TextViews are read. The first text ending in "0007" is the second
        // card's display, "520000******0007".
        val row = Views.await { (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { p ->
            list.scrollToPosition(p); Views.frame()
            Views.all(list).firstNotNullOfOrNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.endsWith("0007") } }
        } }
        // The row is tapped by its text inside the list.
        Views.tap(list, row)
        // Passes only once the selected identifier has changed to tok-2, not at the still-selected
        // tok-1.
        assertEquals("tok-2", Views.await { page.viewModel.paymentMethod.value?.identifier?.takeIf { it == "tok-2" } })
    }

    @Test
    fun buyPageOffersTheCampaignsPackagesAndOpensTheChosenOne() {
        // Opened with a default param; the page's own data request is then made explicitly on the
        // next line.
        val page = AppHost.open(activity, R.id.subscriptionOrderBuyFragment, bundleOf("param" to SubscriptionOrderBuyParam())) as SubscriptionOrderBuyFragment
        // CleverTap's display units (not served here) name the campaign's packages; the page asks for those.
        page.viewModel.fetchingData("S2")
        // The campaign S2 has to yield exactly one package, titled "Package saver".
        assertEquals(listOf("Package saver"), Views.await { page.viewModel.subscriptionDataLiveData.value }.map { it.titleEn })
        Views.tap(page.binding.subscriptionAvailableWidget, "Package saver")
        // Touching the package must make the detail page the primary navigation fragment, with S2
        // in its arguments.
        val detail = Views.await { AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? SubscriptionDetailFragment }
        assertEquals("S2", SubscriptionDetailFragmentArgs.fromBundle(detail.requireArguments()).param.subscriptionId)
    }

    @Test
    fun buyPageLeftWhileLoadingShowsThePackagesWhenOpenedAgain() {
        // The buy page (its banner on the confirmation pages shows only with CleverTap's display units, not served here) left with the back key while it still loads.
        AppHost.open(activity, R.id.subscriptionOrderBuyFragment, bundleOf("param" to SubscriptionOrderBuyParam()))
        // Back is pressed while the page is still loading, and the wait below holds until the
        // graph has returned to the main page.
        Views.back(activity)
        Views.await { AppHost.navHost(activity).navController.currentDestination?.takeIf { it.id == R.id.mainFragment } }
        // Opened again: once it has asked CleverTap for its units (twice, 2 s apart), it asks for the campaign's package.
        val page = AppHost.open(activity, R.id.subscriptionOrderBuyFragment, bundleOf("param" to SubscriptionOrderBuyParam())) as SubscriptionOrderBuyFragment
        // Advancing the main looper by 5 s runs everything posted within that window, which covers
        // both of the requests made 2 s apart.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        page.viewModel.fetchingData("S2")
        // Its package shown in place of the loading, and touched: its detail.
        Views.shown(page.requireView(), "Package saver")
        // Once the package is shown, the loading container has to be gone, not just covered.
        assertEquals(View.GONE, page.binding.loadingContainer.visibility)
        Views.touch(page.requireView(), "Package saver")
        assertEquals("S2", SubscriptionDetailFragmentArgs.fromBundle(page<SubscriptionDetailFragment>().requireArguments()).param.subscriptionId)
    }

    @Test
    fun historyFilterKeepsThePaidOrders() {
        // S2 is checked out at 29000 and marked paid, while S1 at 49000 stays unpaid, so exactly
        // one order is paid.
        store.setSubscriptionPaid(store.checkout(user, "S2", 29000.0, "cc")["subscription_order_id"] as Long)
        store.checkout(user, "S1", 49000.0, "cc")
        val page = AppHost.open(activity, R.id.mySubscriptionActiveFragment,
            MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam(isFromConfirmationPage = false)).toBundle()) as MySubscriptionActiveFragment
        // The history opens in the activity's fragment manager, where it is then looked up.
        page.actionToHistory()
        val history = AppHost.await { findFragment(activity.supportFragmentManager, MySubscriptionHistoryFragment::class.java) }
        // Waits for at least two rows; the row count can include rows that are not HistoryItem, so
        // the titles are filtered by type below.
        AppHost.await { history.viewModel.subscriptionHistoriesLiveData.value?.takeIf { it.size >= 2 } }
        history.showFilter()
        val filter = Views.await { findFragment(activity.supportFragmentManager, FilterOptionFragment::class.java)?.takeIf { it.view != null } }
        // The options in the filter's order (all, paid, failed): paid.
        filter.binding.listView.performItemClick(null, 1, 1L)
        filter.binding.buttonApply.performClick()
        // The wait ends when the filtered history has shrunk to a single row.
        val rows = Views.await { history.viewModel.subscriptionHistoriesLiveData.value?.takeIf { it.size == 1 } }
        assertEquals(listOf("Package saver"), rows.filterIsInstance<HistoryVH.HistoryItem>().map { it.data.titleEn })
    }

    @Test
    fun historyFilterSwitchedFromFailedToPaidShowsThePaidOrders() {
        // The only order is paid, so the "failed" filter leaves nothing and the "paid" filter
        // brings it back.
        store.setSubscriptionPaid(store.checkout(user, "S2", 29000.0, "cc")["subscription_order_id"] as Long)
        val page = AppHost.open(activity, R.id.mySubscriptionActiveFragment,
            MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam(isFromConfirmationPage = false)).toBundle()) as MySubscriptionActiveFragment
        page.actionToHistory()
        val history = AppHost.await { findFragment(activity.supportFragmentManager, MySubscriptionHistoryFragment::class.java) }
        AppHost.await { history.viewModel.subscriptionHistoriesLiveData.value?.takeIf { it.isNotEmpty() } }
        // Failed first (none), then paid straight after: the paid order comes back.
        for (option in listOf(2, 1)) {
            history.showFilter()
            // isResumed makes the test act on the freshly shown sheet and not on the one that was
            // just dismissed.
            val filter = Views.await { findFragment(activity.supportFragmentManager, FilterOptionFragment::class.java)?.takeIf { it.view != null && it.isResumed } }
            filter.binding.listView.performItemClick(null, option, option.toLong())
            filter.binding.buttonApply.performClick()
            // The next option is not chosen until the view model has taken this one.
            Views.await { history.viewModel.filter.takeIf { it.ordinal == option } }
        }
        val rows = Views.await { history.viewModel.subscriptionHistoriesLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Package saver"), rows.filterIsInstance<HistoryVH.HistoryItem>().map { it.data.titleEn })
    }

    @Test
    fun detailOffersThePaymentsForTheSubscription() {
        card()
        val page = AppHost.open(activity, R.id.subscriptionDetailFragment,
            SubscriptionDetailFragmentArgs(SubscriptionDetailParam(subscriptionId = "S1", responseAvailable = null)).toBundle()) as SubscriptionDetailFragment
        // Only tok-1 was added, so it has to be the single method offered.
        assertEquals(listOf("tok-1"), AppHost.await { page.viewModel.paymentMethods.value }.map { it.identifier })
        // S1's title has to appear on the page.
        assertTrue(AppHost.texts(page.requireView()).contains("Ride saver"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun mySubscriptionsShowThePaidOnesWithTheirUsesAndExpiryAndTheirDetailActive() {
        // S2 is paid but S1 is not, so only "Package saver" can appear among the active
        // subscriptions.
        val paid = store.checkout(user, "S2", 29000.0, "cc")
        store.checkout(user, "S1", 49000.0, "cc")
        store.setSubscriptionPaid(paid["subscription_order_id"] as Long)
        val page = AppHost.open(activity, R.id.mySubscriptionActiveFragment,
            MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam(isFromConfirmationPage = false)).toBundle()) as MySubscriptionActiveFragment
        val mine = AppHost.await { page.viewModel.mySubscriptionsLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Package saver"), mine.map { it.titleEn })
        // Its 5 uses and 30 days on the row, and no empty list's words under it.
        val shown = Views.await { AppHost.texts(page.requireView()).takeIf { "Package saver" in it } }
        // The shown texts are the failure message; the row must show its uses (5) and days (30),
        // formatted from the app's strings, and no empty-list title.
        assertTrue("$shown", shown.containsAll(listOf(activity.getString(R.string.subscription_active_item_voucher, "5"),
            activity.getString(R.string.subscription_active_item_expiration, "30"))) && activity.getString(R.string.subscription_active_widget_empty_title) !in shown)
        // Its detail button: active, with its 5 uses left.
        Views.touch(page.requireView(), activity.getString(R.string.subscription_active_item_detail))
        // Waits for the detail sheet whose status line is shown.
        val detail = Views.await { findFragment(activity.supportFragmentManager, SubscriptionDetailFragment::class.java)?.takeIf { it.binding.tvStatus.isShown } }
        assertEquals(activity.getString(R.string.subscription_active_item_active), detail.binding.tvStatus.text.toString())
        // The remaining-uses text has to carry the same 5 as the row.
        Views.await { AppHost.texts(detail.requireView()).takeIf { activity.getString(R.string.subscription_detail_benefit_remaining, "5") in it } }
    }

    @Test
    fun historyListsEveryOrder() {
        // Neither order is paid; S2 is checked out before S1, and the assertion expects S1's title
        // first.
        store.checkout(user, "S2", 29000.0, "cc")
        store.checkout(user, "S1", 49000.0, "cc")
        val page = AppHost.open(activity, R.id.mySubscriptionActiveFragment,
            MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam(isFromConfirmationPage = false)).toBundle()) as MySubscriptionActiveFragment
        page.actionToHistory()
        val history = AppHost.await { findFragment(activity.supportFragmentManager, MySubscriptionHistoryFragment::class.java) }
        val rows = AppHost.await { history.viewModel.subscriptionHistoriesLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Ride saver", "Package saver"), rows.filterIsInstance<HistoryVH.HistoryItem>().map { it.data.titleEn })
    }

    @Test
    fun packagesListShowsTheSubscriptionsOnOffer() {
        // This page is attached by a transaction onto the content view, not through the nav graph;
        // commitNow adds it before the wait starts.
        val page = SubscriptionFragment.newInstance(SubscriptionParam())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val offered = Views.await { page.viewModel.subscriptionDataLiveData.value?.availableSubscriptions?.takeIf { it.isNotEmpty() } }
        // All three packages on offer, in this order.
        assertEquals(listOf("Ride saver", "Package saver", "Rent saver"), offered.map { it.titleEn })
    }

    @Test
    fun receiptShowsThePaidOrder() {
        // The order id comes back from checkout as a Long and is used as the receipt's
        // subsOrderId.
        val id = store.checkout(user, "S1", 49000.0, "cc")["subscription_order_id"] as Long
        store.setSubscriptionPaid(id)
        val page = AppHost.open(activity, R.id.receiptSubscriptionFragment,
            ReceiptSubscriptionFragmentArgs(ReceiptSubscriptionParam(subsOrderId = id)).toBundle()) as ReceiptSubscriptionFragment
        // Waits until the page shows this order's id.
        Views.await { page.binding.textOrderId.text.toString().takeIf { it == "$id" } }
        assertEquals(activity.getString(R.string.receipt_status_success), page.binding.statusReceipt.text.toString())
        // dated the day it was bought (its year on this machine's clock), not the epoch
        val bought = java.time.Instant.ofEpochSecond(store.subscriptions.first { it["subscription_order_id"] == id }["created_at"] as Long).atZone(java.time.ZoneId.systemDefault())
        assertTrue(page.binding.textDate.text.toString(), page.binding.textDate.text.toString().endsWith(" ${bought.year}"))
    }

    /** Touches [text] once the rent pages show it. */
    private fun touchRent(text: String) {
        // Each poll advances the Compose clock by one frame; takeIf turns a false check into null
        // so the wait goes on until some node shows the text.
        Views.await { compose.mainClock.advanceTimeByFrame(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        // If several nodes carry the text, the first one is clicked.
        compose.onAllNodesWithText(text)[0].performClick()
    }

    /**
     * A single check with no waiting, for use inside a wait or after one.
     */
    private fun rentShows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun rentsCancelUseTakesTheSubscriptionOffTheConfirmationAndKeepsThePayment() {
        // A paid S3 order, whose code "SUB" plus its id is what the promo row shows once it is
        // applied.
        val subscription = store.checkout(user, "S3", 99000.0, "cc")["subscription_order_id"] as Long
        store.setSubscriptionPaid(subscription)
        // Opens the rent confirmation from the activity with daily = false.
        compose.rentConfirmation(activity, daily = false)
        // Its promo row; paying cash, the sheet that says so leads on to the promos, headed by the rider's rent subscription: its Use.
        touchRent("Use a promo")
        touchRent("See promos")
        touchRent("Use")
        // Applied means the code is on screen and the promos list, with its "Rent saver" entry,
        // has closed.
        Views.await { compose.mainClock.advanceTimeByFrame(); rentShows("SUB$subscription").takeIf { it && !rentShows("Rent saver") } }
        // The promos again, the subscription applied on top: its Cancel.
        touchRent("SUB$subscription")
        touchRent("See promos")
        touchRent("Cancel")
        // Cancelled means the promo row is back and the list has closed again.
        Views.await { compose.mainClock.advanceTimeByFrame(); rentShows("Use a promo").takeIf { it && !rentShows("Rent saver") } }
        // The code is gone and no payment prompt appears, so the cash payment chosen earlier is
        // kept.
        assertTrue(!rentShows("SUB$subscription") && !rentShows("Select payment"))
        // The confirmation has to show this exact price text after the cancel.
        assertTrue(rentShows("Rp452000"))
    }
}
