/*
 * Exercises the loyalty web page and the other web-view pages under Robolectric. Each test opens a
 * page through AppHost, takes the WebView's JSBridge interface or client from its shadow, and
 * calls them as the page's script or the WebView itself would. Results are checked by polling with
 * Views.await for one of four things: the last evaluated script, the last loaded URL, the current
 * navigation destination, or records in AppHost.standIn's store. setUp must run before anything
 * touches the activity, because the lazy activity is launched only on its first use inside a test.
 */
package com.zalnelin.bluebird.ui.pages.webviewloyalty

import android.util.Base64
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.user.GetProfileUseCase
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.Views
import com.zalnelin.bluebird.start.Views.find
import com.zalnelin.bluebird.start.Views.tap
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.account.AccountFragment
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanFragment
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanFragmentDirections
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanViewModel
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.positiveclaimpoint.PositiveClaimPointParam
import com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointFragment
import com.zalnelin.bluebird.ui.pages.negativeclaimpoint.NegativeClaimPointParam
import com.zalnelin.bluebird.ui.pages.onboardingscan.OnboardingScanFragment
import com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty.ModalOptionWebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedFragment
import com.zalnelin.bluebird.ui.pages.referralprogram.ReferralProgramFragment
import com.zalnelin.bluebird.ui.pages.referralprogram.ReferralProgramParam
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationBridge
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationFragment
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationParam
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletFragment
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragment
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragmentArgs
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomBridge
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.WebViewMarketingCustomFragment
import com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearBridge
import com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearFragment
import com.zalnelin.bluebird.ui.showMarketingCustomWebView
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Duration

/** The loyalty microsite and the marketing web pages with their JS bridges, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyJobsTest {
    /**
     * Set in setUp; its id is the first value expected in shared-reward records, and its phone,
     * email and name feed the QR claim.
     */
    private lateinit var user: standin.User
    /**
     * Launched on first access, so AppHost.start and signIn in setUp always happen before the
     * activity exists.
     */
    private val activity: MainActivity by lazy { AppHost.launch().get() }

    @Before
    fun setUp() {
        AppHost.start()
        // loyaltyId is derived from the user's id (an id of 12 gives EZ-12); the fields are set
        // through apply on the returned object before any test reads them.
        user = AppHost.signIn().apply { loyaltyId = "EZ-$id"; gender = "female"; dob = "1990-05-01T00:00:00Z" }
    }

    /**
     * The fragment on top of the nav host; the !! throws if no destination is showing yet.
     */
    private fun page() = AppHost.navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * Null when the nav controller has no current destination; tests compare it with a destination
     * id captured earlier or with a known id.
     */
    private fun destination() = AppHost.navHost(activity).navController.currentDestination?.id

    /**
     * The loyalty bridge takes Base64 JSON; NO_WRAP keeps the encoding on one line with no line
     * breaks.
     */
    private fun encode(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /**
     * orEmpty makes a WebView that has evaluated no script read as an empty string rather than
     * null, so contains checks simply fail and the poll retries.
     */
    private fun lastScript(web: WebView) = shadowOf(web).lastEvaluatedJavascript.orEmpty()

    /**
     * Polls the parent's child fragment manager until a fragment of the given type is there, and
     * returns it.
     */
    private fun <T : Fragment> shown(parent: Fragment, type: Class<T>) = Views.await { find(parent.childFragmentManager, type) }

    /**
     * Opens the loyalty destination with a parent URL, no extra path, and an optional event name;
     * tierUpgradeModalLeadsToTheTierInformation passes tierUpgraded here to get the upgrade modal.
     */
    private fun loyaltyPage(eventName: String? = null) = AppHost.open(activity, R.id.webViewLoyaltyFragment, WebViewLoyaltyFragmentArgs(
        WebViewLoyaltyParam(parentUrl = "https://points.example/app?language=en", pathUrlAdditonal = null, eventName = eventName)).toBundle()) as WebViewLoyaltyFragment

    @Test
    fun sharedRewardReachesTheStandInAndItsStatusTheMicrosite() {
        val loyalty = loyaltyPage()
        // The fragment registers its bridge under the name JSBridge; the cast gives access to the
        // bridge's callbacks.
        val bridge = shadowOf(loyalty.binding.webView).getJavascriptInterface("JSBridge") as WebViewLoyaltyBridge
        // Calls the share callback as the microsite would, with a coupon id and a target email in
        // the encoded JSON.
        bridge.loyaltyMicrositeShareReward(encode("""{"couponId":"CP-7","targetEmail":"friend@example.com"}"""))

        // Waits until a script naming shareRewardStatus has been evaluated in the page before the
        // store is checked.
        Views.await { lastScript(loyalty.binding.webView).takeIf { it.contains("shareRewardStatus") } }
        // single() also asserts that exactly one share was recorded, and that it is for this user,
        // coupon and address.
        assertEquals(Triple(user.id, "CP-7", "friend@example.com"), AppHost.standIn.store.sharedRewards.single())
    }

    @Test
    fun siteLinksStayInThePageAndOtherLinksOpenOutside() {
        val web = loyaltyPage().binding.webView
        val client = shadowOf(web).webViewClient
        // A link on the parent URL's host is loaded in place, so lastLoadedUrl changes to it.
        client.shouldOverrideUrlLoading(web, "https://points.example/rewards")
        assertEquals("https://points.example/rewards", shadowOf(web).lastLoadedUrl)
        // A link on another host leaves lastLoadedUrl as it was and instead starts an activity
        // whose data is that URL.
        client.shouldOverrideUrlLoading(web, "https://news.example/story")
        assertEquals("https://points.example/rewards", shadowOf(web).lastLoadedUrl)
        assertEquals("https://news.example/story", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun moreInfoOptionsOpenTheTierPageAndHelpCenter() {
        val loyalty = loyaltyPage()
        val bridge = shadowOf(loyalty.binding.webView).getJavascriptInterface("JSBridge") as WebViewLoyaltyBridge
        // Only the effect of the call matters here: it opens the options sheet as a child of the
        // loyalty page.
        bridge.moreInfo("")
        val options = shown(loyalty, ModalOptionWebViewLoyaltyFragment::class.java)
        tap(options.binding.listContent, activity.getString(R.string.modal_option_tier_information))
        val info = shown(loyalty, WebViewMarketingFragment::class.java)
        // The tier-information row opens a marketing page whose URL contains loyalty.screen.info_.
        Views.await { shadowOf(info.binding.webView).lastLoadedUrl?.takeIf { it.contains("loyalty.screen.info_") } }

        // helpCenter moves the main navigation to the contact center instead of opening a child
        // page.
        bridge.helpCenter("")
        Views.await { destination().takeIf { it == R.id.contactCenterFragment } }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun eachRowOfTheOptionsSheetOpensItsPage() {
        // the member's profile, as the login keeps it
        runBlocking { (GlobalContext.get().get<GetProfileUseCase>().invoke() as NetworkResponse.Success).let { UserUtil.update(it.body.data as User) } }
        // home's points card (the member's tier) opens the loyalty page
        Views.touch(Views.await { find(activity.supportFragmentManager, HomeFragment::class.java)?.takeIf { it.isResumed } }.binding.rvHomeWidgets, "Explorer")
        // Waits until the nav host's primary fragment is the loyalty page reached from the home
        // card.
        val loyalty = Views.await { page() as? WebViewLoyaltyFragment }
        val bridge = shadowOf(loyalty.binding.webView).getJavascriptInterface("JSBridge") as WebViewLoyaltyBridge
        // Each row's text maps to the key its marketing page URL must contain; the FAQ row, for
        // example, must load a URL containing loyalty.screen.faq_.
        val rows = mapOf(R.string.modal_option_tier_information to "info", R.string.modal_option_tier_benefit_information to "tier",
            R.string.modal_option_term_and_condition to "tnc", R.string.modal_option_faq to "faq")
        // Each pass starts from the loyalty page with no marketing page open, which the previous
        // pass made sure of at its end.
        for ((row, file) in rows) {
            // the microsite's options button
            bridge.moreInfo("")
            // Waiting for isResumed means the touch reaches a sheet that is fully added, not one
            // still being attached.
            Views.touch(Views.await { find(loyalty.childFragmentManager, ModalOptionWebViewLoyaltyFragment::class.java)?.takeIf { it.isResumed } }.requireView(), activity.getString(row))
            val info = Views.await { find(loyalty.childFragmentManager, WebViewMarketingFragment::class.java)?.takeIf { it.isResumed } }
            Views.await { shadowOf(info.binding.webView).lastLoadedUrl?.takeIf { it.contains("loyalty.screen.${file}_") } }
            // Touches the toolbar's first ImageButton, then waits until the marketing page has
            // left the child manager, so the next pass finds a new one.
            Views.touch(Views.all(info.binding.toolbar).first { it is android.widget.ImageButton })
            Views.await { (find(loyalty.childFragmentManager, WebViewMarketingFragment::class.java) == null).takeIf { it } }
        }
        // The call-center row is checked last because it leaves the loyalty page through
        // navigation.
        bridge.moreInfo("")
        Views.touch(Views.await { find(loyalty.childFragmentManager, ModalOptionWebViewLoyaltyFragment::class.java)?.takeIf { it.isResumed } }.requireView(),
            activity.getString(R.string.modal_option_call_center))
        Views.await { destination().takeIf { it == R.id.contactCenterFragment } }
    }

    @Test
    fun tierUpgradeModalLeadsToTheTierInformation() {
        val loyalty = loyaltyPage(eventName = "tierUpgraded")
        // With tierUpgraded as the event name, the page shows the upgrade modal by itself; its
        // see-benefit button leads to the same info page as the options row.
        shown(loyalty, ModalTierUpgradeLoyaltyFragment::class.java).binding.btnSeeBenefit.performClick()
        val info = shown(loyalty, WebViewMarketingFragment::class.java)
        Views.await { shadowOf(info.binding.webView).lastLoadedUrl?.takeIf { it.contains("loyalty.screen.info_") } }
    }

    @Test
    fun scannedTaxiCodeClaimsPointsOnce() {
        // CameraX doesn't run under Robolectric: the code its QR analyzer reads goes to the scan page's view model.
        GlobalContext.get().get<ClaimPointScanViewModel>().sendingScanQR("TAXI-0451", user.phone, user.email!!, user.name!!)
        // Waits until the code is among the store's claimed codes; the view model comes from
        // Koin's global context, not from a scan page.
        Views.await { "TAXI-0451".takeIf { it in AppHost.standIn.store.claimedQrCodes } }
    }

    @Test
    fun usedCodePageShowsItsTextsAndGoesBack() {
        // As the scan page opens it when the gateway answers that the code was used (409).
        var back = false
        // Captured before opening, so the return from the back button can be checked against it.
        val before = destination()
        // Uses the same directions and param type the scan page uses: string resource ids, plus a
        // callback that records the back button.
        AppHost.open(activity, R.id.negativeClaimPointFragment, ClaimPointScanFragmentDirections.actionToNegativeClaimPointFragment(
            NegativeClaimPointParam(R.string.negative_claim_point_qr_used_title, R.string.negative_claim_point_qr_used_description,
                R.string.negative_claim_point_qr_used_description_pattern, R.string.negative_claim_point_back, null)
                .apply { onButtonClicked = { back = true } }).arguments)
        val page = page() as NegativeClaimPointFragment
        assertEquals(activity.getString(R.string.negative_claim_point_qr_used_title), page.binding.tvTitle.text.toString())
        assertTrue(!page.binding.btnTryAgain.isShown)
        page.binding.btnBack.performClick()
        // The back button must both pop to the earlier destination and run onButtonClicked.
        Views.await { destination().takeIf { it == before } }
        assertTrue(back)
    }

    @Test
    fun pointsClaimedPageGoesOnToTheStreetHailingInfo() {
        AppHost.open(activity, R.id.positiveClaimPointFragment,
            ClaimPointScanFragmentDirections.actionToPositiveClaimPointFragment(PositiveClaimPointParam()).arguments)
        // Each poll advances the main looper by 500 ms, so a delayed navigation gets to run before
        // the destination is compared.
        Views.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); destination().takeIf { it == R.id.streetHailingInfoFragment } }
    }

    @Test
    fun scanOnboardingStepsThroughItsStoriesAndGoesBack() {
        val before = destination()
        val page = AppHost.open(activity, R.id.onboardingScanFragment) as OnboardingScanFragment
        // Two skips step past the first two stories, so the description shows the third story's
        // text.
        repeat(2) { page.binding.skip.performClick() }
        assertEquals(activity.getString(R.string.onboarding_scan_3), page.binding.description.text.toString())
        // The start button returns to the destination that was current before opening.
        page.binding.btnStart.performClick()
        Views.await { destination().takeIf { it == before } }
    }

    @Test
    fun referralProgramShowsTheCodeAndWhoUsedIt() {
        // The phone number ends in the low seven digits of nanoTime, which makes it differ between
        // runs; first takes the user from the pair signUp returns.
        val friend = AppHost.standIn.store.signUp("+62815${System.nanoTime() % 10000000}", "Budi", null, "secret2").first
        // Marks the friend as referred by this user's code, so the widget's used count should read
        // 1.
        friend.referredBy = AppHost.standIn.store.referralCode(user)
        val referral = AppHost.open(activity, R.id.referralProgramFragment, MainFragmentDirections.actionToReferralProgramFragment(ReferralProgramParam()).arguments) as ReferralProgramFragment
        val widget = referral.binding.myReferralWidget.binding
        // Waits for the widget to show the same code the store gives for this user.
        Views.await { widget.tvMyReferral.text.toString().takeIf { it == AppHost.standIn.store.referralCode(user) } }
        assertEquals("1", widget.tvCountUsed.text.toString())

        // Touching the history text opens the referral-used page, which must list the friend's
        // name.
        Views.touch(widget.root, activity.getString(R.string.my_referral_widget_history))
        val used = Views.await { page() as? MyReferralUsedFragment }
        Views.await { AppHost.texts(used.requireView()).takeIf { "Budi" in it } }
    }

    @Test
    fun marketingPageShowsTheStreetHailTerms() {
        // The file identifier is NONE, so the content comes from the single meta entry for the
        // street-hail terms.
        val marketing = AppHost.open(activity, R.id.webViewMarketingFragment, WebViewMarketingFragmentArgs(WebViewMarketingParam(
            title = "Terms", fileResourceIdentifier = FileResourceIdentifierEnum.NONE, dismissButtonRes = R.drawable.ic_close,
            metaList = listOf(FileResourceMarketingIdentifierEnum.STREET_HAIL_TNC))).toBundle()) as WebViewMarketingFragment
        // Waits until the container has a child view, which is where the page's WebView is added.
        val shown = Views.await { marketing.binding.containerView.takeIf { it.childCount > 0 } }
        val web = Views.all(shown).filterIsInstance<WebView>().single()
        // The terms are loaded as data with a base URL, not by URL, and must contain the quoted
        // sentence.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("each code gives points once"))
    }

    @Test
    fun customMarketingPageBridgeCopiesRenewsAndSendsTheRecap() {
        // runBlocking lets the call return before the fragment is looked up; the last string is
        // the recap JSON handed to the page later.
        runBlocking { activity.showMarketingCustomWebView(PageTypeEnum.FULL_SCREEN, "https://promo.example/en", "https://promo.example/id", null, "Promo", "Promo", "{\"trips\":3}") {} }
        val custom = Views.await { find(activity.supportFragmentManager, WebViewMarketingCustomFragment::class.java) }
        // The page may hold more than one WebView; the one with JSBridge registered is the
        // content.
        val web = Views.all(custom.requireView()).filterIsInstance<WebView>().first { shadowOf(it).getJavascriptInterface("JSBridge") != null }
        // the page loads, as the WebView tells its client: the loading view gives way to the page
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // The full-screen container must be shown and have a height before the bridge is driven.
        Views.await { custom.binding.pageFullScreen.takeIf { it.isShown && it.height > 0 } }
        val bridge = shadowOf(web).getJavascriptInterface("JSBridge") as WebViewMarketingCustomBridge
        bridge.copyButtonClicked("HEMAT10")
        bridge.getRecapData("")
        // The recap JSON from opening comes back escaped as a string argument: {"trips":3} becomes
        // receiveRecapData("{\"trips\":3}").
        Views.await { lastScript(web).takeIf { it == "javascript: receiveRecapData(\"{\\\"trips\\\":3}\")" } }
        // An expired callback makes the page evaluate reloadWithToken.
        bridge.callbackHandler("expired")
        Views.await { lastScript(web).takeIf { it.contains("reloadWithToken") } }
        // Set earlier by copyButtonClicked; the !! fails the test if nothing was copied.
        val clip = activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("HEMAT10", clip.getItemAt(0).text.toString())
    }

    @Test
    fun infoOutletPageLoadsItsUrlAndOpensAppLinks() {
        // The current nav host page hosts the dialog, so the outlet fragment is looked up among
        // its children.
        val base = page()
        base.showDialogWidget(WebViewInfoOutletFragment.newInstance(WebViewInfoOutletParam(title = "Outlet", dismissButtonRes = R.drawable.ic_close,
            url = "https://outlet.example/info")))
        val outlet = shown(base, WebViewInfoOutletFragment::class.java)
        assertEquals("https://outlet.example/info", shadowOf(outlet.binding.webView).lastLoadedUrl)
        // A link in the page with the app's own scheme opens it in the app.
        outlet.handleCustomScheme("mybluebird://feature/rent")
        // The scheme link starts an activity with that exact data instead of loading it in the
        // WebView.
        assertEquals("mybluebird://feature/rent", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun gamificationBridgeCopiesThePromoCodeAndRenewsTheToken() {
        val base = page()
        base.showDialogWidget(WebViewGamificationFragment.newInstance(WebViewGamificationParam(url = "https://game.example/")))
        val game = shown(base, WebViewGamificationFragment::class.java)
        // The game page registers its bridge under the same JSBridge name as the other pages.
        val bridge = shadowOf(game.binding.webView).getJavascriptInterface("JSBridge") as WebViewGamificationBridge
        bridge.copyButtonClicked("MAIN5")
        // An empty argument is enough here for reloadWithToken to be evaluated, unlike the custom
        // page test, which passes expired.
        bridge.callbackHandler("")
        Views.await { lastScript(game.binding.webView).takeIf { it.contains("reloadWithToken") } }
        assertEquals("MAIN5", activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        val web = game.binding.webView
        // Same host as the game URL: loaded in the WebView. Another host: lastLoadedUrl stays put
        // and an activity with that URL starts.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://game.example/level2")
        assertEquals("https://game.example/level2", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://news.example/story")
        assertEquals("https://game.example/level2", shadowOf(web).lastLoadedUrl)
        assertEquals("https://news.example/story", shadowOf(activity).nextStartedActivity.dataString)
    }
}
