package com.zalnelin.bluebird.ui.pages.home

import android.view.View
import androidx.fragment.app.Fragment
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentFragment
import com.zalnelin.bluebird.ui.pages.login.LoginFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionParam
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellFragment
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellParam
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellFragment
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellParam
import com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist.ModalOutstandingPaymentListFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentFragment
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoFragment
import com.zalnelin.bluebird.ui.widgets.BottomSheetDialogWidget
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showCrossSellModal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tab of a signed-in user and the sheets and coach marks shown over it, at a phone's size. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var home: HomeFragment
    private lateinit var user: standin.User

    @Before
    fun start() {
        activity = Screens.startSignedOut()
        user = AppHost.signIn()
        AppHost.open(activity, R.id.mainFragment, LoginFragmentDirections.actionToMainFragment(MainParam()).arguments)
        home = Screens.shown<HomeFragment>(activity)
    }

    private inline fun <reified T : Fragment> shown(): T = Screens.shown<T>(activity)

    private fun gone(type: Class<out Fragment>) = AppHost.await { (Screens.find(activity.supportFragmentManager, type) == null).takeIf { it } }

    /** The services show as rows of the home's list, and a touch on the taxi's row opens the ride flow, which hosts the ride's home page (and the confirmation that books). */
    @Test
    fun aTouchOnAServiceRowOpensItsPage() {
        @Suppress("UNCHECKED_CAST")
        val names = (AppHost.standIn.operator.list("home_services") as List<Map<String, Any?>>).map { it["name"] as Map<String, String> }
        val list = home.binding.rvHomeWidgets
        val shown = Views.await {
            Views.all(list).filter { it is android.widget.TextView && it.isShown && it.height > 0 }.map { (it as android.widget.TextView).text.toString() }
                .takeIf { texts -> names.all { it["en"] in texts || it["id"] in texts } }
        }
        Views.touch(list, names.first().values.first { it in shown })
        AppHost.await { AppHost.navHost(activity).navController.currentDestination?.takeIf { it.id == R.id.rideFlowFragment } }
    }

    @Test
    fun crossSellWithoutAnOfferShowsRetry() {
        home.showCrossSellModal(ModalCrossSellParam())
        val modal = shown<ModalCrossSellFragment>()

        AppHost.await { modal.binding.btnRetry.takeIf { modal.binding.container.visibility == View.GONE } }
        assertEquals(View.VISIBLE, modal.binding.containerError.visibility)
    }

    @Test
    fun gbUpsellShowsTheUpgradeAndRunsIt() {
        val current = MRDUpsellFleet.MRDUpsellCurrentFleet(1, "Bluebird", "ride", "")
        val sheet = runBlocking { MRDUpsellFleetBottomSheet(MRDUpsellFleet(true, 2, "Silverbird", "silver", "", "ride", 25000.0, "", "4", "Executive sedan", current)).build() }
        var upgraded = false
        home.showBottomSheetWidget(ModalGBUpsellFragment.newInstance(ModalGBUpsellParam(sheet).apply { onUpgrade = { upgraded = true } }), false, false, true)
        val modal = shown<ModalGBUpsellFragment>()
        assertEquals("Silverbird" to "Bluebird", modal.binding.tvGbFleetName.text.toString() to modal.binding.tvBbFleetName.text.toString())

        modal.binding.btnUpgrade.performClick()
        assertTrue(upgraded)
        gone(ModalGBUpsellFragment::class.java)
    }

    /** Shows [content] as a coach mark over the home tab, presses [button] and expects [done] and the mark gone. */
    private fun coachMark(content: Fragment, button: (Fragment) -> View, done: () -> Boolean) {
        home.showCoachMark(home.binding.root, content)
        shown<CoachMarkWidget>()
        button(AppHost.await { content.takeIf { it.isResumed } }).performClick()
        assertTrue(done())
        gone(CoachMarkWidget::class.java)
    }

    @Test
    fun coachMarkEZPoint() {
        var ok = false
        coachMark(ModalCoachMarkEZPointFragment.newInstance(ModalCoachMarkEZPointParam("Earn points", "OK").apply { onButtonClicked = { ok = true } }),
            { (it as ModalCoachMarkEZPointFragment).binding.btnPrimaryCoachmark }) { ok }
    }

    @Test
    fun coachMarkStreetHailing() {
        var ok = false
        coachMark(ModalCoachMarkStreetHailingFragment.newInstance(ModalCoachMarkStreetHailingParam("Hail a taxi", "OK").apply { onButtonClicked = { ok = true } }),
            { (it as ModalCoachMarkStreetHailingFragment).binding.btnPrimaryCoachmark }) { ok }
    }

    @Test
    fun coachMarkCorporate() {
        var ok = false
        coachMark(ModalCoachMarkCorporateFragment.newInstance(ModalCoachMarkCorporateParam("Corporate", "Pay by company", "OK").apply { onButtonClicked = { ok = true } }),
            { (it as ModalCoachMarkCorporateFragment).binding.btnPrimaryCoachmark }) { ok }
    }

    @Test
    fun coachMarkSubscription() {
        var ok = false
        coachMark(ModalCoachMarkSubscriptionFragment.newInstance(ModalCoachMarkSubscriptionParam("Subscribe", "OK").apply { onButtonClicked = { ok = true } }),
            { (it as ModalCoachMarkSubscriptionFragment).binding.btnPrimaryCoachmark }) { ok }
    }

    @Test
    fun coachMarkMySubscription() {
        var ok = false
        coachMark(ModalCoachMarkMySubscriptionFragment.newInstance(ModalCoachMarkMySubscriptionParam("Your plans", "OK").apply { onButtonClicked = { ok = true } }),
            { (it as ModalCoachMarkMySubscriptionFragment).binding.btnPrimaryCoachmark }) { ok }
    }

    @Test
    fun streetHailingInfoListsItsStepsAndOpensTheEzPointsPage() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true) // its animation loops without end
        val page = AppHost.open(activity, R.id.streetHailingInfoFragment, androidx.core.os.bundleOf("param" to null)) as StreetHailingInfoFragment
        val steps = page.binding.howToWorkContain
        assertEquals((1..6).map { "$it" }, (0 until steps.childCount).map { steps.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvNumber).text.toString() })
        val ezPoints = (0 until steps.childCount).map { steps.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvDescription) }
            .first { it.text.toString() == activity.getString(R.string.street_hailing_info_description_6) }
        (ezPoints.text as android.text.Spanned).getSpans(0, ezPoints.text.length, android.text.style.ClickableSpan::class.java).first().onClick(ezPoints)
        val nav = AppHost.navHost(activity).navController
        AppHost.await { org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); nav.currentDestination?.takeIf { it.id == R.id.webViewLoyaltyFragment } }
        assertEquals(R.id.mainFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun signedInStartReadsItsMarketingPagesWithoutAnError() {
        // the location refresh period (minutes) and the rider's street-hailing switch: the gateway's marketing pages
        AppHost.await { UserUtil.getUser()?.takeIf { it.lastLocationTtl == 30 && it.isStreetHailingFeatureEnable == true } }
        AppHost.awaitStartupCalls()
        assertEquals(null, home.viewModel.genericErrorLiveData.value)
        // nothing unpaid: no Pay banner above the tabs
        assertFalse(Screens.find(activity.supportFragmentManager, com.zalnelin.bluebird.ui.pages.main.MainFragment::class.java)!!.binding.bannerOutstandingWidget.isShown)
    }

    private fun shownText(root: View, text: String) = Views.shown(root, text)

    /** To the account tab (until it shows [loaded]) and back to the home (which loads its content again); gives the home. */
    private fun awayAndBack(loaded: (com.zalnelin.bluebird.ui.pages.account.AccountFragment) -> Boolean = { true }): HomeFragment {
        val nav = (home.parentFragment?.parentFragment as com.zalnelin.bluebird.ui.pages.main.MainFragment).binding.navView
        Views.touch(nav.findViewById(R.id.accountFragment))
        Views.await { Screens.find(activity.supportFragmentManager, com.zalnelin.bluebird.ui.pages.account.AccountFragment::class.java)?.takeIf { it.isResumed && loaded(it) } }
        Views.touch(nav.findViewById(R.id.homeFragment))
        return AppHost.await { Screens.find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it.isResumed } }
    }

    @Test
    fun aMembersEzPointCardShowsThePointsOfItsTrips() {
        // a member with one finished Rp150.000 trip: a point a hundred rupiah
        user.loyaltyId = "EZ-${user.id}"
        val order = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "ride", "payment_method" to "cash",
            "service_type_id" to 1, "trip_fare" to 150000.0)) { null }
        AppHost.standIn.store.driverUpdate(order["order_id"] as Long, standin.State.DROP_OFF)
        // the account tab loads the profile, which makes the app know the member (it asks them to complete it)
        val page = awayAndBack { it.binding.ivBadge.isShown }
        shownText(page.binding.rvHomeWidgets, "1.500")
        shownText(page.binding.rvHomeWidgets, "Traveler")
    }

    @Test
    fun aPaymentMethodChosenOnTheHomeStaysAfterATabChange() {
        AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ovo", "identifier" to "0812", "display" to "OVO", "category" to "ewallet",
            "available" to true, "status" to "linked", "remaining_budget" to 500000.0))
        AppHost.open(activity, R.id.mainFragment, LoginFragmentDirections.actionToMainFragment(MainParam()).arguments)
        home = AppHost.await { Screens.find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it !== home } }
        // the new home has loaded the rider's methods (OVO among them), as a rider sees it settle before touching
        AppHost.awaitStartupCalls()
        // a touch on the home's payment row (cash), then on OVO in the sheet it opens
        Views.touch(shownText(home.binding.rvHomeWidgets, "Cash"))
        Views.touch(shownText(shown<com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment>().binding.listPayment, "OVO"))
        AppHost.await { user.defaultPayment?.takeIf { it.first == "ovo" } }
        // after a tab change the home loads the methods again: its payment row still holds the OVO wallet (its balance)
        val back = awayAndBack()
        AppHost.awaitStartupCalls()
        shownText(back.binding.rvHomeWidgets, "Rp500.000")
    }

    @Test
    fun eachFavouriteChipOnTheHomeReadsItsPlacesName() {
        val places = listOf("Kantor Pusat" to (-6.2244 to 106.8426), "Stasiun Gambir" to (-6.1767 to 106.8306), "Monumen Nasional" to (-6.1754 to 106.8272))
        val mine = AppHost.standIn.store.favourites.getOrPut(user.id) { mutableListOf() }
        for ((name, at) in places) mine += mutableMapOf<String, Any?>("id" to "${AppHost.standIn.store.id()}", "created_at" to 0L, "latitude" to at.first,
            "longitude" to at.second, "tag" to name, "name" to name, "display_address" to "$name, Jakarta", "position" to mine.size)
        // A new process holds no favourites in the SDK's memory (its cache outlives a test in this JVM); the home loads them again on return.
        runBlocking { com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature.clearMemory() }
        val page = awayAndBack()
        // each chip shows its whole name on one line, beside the next one
        val chips = places.map { (name, _) -> shownText(page.binding.rvHomeWidgets, name) as android.widget.TextView }
        for (chip in chips) assertTrue("${chip.text}: ${chip.width} px", chip.layout.lineCount == 1 && chip.layout.getEllipsisCount(0) == 0 && chip.layout.getLineWidth(0) <= chip.width)
        val lefts = chips.map { IntArray(2).also(it::getLocationInWindow)[0] }
        for (i in 1 until chips.size) assertTrue("$lefts", lefts[i] > lefts[i - 1] + chips[i - 1].width)
        // a touch on one opens the ride flow to it
        Views.touch(chips[1])
        AppHost.await { AppHost.navHost(activity).navController.currentDestination?.takeIf { it.id == R.id.rideFlowFragment } }
        assertEquals(-6.1767, com.zalnelin.bluebird.data.order.models.PreOrder.get().dropOffPlaceModel!!.takeCoordinate()!!.latitude, 1e-4)
    }

    @Test
    fun corporateCardOpensTheChooserWhoseEVoucherDetailCloses() {
        // a rider whose company gave two e-vouchers
        for (id in listOf("ECV1", "ECV2")) AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "ecv", "identifier" to id, "display" to "E-voucher $id",
            "category" to "corporate", "available" to true, "status" to "active", "remaining_budget" to 50000.0))
        home = awayAndBack()
        // the rider takes the first e-voucher on the home's corporate card; the card then offers the change, which opens the company's chooser
        Views.touch(home.binding.rvHomeWidgets, "E-voucher ECV1")
        val change = activity.getString(R.string.dashboard_corporate_payment_widget_tap_change)
        Views.touch(Views.await { Views.all(home.binding.rvHomeWidgets).firstOrNull { it.id == R.id.widgetDescriptionCorporate && (it as android.widget.TextView).text.toString() == change && it.isShown } })
        // an e-voucher row's detail
        Views.touch(shown<ChooseCorporatePaymentFragment>().binding.listPayment, activity.getString(R.string.payment_list_to_detail))
        val detail = shown<ModalPaymentFragment>()
        Views.touch((detail.parentFragment as BottomSheetDialogWidget).binding.closeButton)
        gone(ModalPaymentFragment::class.java)
    }

    @Test
    fun activeOrderCardShowsTheBookedRide() {
        AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "ride", "booking_type" to "immediate",
            "payment_method" to "cash", "service_type_id" to 1, "pickup_address" to "Monumen Nasional", "dropoff_address" to "Kota Kasablanka")) { busy ->
            AppHost.standIn.operator.freeDriver("REG", busy)
        }
        // back on the home: its active-order card, a row of the home's list, shows the ride its driver has taken
        AppHost.open(activity, R.id.mainFragment, LoginFragmentDirections.actionToMainFragment(MainParam()).arguments)
        val page = AppHost.await { Screens.find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it !== home } }
        shownText(page.binding.rvHomeWidgets, "Monumen Nasional")
    }

    @Test
    fun theRateCardsCloseTouchedWhereDrawnHidesTheCard() {
        // a finished trip the rider has not rated: the new home shows its rate card
        val trip = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "bluebird", "category" to "ride", "service_type_id" to 1,
            "payment_method" to "cash", "dropoff_address" to "Kota Kasablanka")) { null }
        AppHost.standIn.store.driverUpdate(trip["order_id"] as Long, standin.State.DROP_OFF)
        AppHost.open(activity, R.id.mainFragment, LoginFragmentDirections.actionToMainFragment(MainParam()).arguments)
        val page = AppHost.await { Screens.find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it !== home } }
        val list = page.binding.rvHomeWidgets
        fun card() = Views.all(list).firstOrNull { it is com.zalnelin.bluebird.ui.widgets.HomeRatingOrderCardWidget && it.isShown && it.height > 0 }
        // the card lies below the fold: the rider drags the list up until its close is within the list
        val close = Views.await {
            (card() as? com.zalnelin.bluebird.ui.widgets.HomeRatingOrderCardWidget)?.binding?.closePicture
                ?.takeIf { IntArray(2).also(it::getLocationInWindow)[1] + it.height <= IntArray(2).also(list::getLocationInWindow)[1] + list.height }
                ?: null.also { Views.drag(list, 600f) }
        }
        // no unbound active-order card (its dead call, chat and share buttons) shows with it
        assertFalse(Views.all(list).any { it is com.zalnelin.bluebird.ui.widgets.ActiveOrderCardWidget && it.isShown })
        // a touch on its close, where it is drawn: the stand-in hides the trip's rating and the card goes
        Views.touch(close)
        AppHost.await { trip["rating_hidden"]?.takeIf { it == true } }
        Views.await { (card() == null).takeIf { it } }
    }

    @Test
    fun anUnpaidTripIsPaidFromTheHomeBannerWithTheChosenCard() {
        // a card ride the rider owes (Rp87.500), booked on their Visa; they hold a Mastercard too
        for (card in listOf("Visa 4111", "Mastercard 0019")) AppHost.standIn.store.addPayment(user, mutableMapOf("type" to "cc", "identifier" to card.takeLast(4),
            "display" to card, "available" to true, "status" to "active", "category" to "personal", "is_deletable" to true))
        val trip = AppHost.standIn.store.createOrder(user, mutableMapOf("product_type" to "ride", "category" to "ride", "service_type_id" to 1, "payment_method" to "cc",
            "payment_identifier" to "4111", "trip_fare" to 87500.0, "pickup_address" to "Monumen Nasional")) { null }
        AppHost.standIn.store.driverUpdate(trip["order_id"] as Long, standin.State.DROP_OFF)
        // the home again: its unpaid banner above the tabs, whose Pay opens the recharge page
        AppHost.open(activity, R.id.mainFragment, LoginFragmentDirections.actionToMainFragment(MainParam()).arguments)
        val banner = AppHost.await { Screens.find(activity.supportFragmentManager, MainFragment::class.java) }.binding.bannerOutstandingWidget
        shownText(banner, "Unpaid trip")
        Views.touch(banner, "Pay")
        val page = shown<RechargeOutstandingPaymentFragment>()
        // the trip's row reads its amount in rupiah
        shownText(page.binding.rvOutstandingPayments, "Rp87.500")
        // the payment row, once the trip is listed, opens the rider's methods: the Mastercard, then Pay now
        Views.touch(Views.await { page.binding.paymentButtonUI.takeIf { page.binding.rvOutstandingPayments.childCount == 1 && it.isShown } })
        Views.touch(shown<ModalOutstandingPaymentListFragment>().binding.listPayment, "Mastercard 0019")
        shownText(page.binding.paymentTitleUI, "Mastercard 0019")
        Views.touch(page.binding.root, "Pay now")
        shownText(activity.window.decorView, "Payment has been successfully completed.")
        assertEquals(listOf("paid", "cc", "0019"), listOf(trip["payment_status"], trip["payment_method"], trip["payment_identifier"]))
        // back on the home the banner has gone (it shows until the home has asked again)
        Views.touch(page.binding.backButtonUI)
        Views.await { Screens.find(activity.supportFragmentManager, MainFragment::class.java)?.takeIf { it.binding.navView.isShown && !it.binding.bannerOutstandingWidget.isShown } }
    }
}
