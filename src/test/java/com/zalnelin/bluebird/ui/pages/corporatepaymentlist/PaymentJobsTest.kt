/*
 * Drives the payment screens inside a Robolectric-run MainActivity, each test seeding payment rows
 * for the signed-in user into AppHost.standIn.store, then opening a page directly with
 * AppHost.open or reaching it by touches from the home's account tab. After acting, a test polls
 * with AppHost.await or Views.await until the page's view model, the navigation state or the store
 * shows the expected result. setUp must run before any helper, because user, controller and the
 * per-user payment list all come from it. The payments getter re-reads the store on every access,
 * so a wait sees rows the app adds while the test runs.
 */
package com.zalnelin.bluebird.ui.pages.corporatepaymentlist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.Button
import com.zalnelin.bluebird.ui.pages.account.AccountFragment
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.addtripvoucherpayment.AddTripVoucherPaymentFragment
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import org.robolectric.annotation.Config
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentAdapter
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.modal.ModalFragment
import com.zalnelin.bluebird.ui.pages.modalpaymentaccount.ModalPaymentAccountFragment
import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentFragment
import com.zalnelin.bluebird.ui.pages.chargingcc.ChargingCCParam
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationFragmentDirections
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import android.os.Looper
import java.time.Duration
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showE2CModal
import com.zalnelin.bluebird.ui.pages.ewallettocash.EwalletToCashFragment
import com.zalnelin.bluebird.ui.pages.promov2.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Date
import com.zalnelin.bluebird.ui.pages.paymentlist.PaymentListFragment
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.ui.pages.paymentlist.PaymentListParam

/** The payment jobs (list, add, link, web views) run from MainActivity against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * Set in setUp from AppHost.signIn; its id keys this user's rows in the store's payments map,
     * and its phone goes into the deep link of the last test.
     */
    private lateinit var user: standin.User
    /**
     * The controller is kept, not only its activity, because the deep-link test needs
     * controller.newIntent to deliver an intent to the running activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each use goes through the controller rather than a copy taken in setUp.
     */
    private val activity get() = controller.get()
    /**
     * Read anew on each access; orEmpty turns a missing entry into an empty list, so firstOrNull
     * gives null and the surrounding await keeps polling instead of throwing.
     */
    private val payments get() = AppHost.standIn.store.payments[user.id].orEmpty()

    /**
     * Runs before every test: the host is started, the user is signed in, and only then is
     * MainActivity launched.
     */
    @Before
    fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        controller = AppHost.launch()
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null when none matches. For a LinearLayout whose only child is a
     * FrameLayout holding a WebView, a search for WebView fails on the LinearLayout, recurses into
     * the FrameLayout and returns the WebView. A non-matching view that is not a ViewGroup ends
     * its branch with null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Looked up on every call, so it always reflects the nav host of the activity the controller
     * holds.
     */
    private fun nav() = AppHost.navHost(activity).navController

    /**
     * The primary navigation fragment is the page currently on top of the nav host; the !! makes a
     * call with no such page fail right away.
     */
    private fun shown(): Fragment = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /** Ticks the terms and taps next on a link page; gives the page the app opens then. */
    private fun link(destination: Int): Fragment {
        // Opens the link page straight at [destination], without the screens a rider would pass
        // through to reach it.
        val page = AppHost.open(activity, destination)
        // The terms box is clicked before Next, and the test expects Next to move navigation on
        // only after this tick.
        page.requireView().findViewById<View>(R.id.check_tnc).performClick()
        page.requireView().findViewById<View>(R.id.btnNext).performClick()
        // Navigation happens after the click returns, so the helper polls until the current
        // destination differs from the link page; takeIf gives null while it is still the same,
        // which keeps await trying.
        AppHost.await { nav().currentDestination?.id?.takeIf { it != destination } }
        // Returns whichever page is on top afterwards, so callers can check both its destination
        // id and what its WebView loaded.
        return shown()
    }

    /**
     * Polls until the shadow of the page's first WebView records a loaded URL, then returns that
     * URL.
     */
    private fun loadedUrl(page: Fragment) = AppHost.await { shadowOf(find(page.requireView(), WebView::class.java)).lastLoadedUrl }

    @Test
    fun paymentListShowsTheUsersMethods() {
        // A personal trip voucher with 100000 remaining budget, stored for this user before the
        // page asks for the list.
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "trip_voucher", "identifier" to "TV1000", "display" to "Trip voucher Rp 100.000",
            "available" to true, "status" to "active", "category" to "personal", "remaining_budget" to 100000.0))
        // Opened as if from the account page: product, service type and package are all null, and
        // the pickup time is now.
        val page = AppHost.open(activity, R.id.corporatePaymentListFragment, CorporatePaymentListFragmentArgs(CorporatePaymentListParam(
            productType = null, serviceTypeId = null, packageCode = null, fromPage = "ARG_FROM_ACCOUNT_PAGE", pickUpTime = Date())).toBundle())
            as CorporatePaymentListFragment
        // The wait returns the first non-null list the view model posts.
        val methods = AppHost.await { page.viewModel.paymentMethodsLiveData.value }
        assertTrue(methods.any { it.identifier == "TV1000" && it.display == "Trip voucher Rp 100.000" })
    }

    @Test
    fun olderPaymentListHandsOnTheChosenMethod() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "trip_voucher", "identifier" to "TV1000", "display" to "Trip voucher Rp 100.000",
            "available" to true, "status" to "active", "category" to "personal", "remaining_budget" to 100000.0))
        var chosen: PaymentMethod? = null
        // The callback is set on the param after construction and travels with it in the bundle
        // under the key "param"; it writes the chosen method into the local variable.
        val param = PaymentListParam(pickUpTime = Date()).apply { onItemSelected = { chosen = it } }
        val page = AppHost.open(activity, R.id.paymentListFragment, bundleOf("param" to param)) as PaymentListFragment
        Views.touch(page.binding.listPayment, "Trip voucher Rp 100.000")
        // The touch fires the callback, and await polls until chosen is no longer null.
        assertEquals("TV1000", AppHost.await { chosen }.identifier)
    }

    @Test
    fun choosePaymentSheetListsTheMethods() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "trip_voucher", "identifier" to "TV1000", "display" to "Trip voucher Rp 100.000",
            "available" to true, "status" to "active", "category" to "personal", "remaining_budget" to 100000.0))
        // Cash is asked to be visible in personal mode, and the outstanding-payment callback does
        // nothing.
        val sheet = ChoosePaymentFragment.newInstance(null, isCashVisible = true, isCorporateMode = false, navigateToOutstandingPayment = {})
        shown().showBottomSheetWidget(sheet)
        val methods = AppHost.await { sheet.viewModel.paymentMethodsLiveData.value }
        // Cash comes first and the seeded voucher second, so this checks both which methods appear
        // and their order.
        assertEquals(listOf("cash", "TV1000"), methods.map { it.identifier })
    }

    @Test
    fun corporateChooserHandsOnTheChosenAccount() {
        // Builds an e-voucher with 50000 budget whose row text is "E-voucher " followed by the id,
        // such as "E-voucher ECV2".
        val voucher = { id: String -> PaymentMethod(type = "ecv", identifier = id, display = "E-voucher $id", available = true, remainingBudget = 50000.0) }
        var chosen: PaymentMethod? = null
        val sheet = ChooseCorporatePaymentFragment.newInstance(listOf(PaymentMethod(type = "cash", identifier = "cash", display = "Cash", available = true),
            voucher("ECV1"), voucher("ECV2")), isCorporateMode = true, onItemSelected = { chosen = it }, navigateToOutstandingPaymentPage = {})
        shown().showBottomSheetWidget(sheet)
        // sheet.view?.let keeps the binding from being read before the view exists; the wait then
        // holds until the adapter has more than one item.
        val list = Views.await { sheet.view?.let { sheet.binding.listPayment }?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        // The sheet shows a row at a time here: scrolled to the second voucher's row, which is tapped.
        list.scrollToPosition(1)
        Views.tap(list, "E-voucher ECV2")
        // Checked without a wait, so the callback must have run by the time the tap returns.
        assertEquals("ECV2", chosen?.identifier)
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun walletCardsDetailDeletesTheCardAtTheGatewayByItsDeleteRow() {
        // A deletable Visa card whose display is a masked number; the wallet shows it as the text
        // touched below, "VISA **** 1114", built from the card type and the last four digits.
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "tok-9", "display" to "481111******1114", "cc_type" to "visa",
            "available" to true, "status" to "active", "category" to "personal", "is_deletable" to true))
        Views.touch(wallet().binding.listPayment, "VISA **** 1114")
        // The detail sheet must be resumed before it is touched, or the touch could reach a sheet
        // that is still starting.
        val sheet = Views.await { findFragment(activity.supportFragmentManager, ModalPaymentAccountFragment::class.java)?.takeIf { it.isResumed } }
        Views.touch(sheet.requireView(), activity.getString(R.string.modal_payment_delete))
        // The confirm dialog is found through the activity's fragment manager once its view
        // exists.
        val confirm = Views.await { findFragment(activity.supportFragmentManager, ModalFragment::class.java)?.view }
        Views.touch(confirm, activity.getString(R.string.payment_list_delete_ok))
        // Ends only when the store no longer holds a row with the card's identifier; takeIf turns
        // false into null so the wait repeats.
        Views.await { payments.none { it["identifier"] == "tok-9" }.takeIf { it } }
    }

    /** A rider whose card has an unpaid trip opens it in the wallet: its detail shows Complete payment, and a touch on it opens the order tab. */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun walletCardWithAnOutstandingPaymentIsCompletedFromItsDetail() {
        // Same card as the delete test, but flagged is_outstanding, which the detail sheet answers
        // with its complete-payment row.
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to "tok-7", "display" to "481111******1114", "cc_type" to "visa",
            "available" to true, "status" to "active", "category" to "personal", "is_deletable" to true, "is_outstanding" to true))
        Views.touch(wallet().binding.listPayment, "VISA **** 1114")
        val sheet = Views.await { findFragment(activity.supportFragmentManager, ModalPaymentAccountFragment::class.java)?.takeIf { it.isResumed } }
        // Views.shown finds the drawn text first, and that view is then touched.
        Views.touch(Views.shown(sheet.requireView(), activity.getString(R.string.modal_payment_complete_payment)), topmost = true)
        Views.await { findFragment(activity.supportFragmentManager, OrderFragment::class.java)?.takeIf { it.isResumed } }
        // The order tab opens inside the main page, so the nav destination stays mainFragment
        // rather than moving to a separate page.
        assertEquals(R.id.mainFragment, nav().currentDestination?.id)
    }

    @Test
    fun paymentDetailModalShowsTheMethodAtTheGateway() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ecv", "identifier" to "ECV2000", "display" to "E-voucher Rp 50.000",
            "available" to true, "status" to "active", "category" to "personal", "remaining_budget" to 50000.0))
        // The modal gets only the type and identifier, so the 50000 budget checked below can only
        // come from the stored row.
        val modal = ModalPaymentFragment.newInstance(ModalPaymentParam(paymentMethod = PaymentMethod(type = "ecv", identifier = "ECV2000"), pickupTime = Date()))
        shown().showBottomSheetWidget(modal)
        assertEquals(50000.0, AppHost.await { modal.viewModel.paymentMethodLiveData.value }.remainingBudget!!, 0.0)
    }

    @Test
    fun chargingCardHandsBackToCreateTheOrder() {
        var create = false
        // The listener watches result key "ACTION" on the nav host's child fragment manager and
        // records the ACTION_TO_CREATE_ORDER flag it carries.
        AppHost.navHost(activity).childFragmentManager.setFragmentResultListener("ACTION", activity) { _, b -> create = b.getBoolean("ACTION_TO_CREATE_ORDER") }
        // The destination before the charging page opens, to check the page removes itself
        // afterwards.
        val from = nav().currentDestination?.id
        AppHost.open(activity, R.id.chargingCCFragment, OrderConfirmationFragmentDirections.actionToChargingCCFragment(ChargingCCParam()).arguments)
        // Moves the main looper's clock forward by 3 s, so work the page posts with a delay inside
        // that span runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(create)
        // Back on the destination it opened from, after sending the result.
        assertEquals(from, nav().currentDestination?.id)
    }

    @Test
    fun eWalletToCashModalShowsTheWalletBalance() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "081200000001", "display" to "OVO", "available" to true,
            "status" to "linked", "category" to "ewallet", "remaining_budget" to 25000.0))
        // Opens the modal for the seeded linked wallet by its type, display name and number; the
        // result callback is left empty.
        shown().showE2CModal("ovo", "OVO", "081200000001") {}
        val modal = AppHost.await { findFragment(shown().childFragmentManager, EwalletToCashFragment::class.java) }
        // The balance must equal the seeded remaining_budget of 25000, compared exactly.
        assertEquals(25000.0, AppHost.await { modal.viewModel.balance.value }, 0.0)
    }

    /** Each button shown under [root] does something: a touch on it reaches a listener. */
    private fun assertButtonsWork(root: View) =
        Views.all(root).filter { it is Button && it.isShown }.forEach { assertTrue("${it.resources.getResourceName(it.id)} does nothing", it.hasOnClickListeners()) }

    /** The wallet, as a rider reaches it: from the home's account tab. */
    private fun wallet(): CorporatePaymentListFragment {
        // The home is nested in MainFragment; the wait holds until it is resumed and its parents
        // exist.
        val home = Views.await { findFragment(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it.isResumed } }
        // HomeFragment's grandparent is taken as MainFragment, whose bottom navigation holds the
        // account item.
        Views.touch((home.parentFragment?.parentFragment as MainFragment).binding.navView.findViewById(R.id.accountFragment))
        val tab = Views.await { findFragment(activity.supportFragmentManager, AccountFragment::class.java)?.takeIf { it.isResumed } }
        // The wallet row is found by its localized label in the account list.
        Views.touch(tab.binding.listContent, activity.getString(R.string.account_content_wallet))
        // Returns once the page on top of the nav host is the wallet.
        return Views.await { shown() as? CorporatePaymentListFragment }
    }

    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun emptyWalletAddsATripVoucherOnPagesWhoseButtonsAllWork() {
        val wallet = wallet()
        // No payment was seeded, so the empty view is expected to appear.
        Views.await { wallet.binding.genericEmptyView.takeIf { it.isShown } }
        assertButtonsWork(wallet.requireView())
        Views.touch(wallet.requireView(), activity.getString(R.string.payment_list_empty_button))
        // The add sheet is usable only once its view exists, which this wait checks.
        val sheet = Views.await { findFragment(activity.supportFragmentManager, AddPaymentFragment::class.java)?.takeIf { it.view != null } }
        Views.touch(sheet.binding.listPayment, "Trip voucher")
        // Waits until the toolbar has been laid out with a height, so the position check below
        // compares real coordinates.
        val page = Views.await { (shown() as? AddTripVoucherPaymentFragment)?.takeIf { it.binding.toolbar.height > 0 } }
        // The page's toolbar is on top, above the code field.
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // For example, a toolbar at y 63 with height 147 ends at 210, so the code field must start
        // at 210 or lower.
        assertTrue(y(page.binding.toolbar) + page.binding.toolbar.height <= y(page.binding.itvVoucherCode))
        val code = page.binding.itvVoucherCode.findViewById<EditText>(R.id.etValue)
        // The field is touched before typing, as a rider would, so it takes focus.
        Views.touch(code)
        code.setText("TV1000")
        Views.touch(page.binding.btnSubmit)
        // The store's first trip-voucher row, once present, must carry this display text.
        assertEquals("Trip voucher Rp 100.000", AppHost.await { payments.firstOrNull { it["type"] == "trip_voucher" } }["display"])
        // Back on the wallet, with its list shown and holding at least one drawn row.
        val list = Views.await { (shown() as? CorporatePaymentListFragment)?.binding?.listPayment?.takeIf { it.isShown && it.childCount > 0 } }
        assertButtonsWork(list)
    }

    @Test
    fun eVoucherIsAdded() {
        val page = AppHost.open(activity, R.id.addEVoucherFragment)
        // The first EditText in the page's tree gets the voucher code.
        find(page.requireView(), EditText::class.java)!!.setText("ECV2000")
        page.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        // Polls until the store holds an e-voucher row, then checks that its identifier is the
        // typed code.
        assertEquals("ECV2000", AppHost.await { payments.firstOrNull { it["type"] == "ecv" } }["identifier"])
    }

    @Test
    fun creditCardPageOpensTheCardForm() {
        val page = AppHost.open(activity, R.id.addCCPaymentFragment)
        // the card site's form page, under the site the file resource names
        val url = loadedUrl(page)
        // Only the start is checked: scheme, the address AppHost.standIn.address gives, the
        // card-register path and the lang parameter, whose value may vary.
        assertTrue(url, url.startsWith("https://${AppHost.standIn.address}/cards/register/midtrans?lang="))
    }

    @Test
    fun linkingDanaOpensItsLoginPage() {
        link(R.id.addPaymentDanaFragment)
        // This link flow goes to the general web page rather than a payment WebView.
        assertEquals(R.id.webViewFragment, nav().currentDestination?.id)
        // The URL handed to the web page in its navigation arguments ends with this flow's terms
        // file.
        assertTrue(nav().currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("/files/dana.screen.tnc_en.html"))
        // The general web page loads it.
        assertTrue(loadedUrl(shown()).endsWith("/files/dana.screen.tnc_en.html"))
    }

    @Test
    fun linkingGopayOpensThePaymentWebView() {
        val page = link(R.id.addPaymentGopayFragment)
        // This flow lands on the payment WebView page, whose own WebView loads the terms file.
        assertEquals(R.id.webViewPaymentFragment, nav().currentDestination?.id)
        assertTrue(loadedUrl(page).endsWith("/files/gopay.screen.tnc_en.html"))
    }

    @Test
    fun linkingShopeepayOpensThePaymentWebView() {
        val page = link(R.id.addPaymentShopeepayFragment)
        // Same landing page as the previous test, with this flow's terms file.
        assertEquals(R.id.webViewPaymentFragment, nav().currentDestination?.id)
        assertTrue(loadedUrl(page).endsWith("/files/shopeepay.screen.tnc_en.html"))
    }

    @Test
    fun linkingLinkajaPostsItsToken() {
        link(R.id.addPaymentLinkajaFragment)
        // The flow posts to its page, so its arguments carry the request method and a form body
        // rather than only a URL.
        val args = nav().currentBackStackEntry!!.arguments!!
        assertEquals("POST", args.getString("method"))
        // Only the field name at the start of the body is checked, not the token after it.
        assertTrue(args.getString("param")!!.startsWith("message="))
    }

    @Test
    fun linkingOvoOpensTheSnapWebView() {
        val page = link(R.id.addPaymentOvoFragment)
        // This flow opens a separate WebView page, whose URL carries the address it returns to on
        // success.
        assertEquals(R.id.webViewSnapPaymentFragment, nav().currentDestination?.id)
        assertTrue(loadedUrl(page).contains("/files/ovo.screen.tnc_en.html?successUrl="))
    }

    @Test
    fun ovoSnapPageThatGoesThroughLinksTheWallet() {
        val page = link(R.id.addPaymentOvoFragment)
        val web = find(page.requireView(), WebView::class.java)!!
        // The success address is read back out of the URL the page loaded, so the test follows
        // whatever value the app put there.
        val done = Uri.parse(loadedUrl(page)).getQueryParameter("successUrl")!!
        // the Snap page goes on to its success address
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "$done?status=success")
        // Polls until a row of this type exists, then requires its status to be linked.
        assertEquals("linked", AppHost.await { payments.firstOrNull { it["type"] == "ovo" } }["status"])
    }

    @Test
    fun isakuIsLinkedWhenItsAppReturns() {
        // The page must be open first so that it is there to handle the intent that arrives next.
        AppHost.open(activity, R.id.addPaymentIsakuFragment)
        // A view intent to the running activity with the user's phone and token T1, as the
        // wallet's own app would send on its way back.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bluebird://com.bluebird.app/Linki.saku?noHp=${user.phone}&token=T1")))
        assertEquals("linked", AppHost.await { payments.firstOrNull { it["type"] == "isaku" } }["status"])
    }
}
