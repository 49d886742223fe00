/*
 * Runs the rental booking home screen. It inflates a data-bound layout, sets up the toolbar, marks
 * the shared pre-order as a rent order, embeds a rent form child fragment and sends launch events
 * to several trackers. The form reports taps through callbacks set on its parameter object, and
 * this fragment turns them into navigation to location search, the fleet list or a
 * language-specific details page. Search results come back through a callback that makes the form
 * refresh from the shared pre-order. A main-thread event-bus subscription opens a loyalty web
 * dialog.
 */
package com.zalnelin.bluebird.ui.pages.renthome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RentHomeFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.rentfleetlist.RentFleetListParam
import com.zalnelin.bluebird.ui.pages.rentform.RentFormFragment
import com.zalnelin.bluebird.ui.pages.rentform.RentFormParam
import com.zalnelin.bluebird.ui.pages.rentform.RentFormResult
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsOrderPageCategory
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.back
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.getWindowInsetProperties
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RentHomeFragment : BasePage() {

    val viewModel: RentHomeViewModel by viewModel()

    lateinit var binding: RentHomeFragmentBinding
    /**
     * Assigned only in renderRentForm. The search-location result callback reads it, so that
     * callback must not run before the form has been rendered.
     */
    private lateinit var rentFormFragment: RentFormFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DataBindingUtil.inflate<RentHomeFragmentBinding>(inflater, R.layout.rent_home_fragment, container, false)
            .apply {
                binding = this
                // The fragment itself is the lifecycle owner, so LiveData bound in the layout
                // updates while this fragment is active.
                lifecycleOwner = this@RentHomeFragment
            }.root

    override fun onAdjustSystemBar(view: View, statusBar: Boolean, navigationBar: Boolean) {
        // The status-bar flag is always forced to false, whatever the caller asks for, while the
        // navigation-bar flag passes through unchanged. The toolbar takes the top inset itself
        // instead.
        super.onAdjustSystemBar(view, false, navigationBar)
    }

    override fun initObserver() {
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.toolbarWidget.setMessage("")
            .setLeftButtonIcon(R.drawable.ic_nav_maps_back)
            .setOnTapLeftButton { findNavController().popBackStack() }
            .also {
                // Adds the top window inset as toolbar top padding and keeps the other three
                // paddings. This keeps the toolbar content below the status bar, which the base
                // page is told not to adjust for.
                it.getWindowInsetProperties { top, _ ->
                    it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom)
                }
            }

        // Runs before the form is rendered, so the shared pre-order already carries the rent
        // category when the form is created.
        setPageCategory()

        renderRentForm()

        sendOrderPageEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBusSubscribe(data: EventBusData?) {
        // A null payload is ignored, and so is every payload type except Loyalty.
        data?.let { busData ->
            when (busData.data) {
                is EventBusData.Loyalty -> {
                    useContext {
                        val dataLoyalty = busData.data as EventBusData.Loyalty
                        // Only the event name "street_hailing_trx_success" sends an extra
                        // CleverTap push-click event. The loyalty dialog below opens for every
                        // Loyalty payload, with or without an event name.
                        if (dataLoyalty.eventName != null) {
                            when (dataLoyalty.eventName ?: "") {
                                "street_hailing_trx_success" -> trackingEventHelper.streetHailingPushNotifClicked(
                                    TrackerTypeEnum.CLEVERTAP.value,
                                    TrackingEventHelper.Params()
                                )
                            }
                        }
                        // Loads the payload's base URL and path with GET in a non-cancelable
                        // dialog tagged "LOYALTY_SITE".
                        showDialogWidget(
                            WebViewLoyaltyFragment.newInstance(
                                WebViewLoyaltyParam(
                                    parentUrl = dataLoyalty.url,
                                    pathUrlAdditonal = dataLoyalty.path,
                                    method = "GET",
                                    eventName = dataLoyalty.eventName
                                )
                            ),
                            tag = "LOYALTY_SITE",
                            mode = DialogModeEnum.SINGLE,
                            isCancelable = false
                        )
                    }
                }
            }
        }
    }

    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
    }

    //region Form Rent
    fun renderRentForm() {
        // Each form callback maps to one action here. Pickup and drop-off taps open location
        // search with the matching focus, an unavailable service goes back, the action button goes
        // to the fleet list, and see-details opens the details page.
        RentFormParam().apply {
            onPickUpClickListener = {
                actionToSearchLocationFragment(true)
            }
            onDropOffClickListener = {
                actionToSearchLocationFragment(false)
            }
            onServiceNotAvailable = {
                back()
            }
            onActionClickListener = ::onNext
            onBluebirdSeeDetailsClicked = ::handleRentBluebirdSeeDetails
        }.also {
            rentFormFragment = RentFormFragment.newInstance(it)
            // Replacing the fragment in R.id.rentForm means a repeat call swaps out the previous
            // form instead of stacking a second one. commitAllowingStateLoss lets the commit go
            // through even after state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.rentForm, rentFormFragment)
                .commitAllowingStateLoss()
        }
    }
    //endregion

    //region onClick Rent Form

    fun onNext(rentFormResult: RentFormResult) {
        // The form result is not used. The fleet list reads the pickup and drop-off locations from
        // the shared pre-order instead.
        actionToFleetListFragment()
    }

    // search location
    private fun actionToSearchLocationFragment(updatePickUpLocation: Boolean) {
        val currentDestinationId = R.id.rentHomeFragment
        SearchLocationParam(
            category = CategoryEnum.RENT,
            isFocusedOnPickup = updatePickUpLocation,
            from = currentDestinationId
        ).apply {
            // The search screen stores its choice in shared state, so the form only needs to be
            // told to re-read it.
            onResult = {
                rentFormFragment.updateFromSearchLocation()
            }
        }.also {
            findNavController().navigateSlideHorizontal(
                RentHomeFragmentDirections.actionToSearchLocationFragment(
                    it
                )
            )
        }
    }

    fun actionToFleetListFragment() {
        // When no pickup place is set, nothing happens and the user stays on this screen. The
        // drop-off may be null and is passed through as it is.
        PreOrder.get().pickupPlaceModel?.let { pickupLocation ->
            RentFleetListParam(
                category = CategoryEnum.RENT,
                pickUp = pickupLocation,
                dropOff = PreOrder.get().dropOffPlaceModel
            ).also {
                findNavController().navigateSlideHorizontal(RentHomeFragmentDirections.actionToRentFleetListFragment(it))
            }
        }
    }

    //endregion


    //region analytic func
    fun sendOrderPageEvent() {

        // clevertap
        trackingEventHelper.launchOrderPageScreen(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())

        // appsflayer
        val appsFlayerParams = TrackingEventHelper.Params()

        // CleverTap, AppsFlyer and Google Analytics each get the same launch-order-page call, each
        // with empty parameters.
        trackingEventHelper.launchOrderPageScreen(TrackerTypeEnum.APPSFLYER.value, appsFlayerParams)

        // google analytic
        GoogleAnalyticsEvent(
            category = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName,
            action = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName,
            label = OrderEvent.LAUNCH_ORDER_SCREEN_GA.eventName
        ).also { gaEvent ->
            trackingEventHelper.launchOrderPageScreen(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params())
        }
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // Checks location permission again on every resume, with an empty callback, so the check
        // has no follow-up action here.
        checkLocationPermission(true) {
        }
    }

    fun handleRentBluebirdSeeDetails() {
        useContext {
            // When no language is stored, "in" is the default. Only "en" selects the English
            // details file, so "in" or any other value selects the ID file.
            val keyLanguage = LocaleHelper.retrieveAppLanguage(it, "in")
            val resouceIdentifier = if (keyLanguage == "en") {
                FileResourceIdentifierEnum.DETAIL_BLUEBIRD_RENT_EN
            } else {
                FileResourceIdentifierEnum.DETAIL_BLUEBIRD_RENT_ID
            }

            findNavController().navigateSlideHorizontal(
                RentHomeFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.operation_area_title),
                    fileResourceIdentifier = resouceIdentifier,
                    dismissButtonRes = R.drawable.ic_24dp_close,
                )
            )
        }
    }

    /**
     * The returned category is discarded by initPage. The call matters only for its update to the
     * shared pre-order.
     */
    private fun setPageCategory(): CategoryEnum = PreOrder.updateCategory(CategoryEnum.RENT)

    companion object
}
