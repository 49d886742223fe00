/*
 * Opens the app's bridges to its feature modules on a MainActivity that is launched after sign-in.
 * The first test opens the ride promo host with a built page request and calls its
 * onOpenBenefitDetail callback directly, the way a list card does. It then expects
 * PromoDetailV2UseFragment to show, expects Apply to pass the same card back, and expects the
 * detail to close. The second test launches the rent route from HomeFragment and checks the nav
 * destination, the arguments and the back stack.
 */
package com.zalnelin.bluebird.bridge

import androidx.core.os.bundleOf
import com.belnolin.my.ride.MPRRideHostFragment
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideDropoff
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePickup
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitCardType
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemDetail
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemDisplay
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemProperties
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.Screens
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.promodetailv2use.PromoDetailV2UseFragment
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.extension.launchFeature
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import standin.User

/** The app's bridges to the feature modules (jobs.md 1.18): the ride promo host's promo detail, the rent feature's launch (a subscription's detail: RideJobsTest, MrtHostJobsTest). */
@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {
    /**
     * Signed in before the activity launches, so the ride request can carry this user's id, email
     * and phone.
     */
    private lateinit var user: User
    private lateinit var activity: MainActivity

    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        // Launches MainActivity and keeps the activity instance for later fragment and navigation
        // checks.
        activity = AppHost.launch().get()
    }

    /** The ride promo host as the ride confirmation opens it (MainActivity binds RideBridgeHelper to it). */
    private fun rideHost(): MPRRideHostFragment {
        // The request needs the signed-in user to have an email, or the !! throws. It carries one
        // pickup, one drop-off, cash payment and a single fleet.
        val request = MPRRideBenefitListPageRequest("req-1", "", MPRRideBookingInfo(MPRRidePickup(-6.1754, 106.8272, 0), MPRRideDropoff(-6.2297, 106.8295)),
            MPRRidePaymentInfo("cash"), MPRRideUserInfo(user.id, user.email!!, user.phone), listOf(MPRRideSelectedFleet(1, "REG")), MPRRideBenefitRef(""), language = "en")
        // The request goes to the host fragment under the "request" key.
        return AppHost.open(activity, R.id.mPRRideHostFragment, bundleOf("request" to request)) as MPRRideHostFragment
    }

    /**
     * Builds a card whose title and detail id are both the code, with its type name in lower case
     * as the detail type and "ride" as its only service.
     */
    private fun card(type: MPRRideBenefitCardType, code: String) = MPRRideBenefitListItemWidget(
        MPRRideBenefitListItemDisplay("", "", "", code, "", "", "", "", code, "Cancel", "Use", "Not available"),
        MPRRideBenefitListItemProperties(type, true, false, MPRRideBenefitListItemDetail(code, type.name.lowercase(), services = listOf("ride"), code = code)))

    @Test
    fun aPromoCardsDetailOpensOverTheRidePromosAndUsingItPicksThePromo() {
        val host = rideHost()
        val promo = card(MPRRideBenefitCardType.PROMOTION, "HEMAT20")
        // Set only by the pick callback given to onOpenBenefitDetail.
        var picked: MPRRideBenefitListItemWidget? = null
        // As the list's card asks its host for the benefit's detail.
        host.onOpenBenefitDetail!!(promo, { picked = it }, {})
        val detail = Screens.shown<PromoDetailV2UseFragment>(activity)
        // Apply is clicked only after the detail's promoDetail has loaded.
        AppHost.await { detail.viewModel.promoDetail.value }
        detail.binding.btnApply.performClick()
        // The card given back must equal the card that was opened.
        assertEquals(promo, AppHost.await { picked })
        // The lambda yields null while the detail fragment is still found, so the test waits until
        // it has been removed.
        AppHost.await { (Screens.find(activity.supportFragmentManager, PromoDetailV2UseFragment::class.java) == null).takeIf { it } }
    }

    @Test
    fun rentLaunchedFromHomeOpensTheRentPagesOverTheMainTabs() {
        val home = Screens.shown<HomeFragment>(activity)
        // The rent home animates without end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // As the home's rent service (a feature launcher) does.
        home.launchFeature(PageEnum.FEATURE_RENT.route)
        // Runs the posted navigation before the back stack is read.
        AppHost.idle()
        val nav = AppHost.navHost(activity).navController
        assertEquals(R.id.mRTFragment, nav.currentDestination?.id)
        // The rent page receives its params as JSON with an empty payload.
        assertEquals("""{"payload":""}""", nav.currentBackStackEntry!!.arguments!!.getString("params"))
        // The main tabs stay beneath the rent page on the back stack.
        assertEquals(R.id.mainFragment, nav.previousBackStackEntry?.destination?.id)
    }
}
