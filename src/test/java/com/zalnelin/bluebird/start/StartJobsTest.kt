/*
 * Tests the program's start paths from the outside. Each test first calls AppHost.start, and some
 * then call AppHost.signIn, so the splash sees a signed-in rider. The test then launches
 * MainActivity with the launcher intent or an ACTION_VIEW link. AppHost.await polls a lambda until
 * it returns non-null, so each `takeIf` below keeps waiting while the screen is still on an
 * earlier destination. The subscription tests seed the rider's orders through
 * AppHost.standIn.store before launching, and read the opened page's args to see which
 * subscription was resolved.
 */
package com.zalnelin.bluebird.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cachestorage.GlobalSettingsCache
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Fragment
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The program's start (App, MainActivity from the launcher or from a deep link, the splash's routing). */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @Test
    fun launcherShowsSplashThenOnboardingForNewUser() {
        AppHost.start()
        // Launching with no intent uses the launcher entry, so the splash runs its routing for a
        // new, signed-out user.
        val activity = AppHost.launch().get()
        val nav = AppHost.navHost(activity).navController
        // While the splash is current, takeIf yields null, so the wait ends only once navigation
        // has reached onboarding.
        AppHost.await { nav.currentDestination?.takeIf { it.id == R.id.onBoardingFragment } }
        // the splash kept the stand-in's settings (50 m, not the default 40) before routing
        assertEquals(50.0, GlobalSettingsCache.get().reroutingToleranceInMeters!!, 0.0)
        // The whole text list is the failure message, so a wrong screen shows what it displayed.
        val texts = AppHost.texts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.onboarding_desc_page_one)))
    }

    @Test
    fun launcherTakesASignedInUserToTheMainTabs() {
        AppHost.start()
        // Signing in before launch is what makes the splash route to the main tabs instead of
        // onboarding.
        AppHost.signIn()
        val activity = AppHost.launch().get()
        val nav = AppHost.navHost(activity).navController
        AppHost.await { nav.currentDestination?.takeIf { it.id == R.id.mainFragment } }
        // the main tabs open on home
        val main = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as MainFragment
        val tabs = main.childFragmentManager.findFragmentById(R.id.nestedNavHostFragment) as NavHostFragment
        // The nested host inside MainFragment holds the tabs; the safe cast keeps the wait going
        // until home is its current fragment.
        AppHost.await { tabs.childFragmentManager.primaryNavigationFragment as? HomeFragment }
    }

    @Test
    fun featureDeepLinkOpensRent() {
        val app = AppHost.start()
        // Uri.encode escapes the JSON's braces, quotes and colon, so the link stays a valid query
        // that the app must decode back.
        val link = Uri.parse("mybluebird://feature/rent?params=" + Uri.encode("""{"payload":"x"}"""))
        // resolveActivity checks that the manifest's intent filter sends this browsable link to
        // MainActivity; setPackage keeps resolution inside the app.
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // the rent home animates without end: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true)
        val activity = AppHost.launch(intent).get()
        // With frames paused, the clock is moved one second so posted work and frames run and
        // navigation lands on the rent destination before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val nav = AppHost.navHost(activity).navController
        assertEquals(R.id.mRTFragment, nav.currentDestination?.id)
        // The destination receives params decoded, equal to the raw JSON that was encoded into the
        // link.
        assertEquals("""{"payload":"x"}""", nav.currentBackStackEntry!!.arguments!!.getString("params"))
    }

    /** The page of the subscription that a link names, once shown. */
    private fun subscriptionPage(activity: MainActivity, title: String) = AppHost.await {
        (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? SubscriptionDetailFragment)
            ?.takeIf { it.isResumed && title in AppHost.texts(it.requireView()) }
    }

    /**
     * The screen is a phone's 411 x 891 dp at xxhdpi, the size StartProgram uses, instead of
     * Robolectric's default.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun purchaseSubscriptionLinkOpensThePackagesPage() {
        AppHost.start()
        AppHost.signIn()
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://purchase_subscription?subscription_code=S3"))).get()
        // The page is matched by the title shown for code S3, and its args must carry that code as
        // the subscription id.
        assertEquals("S3", subscriptionPage(activity, "Rent saver").args.param.subscriptionId)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun subscriptionDetailLinkOpensTheRidersSubscriptionOfThatCode() {
        AppHost.start()
        val user = AppHost.signIn()
        // checkout records an S2 purchase for the rider and returns a map whose
        // subscription_order_id is the new order's id.
        val order = AppHost.standIn.store.checkout(user, "S2", 29000.0, "cc")["subscription_order_id"] as Long
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://subscription_detail?subscription_code=S2"))).get()
        // The link names only the code; the page must carry the order id of the rider's own S2
        // purchase.
        assertEquals(order, subscriptionPage(activity, "Package saver").args.param.subscriptionOrderId)
    }

    /** A signed-in rider follows a subscription link whose order id is left empty: the subscription's page shows, the app does not crash. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun subscriptionDetailLinkWithAnEmptyOrderIdOpensTheSubscription() {
        AppHost.start()
        val user = AppHost.signIn()
        val order = AppHost.standIn.store.checkout(user, "S2", 29000.0, "cc")["subscription_order_id"] as Long
        // The order id parameter is present but empty; the expected id is the same as with no
        // parameter at all, so an empty value must be treated as absent.
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://subscription_detail?subscription_code=S2&subscription_order_id="))).get()
        assertEquals(order, subscriptionPage(activity, "Package saver").args.param.subscriptionOrderId)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun subscriptionDetailLinkLeavesTheSubscriptionTabBehindIt() {
        AppHost.start()
        val user = AppHost.signIn()
        AppHost.standIn.store.checkout(user, "S2", 29000.0, "cc")
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, Uri.parse("mybb://subscription_detail?subscription_code=S2"))).get()
        subscriptionPage(activity, "Package saver")
        // The back key goes through the activity, popping the subscription page off the main tabs.
        Views.back(activity)
        // back on the main tabs: the page shown there, once settled (the promo page turns to its tab 100 ms on)
        val main = AppHost.await { (AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment as? MainFragment)?.takeIf { it.isResumed } }
        val tabs = main.childFragmentManager.findFragmentById(R.id.nestedNavHostFragment) as NavHostFragment
        // Waits for whichever tab fragment is current and resumed before checking which one it is.
        val shown = AppHost.await { tabs.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed } }
        // 200 ms covers the promo page's 100 ms switch to its tab, with margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val nav = main.binding.navView
        // The selected bottom navigation item is found by selectedItemId and compared by its
        // title.
        assertEquals(activity.getString(R.string.main_bottom_navigation_promo), nav.menu.findItem(nav.selectedItemId).title.toString())
        // The cast fails the test if the current tab is not the promo page.
        val promoTabs = (shown as PromoV2Fragment).binding.tabLayoutPromo
        // The promo page's selected inner tab must be the subscription one.
        assertEquals(activity.getString(R.string.promo_tab_subscription), promoTabs.getTabAt(promoTabs.selectedTabPosition)!!.text.toString())
    }
}
