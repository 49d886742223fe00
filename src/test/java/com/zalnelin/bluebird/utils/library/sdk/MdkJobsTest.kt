/*
 * Exercises the app's calls into the bundled SDK features against AppHost.standIn, driving them
 * the way the app's screens, view models and use cases do. Before each test, start sets up the
 * app, signs in a user and launches MainActivity, and stores both in fields that the helpers read.
 * trip books a finished ride for that user through the store, ridePromos opens the ride promo list
 * view model, and regularTaxisBusy takes both REG drivers with other riders' orders. The tests
 * then use AppHost.await until the screen or SDK state reflects what the store holds.
 */
package com.zalnelin.bluebird.utils.library.sdk

import android.view.View
import com.belnolin.my.promo.ride.ui.benefit_list.MPRRideBenefitListViewModel
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideDropoff
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePickup
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import org.json.JSONObject
import com.pritanor.android.Smartech
import java.lang.ref.WeakReference
import android.content.Intent
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.belnolin.my.carpool_web.ui.home.MCWJSBridge
import com.belnolin.my.sdk.order.history_detail.feature.MORHistoryDetailFeature
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration
import com.belnolin.my.sdk.account.MACFeature
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.belnolin.my.sdk.foundation.feature.common.MFDCommonFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.domain.user.SignOutUseCase
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseFragment
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseParam
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import androidx.navigation.fragment.NavHostFragment
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellFragment
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.PaymentUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.State
import standin.User

/** The SDK calls of the app (jobs.md 4.1, 4.2) as the app's screens and use cases make them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MdkJobsTest {
    /**
     * Set in start before each test; trip and ridePromos read it.
     */
    private lateinit var user: User
    private lateinit var activity: MainActivity
    /**
     * A getter, so each access reads the store of the current AppHost.standIn.
     */
    private val store get() = AppHost.standIn.store

    @Before
    fun start() {
        AppHost.start()
        user = AppHost.signIn()
        activity = AppHost.launch().get()
    }

    /** A ride from Monas to Blok M, finished by its driver. */
    private fun trip(payment: String = "cash") = store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to "ride",
        "booking_type" to "now", "payment_method" to payment, "payment_identifier" to "0812", "trip_fare" to 52000.0, "final_fare" to 52000.0,
        "pickup_address" to "Monumen Nasional, Gambir", "pickup_latitude" to -6.1754, "pickup_longitude" to 106.8272,
        "dropoff_address" to "Blok M, Jakarta Selatan", "dropoff_latitude" to -6.2441, "dropoff_longitude" to 106.8007)) { null }
        .also { store.driverUpdate(it["order_id"] as Long, State.DROP_OFF) }

    /**
     * The body ends in assertEquals, so runBlocking yields Unit and JUnit sees a method with no
     * return value.
     */
    @Test
    fun theAppStartsTheSdkForItsOwnVersion() = runBlocking {
        // App.initMyBluebirdSDK gives the SDK the app's version, from which the shuttle is a category.
        assertEquals(listOf("ride", "rent", "delivery", "shuttle"), MFDCommonFeature.getCategory().map { it.id })
    }

    @Test
    fun lastUseListsTheLastTripsDropOffAndThePlacesAroundThePoint() {
        // Books and finishes a cash ride that drops off at Blok M, the place the last-use list
        // should then show.
        trip()
        // As the ride home shows it under the search: the pickup's point, the drop-off places of ride trips.
        val page = LastUseFragment.newInstance(LastUseParam(MPLCoordinate(-6.1754, 106.8272), MPLPlaceType.DROP_OFF, MBBProductCategory.RIDE))
        // commitNow attaches the fragment to the activity's content view at once, so its binding
        // exists when the wait below starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The failure message is the list of texts found, which shows what the list held instead.
        AppHost.await { AppHost.texts(page.binding.recyclerView).takeIf { it.isNotEmpty() } }.let { assertTrue(it.toString(), "Blok M" in it) }
        // The place the point snaps to first, then the other landmarks within a kilometre.
        val nearby = AppHost.await { AppHost.texts(page.binding.recyclerViewNearBy).takeIf { it.isNotEmpty() } }
        // Filtering down to the two names keeps their relative order, so the check requires
        // Monumen Nasional before Stasiun Gambir, whatever else is listed.
        assertEquals(listOf("Monumen Nasional", "Stasiun Gambir"), nearby.filter { it == "Monumen Nasional" || it == "Stasiun Gambir" })
    }

    @Test
    fun choosePaymentWarnsOfAnUnpaidTrip() {
        // The finished trip paid by ovo is the unpaid trip that the sheet must warn about.
        trip(payment = "ovo")
        val sheet = ChoosePaymentFragment.newInstance(null, isCashVisible = true, isCorporateMode = false, navigateToOutstandingPayment = {})
        // Shows the sheet over the nav host's current primary fragment.
        AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!.showBottomSheetWidget(sheet)
        // Waits until the warning text is non-empty before comparing it.
        assertEquals("Unpaid trip", AppHost.await { sheet.binding.tvWaringOutstanding.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, sheet.binding.bannerOutstandingChoosePayment.visibility)
    }

    @Test
    fun signingOutForgetsTheUsersFavouritePlaces() = runBlocking {
        // Only the name, coordinate and area are given; the other fields are empty strings, null
        // or empty lists.
        val place = MPLData("", null, "Monumen Nasional", MPLCoordinate(-6.1754, 106.8272), "Gambir", "", false, "", emptyList(), null, emptyList())
        // The failure callback throws, so a rejected add fails the test instead of passing
        // silently.
        MACFeature.favoritePlace.add(MACAddFavoritePlace("Home", place), {}, { throw AssertionError(it) })
        assertEquals(listOf("Home"), MACFeature.favoritePlace.getList().map { it.takeFavoriteName() })
        // Resolves the sign-out use case from Koin's global container and runs it.
        GlobalContext.get().get<SignOutUseCase>().invoke()
        // The next user reads their own places, not the ones kept for the last.
        AppHost.signIn()
        // An empty list after signing in again means the places of the previous user were not
        // kept.
        assertEquals(emptyList<String>(), MACFeature.favoritePlace.getList().map { it.takeFavoriteName() })
    }

    @Test
    fun anUnpaidTripsHistoryDetailRechargesItAndTheRechargePageListsIt() {
        // Registers an OVO e-wallet payment for the user before the trip is booked.
        store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet"))
        val id = trip(payment = "ovo")["order_id"] as Long
        AppHost.open(activity, R.id.historyDetailFragment, HistoryDetailFragmentArgs(HistoryDetailParam(id, ProductEnum.BLUEBIRD)).toBundle())
        // As HistoryDetailRecharge asks: another payment can pay, so the page's order goes to the recharge.
        var recharge: String? = null
        // Of the four callbacks, the third records the order id it receives and the fourth writes
        // a marker, so the assertion below can tell those two outcomes apart.
        runBlocking { MORHistoryDetailFeature.onRechargeButtonClick({}, {}, { recharge = it }, { recharge = "outstanding sheet" }) }
        // The id is expected as text, so order 15 must give "15".
        assertEquals("$id", recharge)
        // Taken from Koin instead of from a screen, so initPage has to be called by hand.
        val page = GlobalContext.get().get<RechargeOutstandingPaymentViewModel>()
        page.initPage()
        // The recharge page must list exactly the one trip, identified by its order id.
        assertEquals(listOf("$id"), AppHost.await { page.onDisplayPage.value?.outstandingOrders?.takeIf { it.isNotEmpty() } }.map { it.properties.orderId })
    }

    @Test
    fun carpoolPagesBridgeStartsThePageDialsAContactAndGoesBack() {
        // The page's loading animates without end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // The params argument is a JSON string with an empty payload.
        AppHost.navHost(activity).navController.navigate(R.id.mCWFragment, bundleOf("params" to """{"payload":""}"""))
        // Searches depth first for the first WebView under a view, and returns null if there is
        // none.
        fun web(v: View?): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // Waits with the clock moving on, so the page's frames run.
        fun <T> framesUntil(value: () -> T?) = AppHost.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); value() }
        // Repeats the search while frames run, until the WebView is in the tree.
        val webView = framesUntil { web(activity.window.decorView) }
        // Waits until the WebView has loaded a URL before the bridge is used.
        framesUntil { shadowOf(webView).lastLoadedUrl }
        // The JavaScript interface registered under JSBridge; the test calls its methods the way
        // the page's script would.
        val bridge = shadowOf(webView).getJavascriptInterface("JSBridge") as MCWJSBridge
        // After onReady, the wait below expects the page to be sent a window.onInit script.
        bridge.onReady("{}")
        val script = framesUntil { shadowOf(webView).lastEvaluatedJavascript?.takeIf { "window.onInit(" in it } }
        // The init script must contain the signed-in user's token.
        assertTrue(script.contains(UserUtil.getToken()))
        // The space and dash are dropped from +62 812-3456, giving tel:+628123456 as checked
        // below.
        bridge.openContact("""{"type":"phone","phone":"+62 812-3456"}""")
        val dial = framesUntil { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL to "tel:+628123456", dial.action to dial.dataString)
        // After onBack, the wait below ends once the current destination is no longer the carpool
        // page.
        bridge.onBack()
        framesUntil { AppHost.navHost(activity).navController.currentDestination?.id?.takeIf { it != R.id.mCWFragment } }
    }

    /** The ride promo list as the ride confirmation opens it, for a regular taxi and a van from Monas. */
    private fun ridePromos() = MPRRideBenefitListViewModel().apply {
        // Two fleets are selected, service 1 REG and service 3 VAN, with the drop-off at -6.2297,
        // 106.8295.
        onPageInit(MPRRideBenefitListPageRequest("req-1", "trip-1", MPRRideBookingInfo(MPRRidePickup(-6.1754, 106.8272, 0), MPRRideDropoff(-6.2297, 106.8295)),
            MPRRidePaymentInfo("cash"), MPRRideUserInfo(user.id, user.email.orEmpty(), user.phone), listOf(MPRRideSelectedFleet(1, "REG"), MPRRideSelectedFleet(3, "VAN")),
            MPRRideBenefitRef(""), language = "en"))
    }

    @Test
    fun theSdksEventsReachTheAppsTrackers() {
        ridePromos()
        // App gave MDK its analytics callback (SDKAnalyticsSetup): the promo list's landing event reaches Smartech.
        val smartech = Smartech.getInstance(WeakReference(activity))
        // Reads trackedEvents under the instance's lock while events may still be added, and ends
        // once the landing event appears.
        AppHost.await { synchronized(smartech) { smartech.trackedEvents.lastOrNull { it.name == "promo_order_page_open" } } }
    }

    @Test
    fun aCleverTapCampaignsPromoCodesBringItsPromoToTheTopOfTheOpenRidePromoList() {
        val list = ridePromos()
        // The codes of the benefits currently in the UI state, in display order.
        fun codes() = list.uiState.value.benefits.map { it.data.detail.code }
        // With no campaign yet, HEMAT20 is listed before VAN25.
        AppHost.await { codes().takeIf { it == listOf("HEMAT20", "VAN25") } }
        // CleverTap hands MainActivity the campaign's display unit; its promo code goes with the list's next request.
        val unit = CleverTapDisplayUnit.toDisplayUnit(JSONObject("""{"wzrk_id":"1700000000_20240101","type":"simple","custom_kv":{"promo_code_1":"VAN25"},"content":[]}"""))
        // Passes the unit to MainActivity the way CleverTap's callback would; its promo_code_1 is
        // VAN25, which must then move to the top of the list.
        activity.onDisplayUnitsLoaded(arrayListOf(unit))
        AppHost.await { codes().takeIf { it == listOf("VAN25", "HEMAT20") } }
    }

    /** Both regular-taxi drivers on trips of other riders. */
    private fun regularTaxisBusy() = repeat(2) { i ->
        store.createOrder(store.signUp("0813700000$i", "Rider", "rider$i@example.com", "secret1").first, mutableMapOf("payment_method" to "cash"))
            { busy -> AppHost.standIn.operator.freeDriver("REG", busy) }
    }

    @Test
    fun rideConfirmationOffersAFleetWithAFreeDriverWhenTheChosenOnesAreAllOnTripsAndBooksIt() {
        // Both REG drivers are busy, so a REG order finds no free driver.
        regularTaxisBusy()
        // The payment, pickup and drop-off are all set before the flow opens, so the confirmation
        // page can find the form complete.
        PaymentUtil.selected = PaymentMethod(type = "cash", available = true, display = "Cash")
        // Each place uses its name as both id and title, and its name followed by Jakarta as the
        // address.
        fun place(name: String, lat: Double, lng: Double) = MPLData(name, null, name, MPLCoordinate(lat, lng), "$name, Jakarta", "", false, "", emptyList(), null, emptyList())
        PreOrder.updatePickUp(place("Monumen Nasional", -6.1754, 106.8272))
        PreOrder.updateDropOff(place("Kota Kasablanka", -6.2244, 106.8426))
        // The confirmation page lives in the flow's own NavHostFragment, so it is read from that
        // host's primary navigation fragment.
        val flow = AppHost.open(activity, R.id.rideFlowFragment, bundleOf("param" to RideFlowParam())) as RideFlowFragment
        flow.openConfirmationPage()
        val host = flow.childFragmentManager.findFragmentById(R.id.flowContainer) as NavHostFragment
        val page = AppHost.await { host.childFragmentManager.primaryNavigationFragment as? RideConfirmationFragment }
        // Runs a frame on every try, so state that depends on layout can update while the test
        // waits.
        AppHost.await { Screens.frame(); page.viewModel.isFormComplete().takeIf { it } }
        // The order button validates the order first (MRDConfirmationFeature.validateBeforeOrder): the server offers the executive car.
        page.binding.btnOrder.binding.root.performClick()
        // Searches the fragment tree depth first, because the upsell sheet may be a child fragment
        // at any depth.
        fun upsell(fm: androidx.fragment.app.FragmentManager): ModalGBUpsellFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? ModalGBUpsellFragment ?: upsell(it.childFragmentManager) }
        // Waits until the sheet is resumed, so its binding and buttons are ready to use.
        val sheet = AppHost.await { Screens.frame(); upsell(activity.supportFragmentManager)?.takeIf { it.isResumed } }
        assertEquals("Executive", sheet.binding.tvGbFleetName.text.toString())
        // The upgrade books the order, and the user's first order in the store must then have car
        // type EXE.
        sheet.binding.btnUpgrade.performClick()
        assertEquals("EXE", AppHost.await { Screens.frame(); store.ordersOf(user).firstOrNull() }["car_type"])
    }
}
