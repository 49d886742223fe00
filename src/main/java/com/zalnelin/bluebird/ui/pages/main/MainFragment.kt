/*
 * Hosts the main screen: a bottom navigation bar whose menu is rebuilt from NavigationEnum, wired
 * to a nested NavHostFragment, with a tap listener that records tracking events and navigates
 * between the Home, Promo, Order and Account tabs. At entry it applies a one-time tab redirect
 * from the args, then opens an order from a pending order id in the args or, failing that, from a
 * push notification on the activity intent; both paths end in
 * viewModel.actionNotificationToOrderDetail. Orders emitted by orderDetailFromNotification are
 * routed to full-screen pages on the outer NavController. An outstanding-payment check shows or
 * hides a banner and mirrors its visibility into the activity-scoped view model. Permission
 * requests run on initPage and onResume, location updates feed a one-time trip session lookup, and
 * coach marks reach HomeFragment by walking the fragment tree.
 */
package com.zalnelin.bluebird.ui.pages.main

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.belnolin.my.carpool_web.MCWParams
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.databinding.MainFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription.ModalCoachMarkSubscriptionParam
import com.zalnelin.bluebird.ui.pages.order.OrderFragmentArgs
import com.zalnelin.bluebird.ui.pages.order.OrderParam
import com.zalnelin.bluebird.ui.pages.order.OrderViewModel
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2FragmentArgs
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Param
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.NotificationTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.handleGlobalSettings
import com.zalnelin.bluebird.utils.extension.isLocationServiceEnable
import com.zalnelin.bluebird.utils.extension.isPermissionGranted
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runPermissionRequest
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.toCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.utils.extension.toNotification
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickPayOutstanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.viewOutstandingStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The three page permissions go to BaseFragment; requestPermission calls runPermissionRequest
 * without a permissions array, while checkNotificationPermission passes its own array holding only
 * POST_NOTIFICATIONS.
 */
class MainFragment :
    BaseFragment(pagePermission = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)) {

    /**
     * Assigned in initPage; setUpBadgeAccount and both coach mark methods read it, and any read
     * before the assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var navView: BottomNavigationView
    /**
     * Controller of the nested host, used for tab switches; full-screen pages such as order detail
     * or payment instead go through findNavController(), the controller that holds MainFragment
     * itself.
     */
    private lateinit var navController: NavController
    lateinit var binding: MainFragmentBinding
    /**
     * Fragment-scoped through Koin, while activityViewModel is shared with the hosting activity so
     * the banner visibility set here can be read outside this fragment.
     */
    val viewModel: MainViewModel by viewModel()
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * args.param is also written to: pendingOrderId, pendingProductType and tabActive are cleared
     * after use so the same values are not applied a second time.
     */
    val args: MainFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false)
        // Binds the layout's LiveData expressions to the fragment's own lifecycle rather than the
        // view lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * The badge and global settings observers use the fragment as owner; the location and
     * notification observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun initObserver() {
        super.initObserver()
        binding.run {

            this@MainFragment.viewModel.run {
                shouldShowAccountBadge.observe(this@MainFragment) { setUpBadgeAccount(it) }

                globalSettings.observe(this@MainFragment) {
                    handleGlobalSettings(it)
                }
                // handleMyLocation removes this observer on the first non-null fix, so the trip
                // session lookup runs only once per view.
                myLocationLiveData.observeNonNull(viewLifecycleOwner) {
                    handleMyLocation(it)
                }
                // Each Order emitted here is turned into a navigation by
                // navigateFromOrderNotification.
                orderDetailFromNotification.observeNonNull(viewLifecycleOwner) {
                    navigateFromOrderNotification(it)
                }
                // Inside viewModel.run, this is the MainViewModel, so the layout's viewModel
                // variable gets the same instance the observers above use.
                this@MainFragment.binding.setViewModel(this)
            }
        }
    }

    override fun initPage() {
        super.initPage()

        navView = binding.navView
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nestedNavHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        val menu = navView.menu
        menu.clear()
        // The menu is cleared before it is refilled from NavigationEnum, so its item ids are the
        // NavigationEnum ids that the when branches below match on.
        menu.add(NavigationEnum.values())

        navView.setupWithNavController(navController)
        // Setting this listener after setupWithNavController replaces the listener that call
        // installed, so a tap navigates only through these branches, while the destination
        // listener from setupWithNavController stays in place.
        navView.setOnItemSelectedListener {
            when (it.itemId) {
                NavigationEnum.HOME.id -> {
                    navController.navigate(R.id.homeFragment)

                    // Check outstanding payment for Home tab
                    checkOutstanding()
                }

                NavigationEnum.PROMO_V2.id -> {
                    // Promo taps send two events: a Google Analytics event carrying a custom
                    // dimension, then a Smartech event carrying only the user id.
                    val eventType = TrackerEventType.GA_CLICK_PROMO_NAVBAR
                    val googleAnalyticsEvent = GoogleAnalyticsEvent(eventType.value, eventType.value, eventType.value)
                    // The page and landmark names come from the outer controller's destination,
                    // not from the nested tab, and fall back to "" when there is no destination.
                    val screenName = findNavController().currentDestination?.displayName ?: ""
                    val screenClass =
                        findNavController().currentBackStackEntry?.destination?.displayName ?: ""
                    val customDimension = TrackingEventHelper.CustomDimensionGAParam(
                        eventName = eventType.value,
                        squad = "Marketing",
                        applicationId = "mybb",
                        page = screenName,
                        landMark = screenClass
                    )
                    trackingEventHelper.launchPromoScreen(
                        TrackerTypeEnum.GOOGLEANALYTICS.value,
                        TrackingEventHelper.Params(
                            event = eventType.value,
                            googleAnalyticsEvent = googleAnalyticsEvent,
                            customDimensionGAParam = customDimension
                        )
                    )
                    trackingEventHelper.launchPromoScreen(
                        TrackerTypeEnum.SMARTECH.value,
                        TrackingEventHelper.Params(
                            userId = UserUtil.getUser()?.takeUserId()
                        )
                    )
                    // Default args open Promo with no preselected sub-tab; navigateMenuFromArgs is
                    // the only path that passes a tabActive.
                    navController.navigate(R.id.promoV2Fragment, PromoV2FragmentArgs().toBundle())
                }

                NavigationEnum.ORDER.id -> {
                    viewModel.trackTapOrderEvent()
                    navController.navigate(R.id.orderFragment)
                }
                NavigationEnum.ACCOUNT.id -> {
                    trackingEventHelper.launchAccountScreen(
                        TrackerTypeEnum.SMARTECH.value,
                        TrackingEventHelper.Params(
                            userId = UserUtil.getUser()?.takeUserId()
                        )
                    )
                    navController.navigate(R.id.accountFragment)
                    viewModel.onAccountClicked()
                }
            }
            // Returning true for every id, including ids no branch matches, marks the tapped item
            // as selected.
            true
        }
        // OrderViewModel.lastPosition is static and is cleared on any destination change while the
        // selected tab is not Order. For that reason navigateMenuFromArgs sets it only after its
        // own navigate call, so a reset during that navigation cannot wipe the value.
        navController.addOnDestinationChangedListener { _, _, _ ->
            val nowTab = navView.selectedItemId
            if (NavigationEnum.ORDER.id != nowTab) {
                OrderViewModel.lastPosition = null
            }
        }
        // The view model outlives a recreated view, so the redirect from args is applied once per
        // view model even if initPage runs again. If the arg is null, the field stays null, and
        // later passes call navigateMenuFromArgs(null), which does nothing.
        if (viewModel.initNavigationRedirect == null) {
            viewModel.initNavigationRedirect = args.param.navigation
            navigateMenuFromArgs(viewModel.initNavigationRedirect)
        }

        useContext {
            // Registers the logged-in user with the chat session; with no user nothing is set.
            UserUtil.getUser()?.let { user -> MyBBChatInstance.Session.set(user) }
        }

        requestPermission()

        viewModel.getAdvertisingId()
        viewModel.clearDeferredDeepLink()
        // Hands this fragment's tracking helper to the view model, which then has its own
        // reference to it for tracking calls.
        viewModel.setTrackingEventHelper(trackingEventHelper)

        // A pending order id from the args wins; the activity intent is checked for a push
        // notification only when there is no pending id.
        if (!handlePendingOrderNavigation()) {
            notificationOrderListener()
        }

        // Check outstanding payment
        checkOutstanding()
    }

    /**
     * Returns true when the args held a pending order and it was handed to the view model.
     * Example: pendingOrderId = 42 with pendingProductType null → ProductEnum.fromValue("") is
     * called, both fields are set to null, and the method returns true; a later call then returns
     * false.
     */
    fun handlePendingOrderNavigation(): Boolean {
        val orderId = args.param.pendingOrderId
        if (orderId != null) {
            // Copied into a local because a mutable property on another object cannot be
            // smart-cast to non-null Long.
            val pendingOrderId: Long = orderId
            val productEnum = ProductEnum.fromValue(args.param.pendingProductType ?: "")
            
            // Clear args to prevent re-navigation
            args.param.pendingOrderId = null
            args.param.pendingProductType = null
            
            viewModel.actionNotificationToOrderDetail(pendingOrderId, productEnum)
            return true
        }
        return false
    }

    /**
     * Check Outstanding Payment
     */
    fun checkOutstanding() {
        // The first callback receives the display data and shows the banner, and the second hides
        // it; both update the activity-scoped flag first. The check runs from initPage, on Home
        // tab taps and from the payment page's refresh hook.
        viewModel.showBannerOutstandingPayment(
            { moRCheckOutstandingDisplay ->
                activityViewModel.setBannerOutstandingVisibility(true)
                showOutstandingBanner(moRCheckOutstandingDisplay)
            },
            {
                activityViewModel.setBannerOutstandingVisibility(false)
                binding.bannerOutstandingWidget.visibility = View.GONE
            }
        )
    }

    fun showOutstandingBanner(moRCheckOutstandingDisplay: MORCheckOutstandingDisplay) {
        // Get current tab name and map to the required format
        val currentTab = when (binding.navView.selectedItemId) {
            NavigationEnum.HOME.id -> "Homepage"
            NavigationEnum.PROMO_V2.id -> "Promo"
            NavigationEnum.ORDER.id -> "Order"
            NavigationEnum.ACCOUNT.id -> "Account"
            else -> "Home"
        }

        // Banner widget click to payment
        binding.bannerOutstandingWidget.bind(moRCheckOutstandingDisplay).setOnClickPayment {
            val param = RechargeOutstandingPaymentParam(null, false)
            // Lets the payment page re-run checkOutstanding, so the banner can be shown or hidden
            // again for the new outstanding state.
            param.onRefreshPage = {
                checkOutstanding()
            }
            OrderDetailViewModel.clearRatingAndFeedbackMemcached()
            // Uses the outer controller, because this action belongs to MainFragment's own graph.
            findNavController().navigateSlideHorizontal(
                MainFragmentDirections.actionToRechargeOutstandingPaymentFragment(param)
            )
            trackingEventHelper.clickPayOutstanding(
                TrackerTypeEnum.GOOGLEANALYTICS,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    screenName = currentTab,
                    // The date parts are separated by colons, not dashes.
                    deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                )
            )
        }

        // Prevent click on root from affecting banner
        binding.root.setOnClickListener {}

        // Set after the click handler is bound, so the banner never appears without its payment
        // action.
        binding.bannerOutstandingWidget.visibility = View.VISIBLE
        
        // One view event is logged each time a check succeeds and shows the banner, including
        // refreshes from the payment page.
        trackingEventHelper.viewOutstandingStatic(
            TrackerTypeEnum.GOOGLEANALYTICS,
            param = TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                screenName = currentTab,
                deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
            )
        )
    }

    /**
     * Prefers a PushNotification parcelable stored under ARG_PUSH_NOTIFICATION; without one, the
     * raw intent extras are converted with toNotification, and nothing happens if that returns
     * null.
     */
    fun notificationOrderListener() {
        useContext { context ->
            activity?.intent?.let {
                val push: EventBusData.PushNotification? =
                    it.getParcelableExtra("ARG_PUSH_NOTIFICATION")
                if (push != null) {
                    handleIntentPushNotification(push, it)

                } else {
                    it.extras?.toNotification(context)?.let { pushData ->
                        handleIntentPushNotification(pushData, it)
                    }
                }
            }
        }
    }

    /**
     * Carpool notifications are handled before the order id check, so they need no order id; their
     * payload opens the carpool feature through a deep link.
     */
    fun handleIntentPushNotification(
        pushData: EventBusData.PushNotification,
        it: Intent
    ) {
        if (pushData.type == NotificationTypeEnum.CARPOOL) {
            // Replaces the stored notification with an empty one, so a later pass over the same
            // intent does not handle it again.
            it.putExtra("ARG_PUSH_NOTIFICATION", EventBusData.PushNotification())
            val carpoolWebParam = MCWParams(pushData.payload ?: "")
            // MCWParams is serialized to JSON and URL-encoded so it can be passed as the params
            // query value; a null payload becomes "".
            val encodedParam = Uri.encode(Gson().toJson(carpoolWebParam))
            val deepLinkUri =
                "mybluebird://feature/carpool?params=$encodedParam".toUri()
            findNavController().navigate(deepLinkUri)
            return
        }

        // A null order id becomes 0. Example: orderId = null → 0 → the method returns here,
        // leaving the intent extra untouched.
        val orderId = pushData.orderId.orZero()
        val productType = pushData.productType ?: ProductEnum.UNKNOWN
        if (orderId == 0L || productType == ProductEnum.UNKNOWN) return

        // The extra is cleared only after the notification has passed validation, so notifications
        // that were dropped stay on the intent.
        it.putExtra("ARG_PUSH_NOTIFICATION", EventBusData.PushNotification())

        // Only these four types send an extra tracking event; every valid notification, whatever
        // its type, then goes on to actionNotificationToOrderDetail.
        when (pushData.type) {
            NotificationTypeEnum.INSUFFICIENT_BALANCE -> {
                viewModel.trackPushNotificationOpen(pushData)
            }

            NotificationTypeEnum.CANCEL_AFTER_TIME_OUT -> {
                viewModel.trackFindingDriverClickNotifNoDriver(pushData)
            }

            NotificationTypeEnum.RIDE_CROSS_ALLOCATE -> {
                viewModel.trackRideClickCrossAllocatePushNotif(pushData)
            }

            NotificationTypeEnum.RIDE_FREE_UPGRADE -> {
                viewModel.trackRideClickFreeUpgradePushNotif(pushData)
            }

            else -> Unit
        }

        viewModel.actionNotificationToOrderDetail(orderId, productType)
    }

    /**
     * Runs on the main thread; only EventBusData.Loyalty payloads are handled, and any other event
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBusSubscribe(event: EventBusData?) {
        if (event?.data is EventBusData.Loyalty) {
            useContext { context ->
                if ((event.data as EventBusData.Loyalty).eventName != null) {
                    // The extra tracking event is sent only for the exact event name
                    // street_hailing_trx_success; the loyalty dialog below opens for every Loyalty
                    // event.
                    if (((event.data as EventBusData.Loyalty).eventName
                            ?: "") == "street_hailing_trx_success"
                    ) {
                        trackingEventHelper.streetHailingPushNotifClicked(
                            TrackerTypeEnum.CLEVERTAP.value,
                            TrackingEventHelper.Params()
                        )
                    }
                }
                // Opens the loyalty web view as a non-cancelable dialog tagged LOYALTY_SITE in
                // SINGLE mode, passing the event's url, path and eventName.
                showDialogWidget(
                    WebViewLoyaltyFragment.newInstance(
                        WebViewLoyaltyParam(
                            true,
                            (event.data as EventBusData.Loyalty).url,
                            (event.data as EventBusData.Loyalty).path,
                            true,
                            true,
                            "GET",
                            true,
                            (event.data as EventBusData.Loyalty).eventName
                        )
                    ),
                    tag = "LOYALTY_SITE",
                    mode = DialogModeEnum.SINGLE,
                    isCancelable = false
                )
            }
        }
    }

    /**
     * Called from both initPage and onResume. Whether the page permissions are granted or denied,
     * the flow moves on to the notification permission. On a regrant the map is set up, treating
     * location as allowed when a location permission is granted.
     */
    fun requestPermission() {
        if (isSafe()) {
            // Both the granted and the denied outcome go on to the notification permission with an
            // empty callback, so the result for location does not stop that step.
            runPermissionRequest(onGranted = {
                checkNotificationPermission { }
            }, onDenied = {
                checkNotificationPermission { }
            }, onRational = {
                // it holds the permissions that still need a rationale, not the granted ones.
                setupMap(isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, requireContext()) ||
                        isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, requireContext()))
            })
        }
    }

    /**
     * Requests only POST_NOTIFICATIONS. The granted and denied callbacks pass their permission
     * array on to checkNotificationPermissionDenied, while the rationale callback calls onGranted
     * directly.
     */
    fun checkNotificationPermission(onGranted: () -> Unit) {
        val permissions = listOf(
            PermissionEnum.POST_NOTIFICATIONS
        ).map { it.permission }

        runPermissionRequest(
            permissions = permissions.toTypedArray(),
            onGranted = { checkNotificationPermissionDenied(it) { onGranted() } },
            onDenied = { checkNotificationPermissionDenied(it) { onGranted() } },
            onRational = { onGranted() })
    }

    fun checkNotificationPermissionDenied(
        denied: Array<String>,
        onCoarseGrantedOnly: () -> Unit
    ) {
        // True when the array contains POST_NOTIFICATIONS. Example: [POST_NOTIFICATIONS] → the
        // rationale modal is shown; an empty array → nothing happens.
        val denyFineOnly = denied.any {
            it == PermissionEnum.POST_NOTIFICATIONS.permission
        }

        if (denyFineOnly) {
            showPermissionRationaleModal(
                pagePermission = listOf(PermissionEnum.POST_NOTIFICATIONS),
                onSecondaryClick = {
                }
            )
            return
        }
    }

    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
    }

    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
    }

    /**
     * getOrCreateBadge adds a badge without a number to the account item, or reuses the one
     * already there; removeBadge removes it.
     */
    fun setUpBadgeAccount(shouldShow: Boolean) {
        if (shouldShow) {
            navView.getOrCreateBadge(R.id.accountFragment)
        } else {
            navView.removeBadge(R.id.accountFragment)
        }
    }

    fun navigateToOrder(fragmentId: Int, orderTabActive: Int?) {
        // Goes through the nested controller and passes the requested sub-tab through OrderParam.
        navController.navigate(fragmentId, OrderFragmentArgs(OrderParam(orderTabActive)).toBundle())
    }

    /**
     * Example: ORDER with tabActive 2 → opens Order with default args, sets lastPosition to 2 and
     * resets tabActive to -1. ORDER with tabActive -1, or HOME or ACCOUNT → sets selectedItemId,
     * which runs the tap listener and its tracking. PROMO → opens Promo with tabActive as its
     * sub-tab. null → nothing.
     */
    fun navigateMenuFromArgs(navigation: NavigationEnum?) {
        when (navigation) {

            NavigationEnum.HOME, NavigationEnum.ORDER, NavigationEnum.PROMO_V2, NavigationEnum.ACCOUNT -> {
                if (navigation == NavigationEnum.PROMO_V2)
                    navController.navigate(
                        R.id.promoV2Fragment,
                        PromoV2FragmentArgs(
                            PromoV2Param(
                                promoTabActive = args.param.tabActive
                            )
                        ).toBundle()
                    )
                else if (navigation == NavigationEnum.ORDER && args.param.tabActive != -1) {
                    navController.navigate(
                        R.id.orderFragment,
                        OrderFragmentArgs().toBundle()
                    )
                    OrderViewModel.lastPosition = args.param.tabActive
                    resetSubPageTabActive()
                } else {
                    // Setting selectedItemId runs the item-selected listener, so a Home redirect
                    // also runs checkOutstanding and an Account redirect calls onAccountClicked.
                    binding.navView.selectedItemId = navigation.id
                }
            }
            else -> return
        }
    }

    override fun onBackPressed() {
        // Back finishes the whole activity, whatever the nested tab back stack holds.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs the permission flow again and rechecks the location service on every resume.
        requestPermission()
        useContext {
            checkLocationServiceEnable(isLocationServiceEnable(it))
        }
    }

    fun setupMap(isLocationPermissionGranted: Boolean) {
        if (isLocationPermissionGranted) {
            viewModel.run {
                // myInitialLocationLiveData is a MediatorLiveData. Each call builds a new lambda,
                // and adding the same source again with a different observer throws
                // IllegalArgumentException, so the old source is removed first.
                myInitialLocationLiveData.removeSource(myLocationLiveData)
                myInitialLocationLiveData.addSource(myLocationLiveData) {
                    // Converts each Location into an MPLCoordinate of its latitude and longitude.
                    myInitialLocationLiveData.postValue(MPLCoordinate(it.latitude, it.longitude))
                }
            }
        } else {
            // Without location permission, the initial location is the last known position from
            // getLastPosition.
            viewModel.myInitialLocationLiveData.postValue(getLastPosition())
        }
    }

    fun handleMyLocation(location: Location) {
        viewModel.myLocationLiveData.run {
            // Removes every observer of myLocationLiveData registered with the view lifecycle
            // owner. The mediator source added in setupMap has no lifecycle owner and keeps
            // receiving updates.
            removeObservers(this@MainFragment.viewLifecycleOwner)
        }
        handleInitialLocation(location)
    }

    fun handleInitialLocation(location: Location) {
        // The trip session lookup receives the first fix as an MPLCoordinate.
        viewModel.getTripIdSession(MPLCoordinate(location.latitude, location.longitude))
    }

    override fun onStart() {
        super.onStart()
        // The location switch receiver is started in onStart and stopped in onStop, so it is
        // registered only while the fragment is started.
        startLocationSwitchReceiver()
    }

    override fun onStop() {
        super.onStop()
        stopLocationSwitchReceiver()
    }

    /**
     * Feeds a change in the location service into the same check that onResume runs.
     */
    override fun onLocationServiceChanged(isLocationEnable: Boolean) {
        super.onLocationServiceChanged(isLocationEnable)
        checkLocationServiceEnable(isLocationEnable)
    }

    /**
     * Relies on BottomNavigationView's view tree: the first child is the menu view, whose children
     * are the item views, and index 3 is the fourth item. With fewer items nothing is shown, and
     * any exception, for example from getString while detached, is swallowed.
     */
    fun handleCoachMarkBottomNavigationView() = try {
        val botNavMenu = navView.children.toList().firstOrNull() as? ViewGroup
        val mTarget = botNavMenu?.children?.toList()?.getOrNull(3)
        mTarget?.let {
            val param = ModalCoachMarkCorporateParam(
                description = getString(R.string.coach_mark_corporate_welcome_three),
                primaryButton = getString(R.string.coach_mark_corporate_button_okay),
                image = R.drawable.ic_coachmark_corporate_slider_three
            )

            // Walks from the parent NavHostFragment to each MainFragment, then to its nested
            // NavHostFragment, then to each HomeFragment found there, and marks the corporate
            // navigation and the point navigation on each.
            param.onButtonClicked = {
                (parentFragment as? NavHostFragment)?.childFragmentManager?.fragments?.forEach {
                    if (it is MainFragment)
                        it.childFragmentManager.fragments.forEach {
                            if (it is NavHostFragment)
                                it.childFragmentManager.fragments.forEach {
                                    if (it is HomeFragment) {
                                        it.markNavigationUserForCorporate()
                                        it.getNavigationEZPoint()
                                    }
                                }
                        }
                }
            }

            param.onButtonBackClicked = {

            }

            // The coach mark is anchored to the fourth tab's item view and tagged so that it can
            // be found by its tag.
            showCoachMark(
                view = it,
                fragmentContent = ModalCoachMarkCorporateFragment.newInstance(param),
                tag = "COACH_MARK_NAVIGATION_ACCOUNT"
            )
        }
    } catch (e: Exception) {
        // ignore
    }

    fun handleCoachMarkBottomNavigationViewSubscription() = try {
        val botNavMenu = navView.children.toList().firstOrNull() as? ViewGroup
        // Same view tree walk as above, but it targets the second item view (index 1).
        val mTarget = botNavMenu?.children?.toList()?.getOrNull(1)
        mTarget?.let {
            val param = ModalCoachMarkSubscriptionParam(
                description = getString(R.string.coach_mark_subscription_welcome_one),
                primaryButton = getString(R.string.coach_mark_subscription_button_next),
                secondaryButton = getString(R.string.coach_mark_subscription_button_skip),
                image = R.drawable.ic_coachmark_corporate_slider_one
            )

            // Next marks the subscription coach mark as not skipped, then opens Promo on the
            // nested controller with a default PromoV2Param.
            param.onButtonClicked = {
                markingCoachMarkSubscriptionOnHomePage(false)
                navController.navigate(
                    R.id.promoV2Fragment,
                    PromoV2FragmentArgs(
                        PromoV2Param()
                    ).toBundle()
                )
            }

            param.onButtonSecondaryClicked = {
                markingCoachMarkSubscriptionOnHomePage(true)
            }

            param.onButtonBackClicked = {

            }

            showCoachMark(
                view = it,
                fragmentContent = ModalCoachMarkSubscriptionFragment.newInstance(param),
                tag = TagEnum.COACHMARK_SUBSCRIPTION_HOME.key
            )
        }
    } catch (e: Exception) {
        // ignore
    }

    fun resetSubPageTabActive() {
        // -1 means no sub-tab is requested; navigateMenuFromArgs checks for it before it sets
        // OrderViewModel.lastPosition.
        args.param.tabActive = -1
    }

    /**
     * For each HomeFragment found through the same fragment tree walk, turns off the subscription
     * home state and marks the subscription navigation. Example: isSkipped = true → all three
     * calls run; false → the promo page mark is skipped.
     */
    fun markingCoachMarkSubscriptionOnHomePage(isSkipped: Boolean) {
        (parentFragment as? NavHostFragment)?.childFragmentManager?.fragments?.forEach {
            if (it is MainFragment)
                it.childFragmentManager.fragments.forEach {
                    if (it is NavHostFragment)
                        it.childFragmentManager.fragments.forEach {
                            if (it is HomeFragment) {
                                StateUtil.setSubscriptionHomeState(false)
                                it.markNavigationUserForSubscription()
                                if (isSkipped)
                                    it.markNavigationUserForSubscriptionAtPromoPage()
                            }
                        }
                }
        }
    }

    fun navigateFromOrderNotification(order: Order) {
        // An active order opens the order-created page. Scheduled and goldenBird orders open order
        // detail, and finished orders that are not rated open history detail; for those three
        // cases, the rating cache is cleared first. Every case navigates on the outer controller.
        order.routeWhen(
            active = {
                findNavController().navigateSlideHorizontal(
                    MainFragmentDirections.actionToOrderCreatedFragment(it.toOrderDetailParam())
                )
            },
            schedule = {
                OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                findNavController().navigateSlideHorizontal(
                    MainFragmentDirections.actionToOrderDetailFragment(it.toOrderDetailParam()))
            },
            goldenBird = {
                OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                findNavController().navigateSlideHorizontal(
                    MainFragmentDirections.actionToOrderDetailFragment(it.toOrderDetailParam()))
            },
            finishedNotRated = {
                OrderDetailViewModel.clearRatingAndFeedbackMemcached()
                findNavController().navigateSlideHorizontal(
                    MainFragmentDirections.actionToHistoryDetailFragment(
                        HistoryDetailParam(it.takeOrderId(), it.takeProduct())
                    )
                )
            })
    }

    companion object
}
