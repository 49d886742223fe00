/*
 * Hosts the app's single-activity UI and turns each outside entry point into a move in its
 * navigation graph: app links and deep links seen in onResume and onNewIntent, push-notification
 * extras, and CleverTap display units. Links go first to MainActivityViewModel through
 * checkingDeepLink or setNewIntent, and the view model answers through LiveData observers
 * registered in onCreate. Those observers call handleDeepLink or the handle* result methods, which
 * build argument bundles and navigate with the NavController of the first fragment inside the
 * NavHostFragment, found by getBaseFragment. Deep-link values live in the shared DeepLinkUtils
 * param, which several methods read and handleSubscriptionFromCode rewrites before it runs
 * handleDeepLink again. The activity also owns a bottom toast widget and a back-press path that
 * asks the view model before it closes the app.
 */
package com.zalnelin.bluebird.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.belnolin.my.carpool_web.MCWParams
import com.belnolin.my.rent.MRTFragment
import com.belnolin.my.ride.MPRRideHostFragment
import com.belnolin.my.sdk.MDK
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.clevertap.android.sdk.isNotNullAndBlank
import com.google.gson.Gson
import com.pritanor.android.Smartech
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.bridge.MRTBridgeHelper
import com.zalnelin.bluebird.bridge.RideBridgeHelper
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionDetailResponse
import com.zalnelin.bluebird.databinding.MainActivityBinding
import com.zalnelin.bluebird.ui.pages.editprofile.EditProfileFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentArgs
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedFragmentArgs
import com.zalnelin.bluebird.ui.pages.myreferralused.MyReferralUsedParam
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveFragmentArgs
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2FragmentArgs
import com.zalnelin.bluebird.ui.pages.promodetailv2.PromoDetailV2Param
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Param
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailFragmentArgs
import com.zalnelin.bluebird.ui.pages.subscriptiondetail.SubscriptionDetailParam
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletFragmentArgs
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragmentArgs
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketingcustom.PageTypeEnum
import com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearFragment
import com.zalnelin.bluebird.ui.pages.webviewpassportyear.WebViewPassportYearParam
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.appsflyer.AppsFlyerDeepLink
import com.zalnelin.bluebird.utils.constant.type.DeepLinkTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isBackToHome
import com.zalnelin.bluebird.utils.extension.isMainFragment
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.toDisplayUnit
import com.zalnelin.bluebird.utils.library.LibraryUtils
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.endYearPassportClickedEvent
import io.evdezo.hanselsdk.Evdezo
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), DisplayUnitListener {

    /**
     * Public so that fragments and the bridge helpers can reach the same view model;
     * MRTBridgeHelper receives it for each MRTFragment created below.
     */
    val viewModel: MainActivityViewModel by viewModel()
    /**
     * Injected by Koin. Only RideBridgeHelper gets this instance; the tracking methods further
     * down use the helper held by the base fragment instead.
     */
    private val trackingEventHelper by inject<TrackingEventHelper>()

    /**
     * Registered recursively in onCreate, so fragments nested at any depth inside the nav host
     * trigger these hooks. It is removed again in onDestroy so that the callback cannot outlive
     * this activity.
     */
    private val mrtFragmentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Runs as each fragment is created, before its view exists, so the bridges are wired up
        // before the fragment starts its own work.
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            when (f) {
                is MRTFragment -> MRTBridgeHelper.configureMRTFragment(f, viewModel)
                is MPRRideHostFragment -> RideBridgeHelper.bind(f, trackingEventHelper)
            }
        }

        // Observing pending orders needs a view lifecycle, so this waits until the fragment's view
        // has been created rather than doing it in onFragmentCreated.
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?,
        ) {
            if (f is MRTFragment) {
                MRTBridgeHelper.observePendingOrderResolution(f, viewModel)
            }
        }
    }

    /**
     * Assigned in onCreate before any other member reads it; every toast, post and fragment lookup
     * below depends on it.
     */
    lateinit var binding: MainActivityBinding
    /**
     * Reset to false when the activity opens after a logout; it is public so other screens can set
     * it.
     */
    var isModalWelcomeToCorporateDismiss = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Evdezo pairTestDevice
        Evdezo.pairTestDevice(intent.dataString)
        // Netcore deeplinking
        Smartech.getInstance(WeakReference(this@MainActivity)).isDeepLinkFromSmartech(intent)

        // Edge-to-edge has to be enabled before setContentView so that the window insets apply to
        // the inflated layout.
        enableEdgeToEdge()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = MainActivityBinding.inflate(layoutInflater)
        // The default dismiss action for the toast; each showToast call replaces this listener
        // with one that first runs its own onAction.
        binding.action.setOnClickListener { clickOk() }
        setContentView(binding.root)
        // The true flag makes the callback fire for child fragments as well, including those
        // inside NavHostFragment and nested hosts.
        supportFragmentManager.registerFragmentLifecycleCallbacks(mrtFragmentLifecycleCallback, true)

        // Fires once the view model has resolved a link into nextPageByDeepLink; handleDeepLink
        // then reads that value.
        viewModel.deepLinkTriggered.observeAction(this) { handleDeepLink() }
        viewModel.subscriptionFromCodeLiveData.observeNonNull(this) { handleSubscriptionFromCode(it) }
        viewModel.requestDataFromHostLiveData.observeNonNull(this) { handleRequestDataFromHost(it) }
        // Fires after the view model has loaded extra data for a link. DETAIL_PROMO_NAVBAR and
        // DETAIL_SUBSCRIPTION open their detail pages directly, and any other page is opened with
        // null args.
        viewModel.resultGeneralDataFromHostLiveData.observeAction(this) {
            val pageEnum = viewModel.nextPageByDeepLink ?: return@observeAction
            when (pageEnum) {
                // isOptionEnable = false makes the navigation pop up to and including
                // mainFragment, so the promo detail replaces the stack instead of stacking on it.
                PageEnum.DETAIL_PROMO_NAVBAR ->
                    handlingGoToAnotherPageFromDeepLink(
                        PageEnum.DETAIL_PROMO_NAVBAR,
                        PromoDetailV2FragmentArgs(
                            PromoDetailV2Param(
                                promoCode = DeepLinkUtils.getParam()?.promoCode ?: "",
                            ),
                        ).toBundle(),
                        isDialogMode = false,
                        isOptionEnable = false,
                    )
                // Reuses the subscription the view model already fetched, passing it as
                // responseAvailable together with its id.
                PageEnum.DETAIL_SUBSCRIPTION ->
                    handlingGoToAnotherPageFromDeepLink(
                        PageEnum.DETAIL_SUBSCRIPTION,
                        SubscriptionDetailFragmentArgs(
                            SubscriptionDetailParam(
                                subscriptionId = viewModel.subscriptionFromHost?.id,
                                responseAvailable = viewModel.subscriptionFromHost,
                                promoParam = PromoV2Param(),
                            ),
                        ).toBundle(),
                    )
                else -> handlingGoToAnotherPageFromDeepLink(pageEnum, null)
            }
        }
        // These three observers receive the file-resource and marketing results and open the
        // microsite page, the passport dialog or the custom web view.
        viewModel.getFileResourceLiveData.observeNonNull(this) { handleMicrositeUrl(it) }
        viewModel.passportEndYearLiveData.observeNonNull(this) { handlePassportEndYear(it) }
        viewModel.marketingMetaLiveData.observeNonNull(this) { handleMetaKey(it) }

        // A launcher tap that reaches an activity which is not the task root means the app is
        // already running underneath, so this copy is finished.
        if (!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                if (intent.action != null && intent.action == Intent.ACTION_MAIN) {
                    finish()
                }
            }
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The logout flag wins: when both extras are true, only the logout toast is shown.
        intent.getBooleanExtra("ARG_SUCCESS_LOGOUT", false).also {
            if (it) {
                isModalWelcomeToCorporateDismiss = false
                showToast(getString(R.string.modal_logout_confirmation_success_alert))
            } else if (intent.getBooleanExtra("ARG_SUCCESS_LANGUAGE", false)) {
                showToast(getString(R.string.change_language_toast_success))
            }
        }

        // A missing wzrk_id becomes "", which trackingPushNotificationClick treats as not coming
        // from a notification.
        val wzrkId = intent.extras?.getString("wzrk_id") ?: ""
        trackingPushNotificationClick(wzrkId, intent.extras)
        // CleverTap may not be initialised yet, so the listener is registered through a polling
        // retry instead of directly.
        ensureCleverTapListenerWithRetry()
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(mrtFragmentLifecycleCallback)
    }

    /**
     * Counts entries in the back stack of the child fragment manager of the content fragment. The
     * result is 0 when that fragment is absent, which doBackPressed reads as being at the root.
     */
    val backStackCount: Int
        get() = supportFragmentManager.findFragmentById(binding.contentFragment.id)
            ?.childFragmentManager
            ?.backStackEntryCount
            ?: 0

    /**
     * Only an empty back stack whose top fragment is the main fragment, with a nested screen for
     * which isBackToHome returns true, is sent back to home. Every other case falls through to
     * doBackPressed.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(binding.contentFragment.id)?.apply {
            childFragmentManager?.apply {
                if (backStackEntryCount == 0) {
                    if (childFragmentManager.fragments.last().isMainFragment()) {
                        // Goes three child-fragment levels down, taking the last fragment at each
                        // level, to reach the screen shown inside the main fragment's nested nav
                        // host.
                        val navControllerNested =
                            childFragmentManager.fragments.last().childFragmentManager.fragments.last()
                                .childFragmentManager.fragments.last()

                        if (navControllerNested.isBackToHome()) {
                            val navController =
                                childFragmentManager.fragments.last().childFragmentManager.fragments.last()
                                    .childFragmentManager.fragments.last().findNavController()

                            // Pops everything above homeFragment and keeps homeFragment itself,
                            // then navigates to it again so the home destination is shown afresh.
                            navController.popBackStack(
                                destinationId = R.id.homeFragment,
                                inclusive = false,
                            )
                            navController.navigate(R.id.homeFragment)
                        } else {
                            doBackPressed()
                        }
                    } else {
                        doBackPressed()
                    }
                } else {
                    doBackPressed()
                }
            } ?: run {
                doBackPressed()
            }
        } ?: run {
            doBackPressed()
        }
    }

    /**
     * Hides the toast at once, then either asks whether to leave the app (at the root) or does the
     * normal back navigation.
     */
    fun doBackPressed() {
        binding.toastWidget.alpha = 0f
        if (backStackCount == 0) {
            // With nothing left to pop, a back press needs confirmation: closeAppWithBounce
            // decides between showing a hint and closing.
            closeAppWithBounce()
        } else {
            super.onBackPressed()
        }
    }

    fun closeAppWithBounce() {
        // The view model decides whether this is the confirming press. If not, onFalse gets a
        // duration that becomes the hint toast's delay. If so, finishAffinity closes every
        // activity in the task.
        viewModel.checkDoubleBackFlag(
            onFalse = {
                showAppExitToast(it)
            },
            onTrue = {
                finishAffinity()
            },
        )
    }

    fun showAppExitToast(delay: Long) {
        // Uses the neutral background instead of the default success style, and the delay passed
        // in instead of the 5000 ms default.
        showToast(
            message = getString(R.string.exit_app_toast),
            background = R.drawable.bg_snackbar_neutral,
            delay = delay,
        )
    }

    override fun onResume() {
        super.onResume()

        // Only VIEW intents carry app links. getIntent is read here, and onNewIntent never calls
        // setIntent, so this keeps handling the intent that launched the activity.
        if (intent?.action == Intent.ACTION_VIEW) {
            val appLinkData = intent?.data
            if (appLinkData != null) {
                // As onNewIntent reads a link: AppsFlyer resolves the web links, the app's own
                // (mybb://) links are checked here.
                if (AppsFlyerDeepLink().isDeepLinkContaintUrl(appLinkData)) {
                    // Web links are handed to AppsFlyerLib, which resolves them without checking
                    // for a logged-in user; local links below are only handled when a user is
                    // present.
                    AppsFlyerLib.getInstance().performOnDeepLinking(intent, applicationContext)
                } else if (UserUtil.getUser() != null) {
                    // The link is stored in DeepLinkUtils first, because handleDeepLink and
                    // handleRequestDataFromHost later read its values back from there.
                    DeepLinkUtils.setParamDeepLink(appLinkData)
                    viewModel.checkingDeepLink(appLinkData, null)
                }
                // Clearing the intent stops a later resume from handling the same link again; it
                // happens for every VIEW intent that has data, whether or not it was handled.
                setIntent(null)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // When no user is logged in, a new intent is dropped entirely, including click tracking.
        if (UserUtil.getUser() != null) {
            val wzrkId = intent.extras?.getString("wzrk_id") ?: ""
            trackingPushNotificationClick(wzrkId, intent.extras)

            // Set to true when a notification could not be sent to a page directly; the intent is
            // then given to the nav graph's own deep-link matching below.
            var goToDeepLink = false

            if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
                // The view model gets the whole intent before the link is checked, the same as in
                // the else-branch fallback further down.
                viewModel.setNewIntent(intent)
                val uri = intent.dataString
                if (!uri.isNullOrBlank() && AppsFlyerDeepLink().isDeepLinkContaintUrl(intent.data)) {
                    AppsFlyerLib.getInstance().performOnDeepLinking(intent, applicationContext)
                } else {
                    intent.data?.run {
                        DeepLinkUtils.setParamDeepLink(this)
                        viewModel.checkingDeepLink(this, null)
                    }
                }
            } else {
                // Three ways to read the extras, in order of priority: a non-blank TYPE_EXTRA,
                // then a loyalty flag, then the notification_type switch.
                val type = intent.getStringExtra("TYPE_EXTRA")
                val notifyType = intent.extras?.getString("notification_type") ?: ""
                val directTo = intent.extras?.getString("direct_to") ?: ""

                if (!type.isNullOrBlank()) {
                    viewModel.checkingDeepLink(null, type)
                } else if (intent.extras?.getString(NotificationTypeEnum.LOYALTY_NOTIFICATION.type).toBoolean().orFalse()) {
                    // Loyalty notifications are not routed here; their path, url and event name
                    // are posted on EventBus for whichever screen subscribes.
                    EventBus.getDefault().post(
                        EventBusData(
                            EventBusData.Loyalty(
                                intent.getStringExtra("path") ?: "",
                                intent.getStringExtra("url") ?: "",
                                intent.getStringExtra("loyalty_event_name"),
                            ),
                        ),
                    )
                } else {
                    when (notifyType) {
                        NotificationTypeEnum.SUBSCRIPTION.type -> {
                            // Each handler returns true when it navigated on its own, so the
                            // result is inverted: false means the nav graph should try the intent.
                            goToDeepLink = !handleSubscriptionNotification(intent)
                        }
                        NotificationTypeEnum.CITI_TRANS.type -> {
                            goToDeepLink = !handleCitiTransNotification(intent)
                        }
                        NotificationTypeEnum.CARPOOL.type -> {
                            goToDeepLink = !handleCarpoolNotification(intent)
                        }
                        NotificationTypeEnum.REFERRAL.type -> {
                            // A non-empty direct_to opens the used-referral page; without it the
                            // notification is only tracked.
                            if (directTo.isNotEmpty()) {
                                trackingReferralUsedByAnotherUserNotif()
                                handlingGoToAnotherPageFromNotification(
                                    id = R.id.myReferralUsedFragment,
                                    args = MyReferralUsedFragmentArgs(
                                        MyReferralUsedParam(),
                                    ).toBundle(),
                                )
                            } else {
                                trackingUsingReferralNotif()
                            }
                        }
                        else -> {
                            // Unknown notification types are stored on the view model and always
                            // sent on to nav graph deep-link matching.
                            viewModel.setNewIntent(intent)
                            goToDeepLink = true
                        }
                    }
                }
            }

            if (goToDeepLink) {
                // Posted so the nav host is laid out before handleDeepLink runs. Failures from the
                // NavController are caught so that a link the graph does not match cannot crash
                // the activity.
                binding.contentFragment.post {
                    try {
                        // The flags are added to the intent passed to
                        // NavController.handleDeepLink, which reads them when it rebuilds the
                        // stack for the link.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        binding.contentFragment.findNavController().handleDeepLink(intent)
                    } catch (e: Exception) {
                        // Navigation failures are ignored
                    }
                }
            }
        }
    }

    /**
     * Shows the toast bar at full opacity and schedules it to hide. background and delay default
     * to the success style and 5000 ms.
     */
    fun showToast(
        message: String,
        @DrawableRes background: Int = R.drawable.bg_snackbar_success,
        delay: Long = 5000,
        onAction: (() -> Unit)? = null,
    ) {
        binding.toastWidget.visibility = View.VISIBLE
        binding.toastWidget.background =
            ContextCompat.getDrawable(applicationContext, background)
        binding.toastWidget.animate().alpha(1f)
        binding.message.text = message
        // Replaces whatever listener was set before, so only the latest toast's onAction runs;
        // clickOk then hides the bar.
        binding.action.setOnClickListener {
            onAction?.invoke()
            clickOk()
        }
        hideToast(delay)
    }

    /**
     * Holds the pending hide timer so that a new toast can cancel the previous one's timer.
     */
    private var hideToastJob: Job? = null

    /**
     * Cancels the previous timer so an older toast cannot hide a newer one. For example, a 5000 ms
     * toast at t=0 and another at t=3000 ms fades at 8000 ms and is gone at 9000 ms. The job runs
     * in lifecycleScope, so it stops when the activity is destroyed.
     */
    fun hideToast(delay: Long) {
        hideToastJob?.cancel()
        hideToastJob = lifecycleScope.launch {
            delay(delay)
            // Fades first, then waits 1000 ms for the animation before removing the bar from
            // layout.
            binding.toastWidget.animate().alpha(0f)
            delay(1000)
            binding.toastWidget.visibility = View.GONE
        }
    }

    /**
     * Hides at once, without the fade delay; a pending hide timer may still run afterwards and
     * sets the same state again.
     */
    fun clickOk() {
        binding.toastWidget.animate().alpha(0f)
        binding.toastWidget.visibility = View.GONE
    }

    /**
     * Results are forwarded only to an EditProfileFragment sitting directly in a NavHostFragment's
     * child manager, and not to any other fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it is NavHostFragment) {
                it.childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is EditProfileFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the app's chosen language so resources load in that locale;
        // a null context is passed on as null.
        super.attachBaseContext(newBase?.let { LocaleHelper.onAttach(it) })
    }

    /**
     * Null units give an empty list, and then nothing is forwarded. Otherwise the raw JSON of each
     * unit goes to MDK as one JSON array string, and the converted list is posted on EventBus.
     */
    override fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?) {
        val list = units?.filterNotNull()?.let { displayUnits ->
            ArrayList(displayUnits).toDisplayUnit()
        } ?: listOf()
        if (list.isNotEmpty()) {
            // Units without a jsonObject are dropped from the JSON array but still count in the
            // converted list above.
            val json = units?.filterNotNull()?.mapNotNull { it.jsonObject } ?: emptyList()
            MDK.handleCleverTapDisplayUnits(JSONArray(json).toString())
            EventBus.getDefault().post(EventBusData(EventBusData.CTNativeDisplay(list)))
        }
    }

    /**
     * Polls for the CleverTap instance up to 6 times, 500 ms apart: checks at 0, 500, … 2500 ms.
     * If it is still null after that, the listener is never set.
     */
    fun ensureCleverTapListenerWithRetry() {
        lifecycleScope.launch {
            repeat(6) {
                val api = LibraryUtils.cleverTapAPI
                if (api != null) {
                    api.setDisplayUnitListener(this@MainActivity)
                    // Leaves the whole coroutine as soon as the listener is set, so it is
                    // registered at most once per call.
                    return@launch
                }
                delay(500)
            }
        }
    }

    /**
     * Returns the first child of the first NavHostFragment that has any children, cast to
     * BaseFragment; without such a host it returns null, and callers then skip their work.
     */
    fun getBaseFragment(): BaseFragment? {
        supportFragmentManager.fragments.forEach {
            if (it is NavHostFragment) {
                if (it.childFragmentManager.fragments.isNotEmpty()) {
                    return it.childFragmentManager.fragments.firstOrNull() as BaseFragment?
                }
            }
        }
        return null
    }

    fun trackingReferralUsedByAnotherUserNotif() {
        // Uses the base fragment's tracking helper; if no base fragment is found, nothing is
        // tracked. Category, action and label all share one value.
        getBaseFragment()?.trackingEventHelper?.let {
            it.referralUserByAnotherPushNotif(
                TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_REFERRAL_USED_BY_ANOTHER.value,
                        action = TrackerEventType.GA_REFERRAL_USED_BY_ANOTHER.value,
                        label = TrackerEventType.GA_REFERRAL_USED_BY_ANOTHER.value,
                    ),
                ),
            )
        }
    }

    fun trackingUsingReferralNotif() {
        // Same pattern as above for the using-referral event, with GA_USING_REFERRAL used as
        // category, action and label.
        getBaseFragment()?.trackingEventHelper?.let {
            it.usingReferralPushNotif(
                TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_USING_REFERRAL.value,
                        action = TrackerEventType.GA_USING_REFERRAL.value,
                        label = TrackerEventType.GA_USING_REFERRAL.value,
                    ),
                ),
            )
        }
    }

    /**
     * A click is reported only for notifications carrying a non-empty wzrk_id and only on Android
     * 12 (API 31) and above.
     */
    fun trackingPushNotificationClick(wzrkId: String, extras: Bundle?) {
        if (wzrkId.isNotEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                LibraryUtils.cleverTapAPI?.pushNotificationClickedEvent(extras)
            }
        }
    }

    /**
     * Navigates at once, without posting and without NavOptions, so the page is pushed on top of
     * the current stack.
     */
    fun handlingGoToAnotherPageFromNotification(
        id: Int,
        args: Bundle,
    ) {
        getBaseFragment()?.apply {
            val navController =
                findNavController()

            navController?.navigate(
                resId = id,
                args = args,
            )
        }
    }

    /**
     * When isDialogMode is true the method does nothing. Otherwise the five tab pages map to MAIN
     * with a tab-selecting MainParam. For example, SUBSCRIPTION navigates to MAIN.target with
     * navigation PROMO_V2 and the subscription tab position, while DETAIL_PROMO_NAVBAR keeps its
     * own target and args.
     */
    fun handlingGoToAnotherPageFromDeepLink(
        pageEnum: PageEnum,
        args: Bundle?,
        isDialogMode: Boolean = false,
        isOptionEnable: Boolean = false,
    ) {
        var bundle: Bundle? = args

        if (!isDialogMode) {
            // page decides the destination resource; the five tab pages share the main screen and
            // differ only in the bundle built next.
            val page = when (pageEnum) {
                PageEnum.MAIN -> PageEnum.MAIN
                PageEnum.PROMO -> PageEnum.MAIN
                PageEnum.ORDER -> PageEnum.MAIN
                PageEnum.ACCOUNT -> PageEnum.MAIN
                PageEnum.SUBSCRIPTION -> PageEnum.MAIN
                PageEnum.ORDER_ACTIVE_HISTORY -> PageEnum.MAIN
                else -> pageEnum
            }
            when (pageEnum) {
                // For MAIN the caller's args are kept when given. For the other five tab pages the
                // caller's args are ignored and replaced.
                PageEnum.MAIN -> bundle =
                    args ?: MainFragmentArgs(
                        MainParam()
                    ).toBundle()
                PageEnum.PROMO -> bundle =
                    MainFragmentArgs(
                        MainParam(navigation = NavigationEnum.PROMO_V2)
                    ).toBundle()
                PageEnum.ORDER -> bundle =
                    MainFragmentArgs(
                        MainParam(navigation = NavigationEnum.ORDER)
                    ).toBundle()
                PageEnum.ACCOUNT -> bundle =
                    MainFragmentArgs(
                        MainParam(navigation = NavigationEnum.ACCOUNT)
                    ).toBundle()
                PageEnum.SUBSCRIPTION -> bundle =
                    MainFragmentArgs(
                        MainParam(navigation = NavigationEnum.PROMO_V2, tabActive = PromoTabEnum.SUBSCRIPTION.position)
                    ).toBundle()
                // tabActive = 1 selects the second tab of the order screen, as the citi-trans
                // notification path does too.
                PageEnum.ORDER_ACTIVE_HISTORY -> bundle =
                    MainFragmentArgs(
                        MainParam(navigation = NavigationEnum.ORDER, tabActive = 1)
                    ).toBundle()
                else -> {}
            }
            // Copied to a val so the posted lambda captures a fixed value instead of the var.
            val bundleArgs = bundle
            // Posted so navigation waits for the current frame. Posts run in order, so
            // handleDeepLink's two calls navigate base page first and detail second.
            binding.root.post {
                // Without options the stack is popped up to and including mainFragment, so the
                // page replaces the main screen. With isOptionEnable the page is pushed on top.
                val navOptions = if (!isOptionEnable) {
                    NavOptions.Builder()
                        .setPopUpTo(R.id.mainFragment, true)
                        .build()
                } else {
                    null
                }

                getBaseFragment()?.apply {
                    val navController =
                        findNavController()

                    navController?.navigate(
                        resId = page.target,
                        args = bundleArgs,
                        navOptions = navOptions,
                    )
                }
            }
        }
    }

    /**
     * Navigates in two steps: first to the tab that owns the target (subscription tab, promo tab,
     * account or main), then to the target page itself with options on, so the target sits above
     * its tab. For example, EDIT_PROFILE opens MAIN with navigation ACCOUNT, then
     * EDIT_PROFILE.target with null args.
     */
    fun handleDeepLink() {
        val nextPageByDeepLink = viewModel.nextPageByDeepLink
        if (nextPageByDeepLink != null) {
            when (nextPageByDeepLink) {
                PageEnum.DETAIL_SUBSCRIPTION -> {
                    handlingGoToAnotherPageFromDeepLink(
                        pageEnum = PageEnum.MAIN,
                        args = MainFragmentArgs(
                            MainParam(
                                navigation = NavigationEnum.PROMO_V2,
                                tabActive = PromoTabEnum.SUBSCRIPTION.position,
                            ),
                        ).toBundle(),
                    )
                }
                PageEnum.DETAIL_PROMO_NAVBAR, PageEnum.PROMO_FOR_YOU -> {
                    handlingGoToAnotherPageFromDeepLink(
                        pageEnum = PageEnum.PROMO,
                        args = null,
                    )
                }
                PageEnum.EDIT_PROFILE -> {
                    handlingGoToAnotherPageFromDeepLink(
                        pageEnum = PageEnum.ACCOUNT,
                        args = null,
                    )
                }
                else -> {
                    handlingGoToAnotherPageFromDeepLink(
                        pageEnum = PageEnum.MAIN,
                        args = MainFragmentArgs(
                            MainParam(),
                        ).toBundle(),
                    )
                }
            }

            // These argument bundles are built for the second step only; pages not listed get null
            // args.
            var bundle: Bundle? = null
            // Reads the values that setParamDeepLink stored, or that handleSubscriptionFromCode
            // rewrote.
            val param = DeepLinkUtils.getParam()

            when (nextPageByDeepLink) {
                // After handleSubscriptionFromCode, subscriptionCode is null, so subscriptionId
                // becomes "" and the page is found by subscriptionOrderId.
                PageEnum.DETAIL_SUBSCRIPTION -> {
                    bundle = SubscriptionDetailFragmentArgs(
                        SubscriptionDetailParam(
                            subscriptionId = param?.subscriptionCode ?: "",
                            subscriptionOrderId = param?.subscriptionOrderId,
                            responseAvailable = null,
                            promoParam = when {
                                // When the link follows a purchase, promoParam is null; otherwise
                                // a default PromoV2Param is passed.
                                !viewModel.isDeepLinkSubscriptionAfterPurchase -> {
                                    PromoV2Param()
                                }
                                else -> {
                                    null
                                }
                            },
                        ),
                    ).toBundle()
                }
                // bookingType is split on ", ", so "X, Y" becomes ["X", "Y"]; a null value becomes
                // an empty list.
                PageEnum.DETAIL_PROMO_NAVBAR -> {
                    bundle = PromoDetailV2FragmentArgs(
                        PromoDetailV2Param(
                            param?.promoCode ?: "",
                            false,
                            promoExplorationDetailRequest = PromoExplorationDetailRequest(
                                (param?.bookingType?.split(", ") ?: emptyList()).toMutableList(),
                            ),
                        ),
                    ).toBundle()
                }
                PageEnum.MY_SUBSCRIPTION -> {
                    bundle = MySubscriptionActiveFragmentArgs(MySubscriptionActiveParam()).toBundle()
                }
                PageEnum.OPEN_WEB_VIEW -> {
                    // The language falls back to "en" here; Indonesian picks titleId and urlId,
                    // anything else picks the En values, and missing values become "".
                    val isIdnLang = LocaleHelper.isIndonesian(
                        LocaleHelper.retrieveAppLanguage(
                            applicationContext,
                            "en",
                        ),
                    )
                    bundle = WebViewInfoOutletFragmentArgs(
                        WebViewInfoOutletParam(
                            title = if (isIdnLang) param?.titleId ?: "" else param?.titleEn ?: "",
                            dismissButtonRes = R.drawable.ic_action_back,
                            url = if (isIdnLang) param?.urlId ?: "" else param?.urlEn ?: "",
                        ),
                    ).toBundle()
                }
                else -> {}
            }

            // For these service landing pages the view model's pre-order is cleared before
            // navigating.
            if (nextPageByDeepLink == PageEnum.EASY_RIDE ||
                nextPageByDeepLink == PageEnum.RIDE_HOME ||
                nextPageByDeepLink == PageEnum.RENT_HOME ||
                nextPageByDeepLink == PageEnum.DELIVERY_HOME ||
                nextPageByDeepLink == PageEnum.SCHOOLBUSTRACKER ||
                nextPageByDeepLink == PageEnum.SHUTTLE
            ) {
                viewModel.clearPreOrder()
            }

            // Handle Marketing Custom Web View Deeplink
            if (nextPageByDeepLink == PageEnum.OPEN_CUSTOM_WEB_VIEW) {
                // heightPercentage stays nullable; callMarketingCustomWebView only checks whether
                // it is null to choose the bottom-sheet style.
                val height = param?.heightPercentage
                val pageType = param?.pageType ?: PageTypeEnum.UNKNOWN
                val urlId = param?.urlId ?: ""
                val urlEn = param?.urlEn ?: ""
                val titleId = param?.titleId ?: ""
                val titleEn = param?.titleEn ?: ""
                callMarketingCustomWebView(
                    urlId = urlId,
                    urlEn = urlEn,
                    pageType = pageType,
                    recapData = "",
                    titleId = titleId,
                    titleEn = titleEn,
                    heightPercentage = height,
                    onDismissCallback = {
                        EventBus.getDefault().post(EventBusData(EventBusData.MarketingCustomWebViewCallback(true)))
                    },
                )
                // The custom web view is a dialog over the base page opened above, so the second
                // navigation step is skipped.
                return
            }

            handlingGoToAnotherPageFromDeepLink(
                pageEnum = nextPageByDeepLink,
                args = bundle,
                isOptionEnable = true,
            )
        } else {
            // Without a resolved page the user lands on the main screen, pushed without popping.
            handlingGoToAnotherPageFromDeepLink(
                pageEnum = PageEnum.MAIN,
                args = MainFragmentArgs(
                    MainParam(),
                ).toBundle(),
                isOptionEnable = true,
            )
        }
    }

    /**
     * Stores the resolved order id in the shared param and clears the code, so the next
     * handleDeepLink builds the detail bundle from the id.
     */
    fun handleSubscriptionFromCode(response: MySubscriptionDetailResponse.Data) {
        DeepLinkUtils.getParam()?.subscriptionOrderId = response.id
        DeepLinkUtils.getParam()?.subscriptionCode = null
        handleDeepLink()
    }

    /**
     * Starts the view-model request each link host needs before it can navigate; hosts not listed
     * do nothing here.
     */
    fun handleRequestDataFromHost(host: String?) {
        val param = DeepLinkUtils.getParam()

        when (host) {
            DeepLinkTypeEnum.LOYALTY.type, DeepLinkTypeEnum.LOYALTY_PAGE.type, DeepLinkTypeEnum.LOYALTY_WEB.type -> {
                viewModel.getUrlMicrosite(FileResourceIdentifierEnum.LOYALTY_MICROSITE)
            }
            DeepLinkTypeEnum.PURCHASE_SUBSCRIPTION.type -> {
                viewModel.getSubscriptionDetail(param?.subscriptionCode ?: "")
            }
            DeepLinkTypeEnum.SUBSCRIPTION_DETAIL.type -> {
                viewModel.getSubscriptionFromCode(param?.subscriptionCode ?: "")
            }
            DeepLinkTypeEnum.DETAIL_PROMO_NAVBAR.type -> {
                val code = param?.promoCode ?: ""
                // The language falls back to "in" here, unlike the "en" used for OPEN_WEB_VIEW.
                val lang = LocaleHelper.retrieveAppLanguage(applicationContext, "in")
                viewModel.getPromoDetail(
                    code,
                    lang,
                    PromoExplorationDetailRequest((param?.bookingType?.split(", ") ?: emptyList()).toMutableList()),
                )
            }
            DeepLinkTypeEnum.END_YEAR_PASSPORT.type -> {
                // false records the entry point as the email deep link, not the home banner.
                fetchEndYearPassport(false)
            }
            DeepLinkTypeEnum.OPEN_CUSTOM_WEBVIEW.type -> {
                // Without getInitialData in the link, the end-year passport identifier is used as
                // the metadata key.
                val initialData = param?.getInitialData ?: FileResourceMarketingIdentifierEnum.END_YEAR_PASSPORT.value
                fetchMarketingMeta(initialData)
            }
            else -> Unit
        }
    }

    /**
     * Builds the loyalty microsite URL. An app language of "in" is sent as "id", so "in" gives
     * "<url>?language=id&firsttimeuser=<state>". A null url leaves only the query part.
     */
    fun handleMicrositeUrl(fileResourceResponse: FileResourceResponse) {
        val lang = LocaleHelper.retrieveAppLanguage(applicationContext, "in")
        val language = if (lang == "in") "id" else lang

        handlingGoToAnotherPageFromDeepLink(
            pageEnum = PageEnum.MICROSITE,
            args = WebViewLoyaltyFragmentArgs(
                WebViewLoyaltyParam(
                    parentUrl = (fileResourceResponse.url ?: "") + "?language=" + language +
                        "&firsttimeuser=" + StateUtil.getEZPointHomeState(),
                    pathUrlAdditonal = null,
                    eventName = null,
                ),
            ).toBundle(),
            isDialogMode = false,
            isOptionEnable = true,
        )
    }

    /**
     * Returns true only after navigating. DETAIL_SUBSCRIPTION needs a non-empty id extra,
     * MY_SUBSCRIPTION needs none, and any key that fails to map becomes UNKNOWN through
     * runCatching.
     */
    fun handleSubscriptionNotification(intent: Intent): Boolean {
        val directTo = intent.extras?.getString("direct_to") ?: ""

        val pageEnum =
            runCatching {
                PageEnum.getPageByNotificationKey(directTo)
            }.getOrDefault(PageEnum.UNKNOWN)

        val id = intent.extras?.getString("id")

        val args = when {
            pageEnum == PageEnum.DETAIL_SUBSCRIPTION && (id ?: "").isNotEmpty() ->
                SubscriptionDetailFragmentArgs(
                    SubscriptionDetailParam(
                        subscriptionOrderId = (intent.extras?.getString("id") ?: "").toLong(),
                        subscriptionId = null,
                        responseAvailable = null,
                    ),
                ).toBundle()

            pageEnum == PageEnum.MY_SUBSCRIPTION -> MySubscriptionActiveFragmentArgs(
                MySubscriptionActiveParam(),
            ).toBundle()

            else -> null
        }

        // All three checks must pass, so an unmapped key, a blank direct_to or missing args return
        // false and send the intent on to nav graph matching.
        return if (directTo.isNotEmpty() &&
            pageEnum.route != PageEnum.UNKNOWN.route &&
            args != null
        ) {
            handlingGoToAnotherPageFromNotification(pageEnum.target, args)
            true
        } else {
            false
        }
    }

    /**
     * Only ORDER_ACTIVE_HISTORY builds args, opening MAIN on order tab 1. For every other page
     * args stays null, so the method returns false.
     */
    fun handleCitiTransNotification(intent: Intent): Boolean {
        val directTo = intent.extras?.getString("direct_to") ?: ""

        val pageEnum =
            runCatching {
                PageEnum.getPageByNotificationKey(directTo)
            }.getOrDefault(PageEnum.UNKNOWN)

        var page: PageEnum
        var args: Bundle? = null

        if (pageEnum == PageEnum.ORDER_ACTIVE_HISTORY) {
            page = PageEnum.MAIN
            args = MainFragmentArgs(
                MainParam(
                    navigation = NavigationEnum.ORDER,
                    tabActive = 1,
                ),
            ).toBundle()
        } else {
            page = pageEnum
        }

        return if (directTo.isNotEmpty() &&
            page.route != PageEnum.UNKNOWN.route &&
            args != null
        ) {
            handlingGoToAnotherPageFromNotification(page.target, args)
            true
        } else {
            false
        }
    }

    /**
     * A FEATURE_CARPOOL key sends the id extra (or "" when missing) as MCWParams serialized by
     * Gson under the "params" key. Every other key returns false.
     */
    fun handleCarpoolNotification(intent: Intent): Boolean {
        val directTo = intent.extras?.getString("direct_to") ?: ""

        val pageEnum =
            runCatching {
                PageEnum.getPageByNotificationKey(directTo)
            }.getOrDefault(PageEnum.UNKNOWN)

        val id = intent.extras?.getString("id") ?: ""

        val args = if (pageEnum == PageEnum.FEATURE_CARPOOL) {
            val params = MCWParams(
                payload = id,
            )
            val gson = Gson().toJson(params)
            Bundle().apply {
                putString("params", gson)
            }
        } else {
            null
        }

        return if (directTo.isNotEmpty() &&
            pageEnum.route != PageEnum.UNKNOWN.route &&
            args != null
        ) {
            handlingGoToAnotherPageFromNotification(pageEnum.target, args)
            true
        } else {
            false
        }
    }

    /**
     * Shows the passport dialog only when both meta and content are non-blank. meta is used as the
     * page URL and content as its data.
     */
    fun handlePassportEndYear(response: FileResourceMarketingResponse) {
        if (response.meta.isNotNullAndBlank() && response.content.isNotNullAndBlank()) {
            callPassportDialog(
                url = response.meta,
                param = response.content,
                onTriggerEventClick = {
                    viewModel.passportTriggerEntryPoint?.let {
                        trackPassportEndYearClicked(it)
                    }
                },
                onDismissCallback = {
                    viewModel.passportTriggerEntryPoint = null
                },
            )
        }
    }

    /**
     * When the link carried getInitialData, the fetched meta serves as the URL for both languages;
     * otherwise the link's own urlId and urlEn are used. content becomes recapData.
     */
    fun handleMetaKey(response: FileResourceMarketingResponse) {
        if (response.meta.isNotNullAndBlank() && response.content.isNotNullAndBlank()) {
            val param = DeepLinkUtils.getParam()
            val urlId = if (param?.getInitialData.isNotNullAndBlank()) response.meta else param?.urlId
            val urlEn = if (param?.getInitialData.isNotNullAndBlank()) response.meta else param?.urlEn
            callMarketingCustomWebView(
                urlId = urlId ?: "",
                urlEn = urlEn ?: "",
                pageType = param?.pageType ?: PageTypeEnum.UNKNOWN,
                recapData = response.content,
                titleId = param?.titleId ?: "",
                titleEn = param?.titleEn ?: "",
                heightPercentage = param?.heightPercentage,
                onDismissCallback = {
                    EventBus.getDefault().post(EventBusData(EventBusData.MarketingCustomWebViewCallback(true)))
                },
            )
        }
    }

    /**
     * Stamps the event with the current time in "yyyy:MM:dd HH:mm:ss" and reads the year back from
     * that same string in the same format. Each value is read through a new getBaseFragment
     * lookup.
     */
    fun trackPassportEndYearClicked(entryPoint: String) {
        val date = getBaseFragment()?.trackingEventHelper?.getDate("yyyy:MM:dd HH:mm:ss")

        getBaseFragment()?.trackingEventHelper?.endYearPassportClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = date ?: "",
                year = getBaseFragment()?.trackingEventHelper?.getYear(date ?: "", "yyyy:MM:dd HH:mm:ss").toString(),
                entryPoint = entryPoint,
            ),
        )
    }

    /**
     * The click callback runs before the dialog is shown, and runs even when no base fragment
     * exists to show it.
     */
    fun callPassportDialog(url: String, param: String, onTriggerEventClick: () -> Unit, onDismissCallback: () -> Unit) {
        onTriggerEventClick.invoke()
        getBaseFragment()?.run {
            this.showDialogWidget(
                fragment = WebViewPassportYearFragment.newInstance(
                    param = WebViewPassportYearParam(
                        url = url,
                        param = param,
                    ).apply {
                        // The dismiss hook is attached to the param object, so the dialog calls it
                        // whenever it closes.
                        onDismiss = {
                            onDismissCallback.invoke()
                        }
                    },
                ),
                styleRes = R.style.FullScreenDialogBackgroundSemiTransparent,
            )
        }
    }

    /**
     * Records where the request came from, for trackPassportEndYearClicked, before asking the view
     * model for the passport resource.
     */
    fun fetchEndYearPassport(isHomeBanner: Boolean) {
        if (isHomeBanner) {
            viewModel.passportTriggerEntryPoint = "top banner"
        } else {
            viewModel.passportTriggerEntryPoint = "deeplink via email"
        }
        viewModel.getPassportEndYear(FileResourceMarketingIdentifierEnum.END_YEAR_PASSPORT)
    }

    /**
     * Shows the marketing web view as a dialog on the base fragment. Indonesian picks urlId, and
     * any other language picks urlEn. A non-null heightPercentage selects the bottom-sheet style,
     * and null uses the default.
     */
    fun callMarketingCustomWebView(
        urlId: String,
        urlEn: String,
        pageType: PageTypeEnum,
        recapData: String,
        titleId: String,
        titleEn: String,
        heightPercentage: Int?,
        onDismissCallback: () -> Unit,
    ) {
        // Posted and then launched so the dialog opens after pending navigation, such as
        // handleDeepLink's base page, has run.
        binding.root.post {
            lifecycleScope.launch {
                getBaseFragment()?.apply {
                    val lang = LocaleHelper.retrieveAppLanguage(applicationContext, "in")
                    val idnLang = LocaleHelper.isIndonesian(lang)
                    withContext(Dispatchers.Main) {
                        showDialogWidget(
                            fragment = WebViewPassportYearFragment.newInstance(
                                param = WebViewPassportYearParam(
                                    url = if (idnLang) {
                                        urlId
                                    } else {
                                        urlEn
                                    },
                                    param = recapData,
                                ).apply {
                                    onDismiss = {
                                        onDismissCallback.invoke()
                                    }
                                },
                            ),
                            styleRes = if (heightPercentage != null) R.style.BaseBottomSheetDialog else null,
                            pageTypeEnum = pageType,
                        )
                    }
                }
            }
        }
    }

    fun fetchMarketingMeta(metaKey: String) {
        viewModel.getMarketingMeta(metaKey)
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with the notification under
         * "ARG_PUSH_NOTIFICATION"; putExtra requires the notification type to be Parcelable or
         * Serializable.
         */
        fun getCallingIntent(context: Context, notification: EventBusData.PushNotification): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("ARG_PUSH_NOTIFICATION", notification)

            return intent
        }
    }
}
