/*
 * Hosts the ride booking flow. It pairs a Google map, held in a child SupportMapFragment, with a
 * nested navigation host, and forwards map, error and location calls to the pages that host
 * currently shows. initPage sets up the map while none is held and registers fragment result
 * listeners. When the map is ready, a reorder or a preset destination in the navigation arguments
 * sends the nested host straight to the confirmation page. Loyalty events from the event bus open
 * a web view dialog, and handlingDirectCrossSell moves pickup and drop-off from the pre-order into
 * this flow's view model before switching to another feature page.
 */
package com.zalnelin.bluebird.ui.pages.rideflow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RideFlowFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationFragment
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.ridehome.RideHomeFragment
import com.zalnelin.bluebird.ui.pages.ridehome.RideHomeFragmentDirections
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PageEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.configureGoogleMap
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.launchFeature
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.setGoogleWatermarkPosition
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RideFlowFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: RideFlowFragmentBinding

    val viewModel: RideFlowViewModel by viewModel()
    val args: RideFlowFragmentArgs by navArgs()
    /**
     * Read-only view of the map, which stays null until the getMapAsync callback has run.
     */
    val googleMap: GoogleMap?
        get() = maps

    /**
     * True from a camera move callback until the next camera idle callback, so callers can tell
     * whether the map is in motion.
     */
    var isCameraMove: Boolean = false
    private var maps: GoogleMap? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ride_flow_fragment, container, false)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Passes the view model to the layout's binding variable, which relies on binding having
        // already been set in onCreateView.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // Requests the map only while none has been received, so a repeated initPage call does not
        // configure it twice.
        if (maps == null) {
            setupMap(true)
        }

        // Both result keys carry the error under the same GENERIC_ERROR bundle key and share one
        // handler. A bundle without that entry is ignored.
        setFragmentResultListener("GENERIC_ERROR_RESPONSE") { _, bundle ->
            bundle.getParcelable<GenericErrorResponse>("GENERIC_ERROR")?.let {
                handleErrorCreateOrder(it)
            }
        }

        setFragmentResultListener("REQUEST_KEY_INVALID_CAR_TYPE") { _, bundle ->
            bundle.getParcelable<GenericErrorResponse>("GENERIC_ERROR")?.let {
                handleErrorCreateOrder(it)
            }
        }
    }

    fun handleErrorCreateOrder(genericError: GenericErrorResponse) {
        // Among the nested host's current pages, only a RideConfirmationFragment receives the
        // error. After that, location permission is checked and the pages get a current-location
        // click.
        runOnChildPage { fragment ->
            if (fragment is RideConfirmationFragment) {
                fragment.onGenericError(genericError)
            }
        }

        checkLocationPermission { onCurrentLocationClicked() }
    }

    fun setupMap(
        isLocationPermissionGranted: Boolean,
    ) {
        // The map fragment is found by R.id.map in the child fragment manager and cast, so the
        // layout must hold a SupportMapFragment under that id.
        useContext { context ->
            childFragmentManager.let {
                (it.findFragmentById(R.id.map) as SupportMapFragment).apply {
                    setGoogleWatermarkPosition(bottomMargin = 48f, leftMargin = 16f)
                    // Runs once the map is ready. It stores the configured map, wires the camera
                    // callbacks to isCameraMove and to the child pages' location buttons, then
                    // decides whether to skip ahead to confirmation.
                    getMapAsync { map ->
                        maps = map.configureGoogleMap(
                            context = context,
                            onCameraIdle = {
                                isCameraMove = false
                            },
                            onCameraMove = {
                                isCameraMove = true
                                updateCurrentLocationButton()
                            }
                        )
                        val param = args.param
                        // Either a reorder or an already chosen destination opens the confirmation
                        // page, and with neither no navigation happens. Example: isReorder null
                        // with destinationPlaceModel set still navigates, because orFalse turns
                        // the null into false and the second branch matches.
                        if (param?.isReorder.orFalse()) {
                            openConfirmationPage()
                        } else if (param?.destinationPlaceModel != null) {
                            openConfirmationPage()
                        }
                    }
                }
            }
        }
    }

    fun getLanguageInfoOutlet(context: Context): String {
        // Maps the stored app language, defaulting to en, onto two codes: in or id become id, and
        // anything else becomes en.
        return when (LocaleHelper.retrieveAppLanguage(context, "en")) {
            "in", "id" -> "id"
            else -> "en"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBusSubscribe(event: EventBusData?) {
        // Only Loyalty payloads are handled; any other event, or a null one, does nothing.
        if (event?.data is EventBusData.Loyalty) {
            useContext {
                val data = event.data as EventBusData.Loyalty
                // The name street_hailing_trx_success also sends a CleverTap tracking event. Any
                // other name, or a null name, only opens the dialog.
                data.eventName?.let {
                    when (it) {
                        "street_hailing_trx_success" -> {
                            trackingEventHelper.streetHailingPushNotifClicked(
                                TrackerTypeEnum.CLEVERTAP.value,
                                TrackingEventHelper.Params()
                            )
                        }

                        else -> null
                    }
                }
                // Shows the loyalty web page as a dialog tagged LOYALTY_SITE, built from data.url
                // and data.path, loaded with GET and with loading enabled.
                showDialogWidget(
                    WebViewLoyaltyFragment.newInstance(
                        WebViewLoyaltyParam(
                            parentUrl = data.url,
                            pathUrlAdditonal = data.path,
                            isUseLoading = true,
                            method = "GET",
                            eventName = data.eventName
                        )
                    ),
                    tag = "LOYALTY_SITE",
                    mode = DialogModeEnum.SINGLE
                )
            }
        }
    }

    /**
     * Calls onRun for each page held by the first NavHostFragment among this fragment's children,
     * skipping null pages and pages for which isSafe is false. With no nav host, or a host with no
     * pages, nothing runs.
     */
    fun runOnChildPage(onRun: (Fragment) -> Unit) {
        val currentFragment = childFragmentManager.fragments
        val navHostFragment =
            currentFragment.firstOrNull { it is NavHostFragment }
        val childNavHost =
            navHostFragment?.childFragmentManager?.fragments
        if (!childNavHost.isNullOrEmpty()) {
            childNavHost.forEach { fragments ->
                if (fragments != null && fragments.isSafe()) {
                    onRun(fragments)
                }
            }
        }
    }

    /**
     * Called on every camera move. Only RideHomeFragment and RideConfirmationFragment pages react;
     * other page types are passed over.
     */
    fun updateCurrentLocationButton() {
        runOnChildPage { fragment ->
            if (fragment is RideHomeFragment) {
                fragment.updateCurrentLocationButton()
            } else if (fragment is RideConfirmationFragment) {
                fragment.updateCurrentLocationButton()
            }
        }
    }

    /**
     * Uses the same page filter as updateCurrentLocationButton, so only home and confirmation
     * pages receive the click.
     */
    fun onCurrentLocationClicked() {
        runOnChildPage { fragments ->
            if (fragments is RideHomeFragment) {
                fragments.onCurrentLocationClicked()
            } else if (fragments is RideConfirmationFragment) {
                fragments.onCurrentLocationClicked()
            }
        }
    }

    fun openConfirmationPage() {
        // Popping up to rideConfirmationFragment inclusive removes an existing confirmation entry
        // before the new one is pushed, so repeated calls leave a single confirmation page on the
        // stack.
        val navOptions: NavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.rideConfirmationFragment, true)
            .build()

        // The action is built from RideHomeFragmentDirections but run on the nested controller
        // found from flowContainer. Only the reorder flag is passed on, with null becoming false.
        val action =
            RideHomeFragmentDirections.actionToRideConfirmationFragment(
                RideConfirmationParam(isReorder = args.param?.isReorder.orFalse())
            )

        binding.flowContainer.findNavController().safeNavigate(action, navOptions)
    }

    fun handlingDirectCrossSell(directPage: String) {
        // Any exception, including a failed cast when the activity is not a MainActivity, ends the
        // method, and steps already taken stay in effect.
        try {
            if (directPage.isNotEmpty()) {
                val page = requireActivity() as MainActivity
                // Every target except rent_revamp first sends MainActivity to its main page;
                // rent_revamp navigates from this fragment instead.
                if (directPage != "rent_revamp")
                    page.handlingGoToAnotherPageFromDeepLink(
                        PageEnum.MAIN, null
                    )
                // Pickup and drop-off are read before clearPreOrder, so the branches below can
                // hand them to this flow's view model after the pre-order is cleared.
                val pickup = PreOrder.get().pickupPlaceModel
                val dropOff = PreOrder.get().dropOffPlaceModel

                page.viewModel.clearPreOrder()

                // A value that matches no case still clears the pre-order and has already sent the
                // activity to the main page.
                when (directPage) {
                    "rent_revamp" -> {
                        // Goes to the main fragment on its home tab, then launches the rent
                        // feature route; the saved places are not used on this path.
                        binding.root.findNavController().safeNavigate(
                            RideFlowFragmentDirections.actionToMainFragment(
                                MainParam(
                                    navigation = NavigationEnum.HOME
                                )
                            )
                        )
                        launchFeature(
                            PageEnum.FEATURE_RENT.route
                        )
                    }

                    "rent" -> {
                        // Rent and delivery each carry over pickup and drop-off when present, then
                        // open their own home page.
                        pickup?.let {
                            viewModel.updatePickup(it)
                        }

                        dropOff?.let {
                            viewModel.updateDropOff(it)
                        }
                        page.handlingGoToAnotherPageFromDeepLink(
                            PageEnum.RENT_HOME, null
                        )
                    }

                    "delivery" -> {
                        pickup?.let {
                            viewModel.updatePickup(it)
                        }

                        dropOff?.let {
                            viewModel.updateDropOff(it)
                        }
                        page.handlingGoToAnotherPageFromDeepLink(
                            PageEnum.DELIVERY_HOME, null
                        )
                    }

                    "ezpay" -> {
                        // Ezpay carries over only the drop-off before opening the easy ride page.
                        dropOff?.let {
                            viewModel.updateDropOff(it)
                        }
                        page.handlingGoToAnotherPageFromDeepLink(
                            PageEnum.EASY_RIDE, null
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // No Op
        }
    }

    companion object
}
