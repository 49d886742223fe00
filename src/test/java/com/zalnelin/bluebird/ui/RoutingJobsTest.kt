/*
 * Robolectric tests that deliver push-style intents (explicit, with string extras) and deep links
 * to an already running MainActivity through ActivityController.newIntent. Each test then waits
 * for the expected destination. setUp starts the host, signs a user in, launches the activity and
 * waits for mainFragment, so every test begins from the main page. arrive checks top-level
 * destinations of app_navigation. tab reads the nested nav host inside MainFragment instead. The
 * cold-start test tears the activity down and launches it again with the link as its starting
 * intent.
 */
package com.zalnelin.bluebird.ui

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Fragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** Pushes and links that reach the running MainActivity (jobs.md 1.18): each opens its page. */
@RunWith(RobolectricTestRunner::class)
class RoutingJobsTest {
    /**
     * Reassigned by the cold-start test, which builds a new activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so it follows the controller after that reassignment.
     */
    private val activity get() = controller.get()
    private lateinit var user: standin.User

    /**
     * The sign-in comes before the launch, the same order the cold-start test repeats.
     */
    @Before fun setUp() {
        AppHost.start()
        user = AppHost.signIn()
        controller = AppHost.launch()
        Screens.reach(activity, R.id.mainFragment)
    }

    /**
     * Each pair becomes one String extra. For example, push("TYPE_EXTRA" to "edit_profile")
     * carries a single extra.
     */
    private fun push(vararg extras: Pair<String, String>) = Intent(activity, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }

    /**
     * newIntent hands the intent to the existing activity rather than creating one. The idle
     * drains the main looper, and reach then waits for the destination to be current and resumed,
     * returning its fragment.
     */
    private fun arrive(intent: Intent, destination: Int) = controller.newIntent(intent).also { AppHost.idle() }.let { Screens.reach(activity, destination) }

    /** The main tabs' page that [intent] opens (away from home). */
    private fun tab(intent: Intent) = controller.newIntent(intent).let {
        // await retries until the block gives non-null. Filtering out homeFragment makes it return
        // only once the push has moved the tab away from home.
        AppHost.await {
            // The safe casts yield null while the primary fragment or nested host isn't in place
            // yet, so await simply tries again.
            val main = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? MainFragment
            (main?.childFragmentManager?.findFragmentById(R.id.nestedNavHostFragment) as? NavHostFragment)?.navController?.currentDestination?.id
                ?.takeIf { it != R.id.homeFragment }
        }
    }

    @Test
    fun carpoolPushOpensTheCarpoolPageWithItsTrip() {
        ShadowChoreographer.setPaused(true)
        // The push's id is expected back in the destination's "params" argument, wrapped as the
        // JSON {"payload":"CP-7"}.
        arrive(push("notification_type" to "open_carpool_web", "direct_to" to "carpool", "id" to "CP-7"), R.id.mCWFragment)
        assertEquals("""{"payload":"CP-7"}""", AppHost.navHost(activity).navController.currentBackStackEntry!!.arguments!!.getString("params"))
    }

    @Test
    fun subscriptionPushOpensTheSubscriptionItNames() {
        // The checkout answer's "subscription_order_id" is a Long. It travels as a string extra
        // and must come back as the same Long in the page's argument.
        val order = AppHost.standIn.store.checkout(user, "S1", 49000.0, "cash")["subscription_order_id"] as Long
        val page = arrive(push("notification_type" to "subscription", "direct_to" to "subscription_detail", "id" to "$order"), R.id.subscriptionDetailFragment)
        assertEquals(order, (page as SubscriptionDetailFragment).args.param.subscriptionOrderId)
    }

    @Test
    fun referralPushOpensWhoUsedTheCode() {
        arrive(push("notification_type" to "referral", "direct_to" to "referral_used"), R.id.myReferralUsedFragment)
    }

    @Test
    fun shuttlePushOpensTheActiveOrdersTab() {
        assertEquals(R.id.orderFragment, tab(push("notification_type" to "cititrans", "direct_to" to "cititrans_active_order_page")))
    }

    @Test
    fun loyaltyPushOpensTheLoyaltySiteAtItsPath() {
        // No arrive here. Screens.shown looks for a resumed WebViewLoyaltyFragment anywhere under
        // the activity, not only at the navigation's current destination.
        controller.newIntent(push("loyalty_notification" to "true", "url" to "https://loyalty.example/", "path" to "rewards/12"))
        val site = Screens.shown<WebViewLoyaltyFragment>(activity)
        // The base url and the extra path arrive as two separate arguments, unjoined.
        assertEquals("https://loyalty.example/" to "rewards/12", site.args.param.parentUrl to site.args.param.pathUrlAdditonal)
    }

    @Test
    fun pushNamingItsPageOpensIt() {
        arrive(push("TYPE_EXTRA" to "promo_for_you"), R.id.promoForYouFragment)
    }

    @Test
    fun promoDetailLinkOpensThePromoItNames() {
        // The link's promo_code query parameter must become the page argument's promoCode.
        val page = arrive(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://detail_promo_page?promo_code=HEMAT20")), R.id.promoDetailV2Fragment)
        assertEquals("HEMAT20", (page as PromoDetailV2Fragment).args.param?.promoCode)
    }

    @Test
    fun pushesNamingEditProfileAndMySubscriptionOpenThem() {
        arrive(push("TYPE_EXTRA" to "edit_profile"), R.id.editProfileFragment)
        // The second push reaches the activity while the first push's page is showing.
        arrive(push("TYPE_EXTRA" to "my_subscription"), R.id.mySubscriptionActiveFragment)
    }

    @Test
    fun linkOpenedAtAColdStartOpensItsPage() {
        // The old activity is torn down fully before the host starts again, so only the new one
        // receives the link.
        controller.pause().stop().destroy()
        AppHost.start()
        user = AppHost.signIn()
        // The link is the launch intent itself, not a newIntent to a running activity.
        controller = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://promo_for_you")))
        Screens.reach(activity, R.id.promoForYouFragment)
    }

    @Test
    fun promoLinkOpensThePromoTab() {
        assertEquals(R.id.promoV2Fragment, tab(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://promo_navbar_page"))))
    }
}
