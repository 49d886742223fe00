/*
 * Runs the delivery home screen: a map with the user's position and nearby taxis, under a bottom
 * sheet that holds the pickup and destination fields, favourite places, a schedule button and an
 * embedded location search. onViewCreated hands off to mainView, which registers the view-model
 * observers, sets up the map and sheet, and wires the tap listeners. Chosen places are written to
 * the shared PreOrder singleton, and promo limits are read from PromoUtils. Once both pickup and
 * drop-off exist, the page moves to the delivery form. binding and bottomSheetBehavior must be set
 * before the other methods run, and googleMap stays null until the map is ready, so map calls do
 * nothing before then.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import android.location.Location
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.DeliveryHomeFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormFragment
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormParam
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListFragment
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListParam
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesFragment
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.SchedulePickerParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationFragment
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidgetParam
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.SwipeTouchListener
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsOrderPageCategory
import com.zalnelin.bluebird.utils.constant.type.OrderValue
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.configureGoogleMap
import com.zalnelin.bluebird.utils.extension.drawCurrentLocationMarker
import com.zalnelin.bluebird.utils.extension.drawTaxiMarker
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCovidModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.setGoogleWatermarkPosition
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.isSearchLocationFragment
import com.zalnelin.bluebird.utils.extension.isLocationServiceEnable
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.getHalfScreenSize
import com.zalnelin.bluebird.utils.extension.getScreenHeight

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.zalnelin.bluebird.utils.extension.toLocation as latLngToLocation

class DeliveryHomeFragment : BasePage() {

    companion object

    /**
     * Koin scopes this view model to the fragment. It also holds the current-location and taxi
     * markers this page draws, so old markers are removed through it before new ones are drawn.
     */
    val viewModel: DeliveryHomeViewModel by viewModel()
    /**
     * Assigned in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeliveryHomeFragmentBinding
    /**
     * Assigned in configBottomSheet, which mainView calls. onBackPressed, the search callbacks and
     * actionToSearchLocationFragment all depend on it being set.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * param is nullable. clearPromoLocationParam nulls its place and promo fields, so later
     * refreshPickupDropOff calls on the same args see them as cleared.
     */
    val args: DeliveryHomeFragmentArgs by navArgs()
    /**
     * Set inside the getMapAsync callback and reset in onDestroyView. Until the map is ready,
     * every googleMap?. call here is a no-op.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set true on each camera move and false when the camera goes idle.
     */
    private var isCameraMove = false
    private val dateFormat = SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault())
    /**
     * Makes the promo auto-jump to the delivery form in refreshPickupDropOff happen at most once
     * per fragment instance, even though that method runs on every sheet state change.
     */
    private var isFirstTime = true
    /**
     * An upward swipe opens the embedded search with the sheet expanded, the same as
     * actionToSearchLocationFragment without the tap flag.
     */
    private val onSwipeListener = object : SwipeTouchListener(context) {
        override fun onSwipeTop() {
            actionToSearchLocationFragment()
        }
    }
    /**
     * Passed as `from` to the embedded search page, so it receives this page's destination id.
     */
    private val fromFragment: Int
        get() = R.id.deliveryHomeFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.delivery_home_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    /**
     * Delivered on the main thread. Only Loyalty events are handled: they open the loyalty web
     * page as a single-mode dialog tagged "LOYALTY_SITE". A null event or any other payload is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventBusSubscribe(event: EventBusData?) {
        when (val data = event?.data) {
            is EventBusData.Loyalty -> useContext {
                // With a null eventName the receiver is null, and Kotlin's nullable equals returns
                // false. So the tracking call fires only for that exact event name.
                if (data.eventName?.orEmpty().equals("street_hailing_trx_success")) {
                    viewModel.trackStreetHailingPNClickedEvent()
                }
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
            else -> return
        }
    }

    /**
     * The order matters here. The category is set first, so getPageCategory returns DELIVERY for
     * the trackers and the search page. The tracking helper is assigned before the first track
     * call. The observers are registered before getSavedLocation so its result reaches
     * updateSavedLocation.
     */
    fun mainView(binding: DeliveryHomeFragmentBinding, model: DeliveryHomeViewModel) {
        // Writes DELIVERY into PreOrder. Trackers and the search page later read the category back
        // through getPageCategory.
        setPageCategory()
        // Must come before any track call below, because the view model's tracking goes through
        // this helper.
        model.trackingEventHelper = trackingEventHelper
        model.trackDeliveryHomeScreenEvent()
        model.nearbyTaxisLiveData.observeNonNull(viewLifecycleOwner) {
            handleNearbyTaxis(it)
        }
        model.myLocationLiveData.observeNonNull(viewLifecycleOwner) {
            handleMyLocation(it)
        }
        model.refresh.observeAction(viewLifecycleOwner) {
            onRefreshPage()
        }
        model.savedLocationLiveData.observeNonNull(viewLifecycleOwner) {
            updateSavedLocation(it)
        }
        this.binding.setViewModel(model)
        // Its result arrives through savedLocationLiveData, which is observed just above.
        model.getSavedLocation()
        // Runs only when there is no map yet; onDestroyView clears googleMap, so a recreated view
        // sets it up again. It always passes true, so the map callback links the initial-location
        // source to live location updates.
        if (googleMap == null) setupMap(true)
        setSpanAbleTextContent()
        // This must run before anything that reads bottomSheetBehavior, such as the tap handlers
        // or the search callbacks.
        configBottomSheet(binding.bottomSheetContainer)
        val pickupDestinationBinding = binding.pickUpDestinationEditText.binding
        pickupDestinationBinding.etPickup
            .setReadOnly(true)
            .setOnTapListener {
                model.trackSearchLocationClickedEvent()
                // When a promo is bound to the pickup, a bottom sheet offers two paths. The first
                // keeps the promo and picks from its pickup areas. The second drops the promo and
                // opens the free search.
                if (PromoUtils.isAppliedPromo(MPLPlaceType.PICKUP)) {
                    showPromoLocationChangeBottomSheet(
                        {
                            if (PromoUtils.promoLocation != null) {
                                // Mandatory type 1 covers pickup, 3 covers pickup and destination
                                when (PromoUtils.promoLocationMandatoryType) {
                                    // For any other mandatory type, keeping the promo shows
                                    // nothing, and the tap ends without a change.
                                    1, 3 -> {
                                        showPromoLocationListDialog(
                                            PromoLocationListParam(
                                                pickUpLocation = PromoUtils.promoLocation?.pickupAreaList?.toMutableList(),
                                                title = getString(R.string.promo_location_pickup_delivery)
                                            ),
                                            { location, _ ->
                                                location?.let { mplPlace ->
                                                    model.updatePickUpOrDropOff(MPLPlaceType.PICKUP, mplPlace)
                                                    // A promo pickup only refreshes the fields. It is a
                                                    // promo drop-off choice (below) that moves on to the
                                                    // form.
                                                    onRefreshPage()
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        },
                        {
                            // The promo code is removed from the view model first. Then PromoUtils
                            // and the args are reset, and only after that is the unrestricted
                            // search opened.
                            model.updatePromoCode(null)
                            clearPromoLocationParam()
                            actionToSearchLocationFragment(true)
                        }
                    )
                } else {
                    actionToSearchLocationFragment(true)
                }
            }
        pickupDestinationBinding.etDestination
            .setReadOnly(true)
            .setBackgroundByFocus(true)
            .setHint(getString(R.string.destination_edit_text_widget_hint_delivery_home))
            .setOnTapListener {
                model.trackSearchLocationClickedEvent()
                // This mirrors the pickup handler, but uses the promo's destination areas.
                // Choosing one goes straight to the delivery form.
                if (PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF)) {
                    showPromoLocationChangeBottomSheet(
                        {
                            if (PromoUtils.promoLocation != null) {
                                // Mandatory type 2 covers destination, 3 covers pickup and destination
                                when (PromoUtils.promoLocationMandatoryType) {
                                    2, 3 -> {
                                        showPromoLocationListDialog(
                                            PromoLocationListParam(
                                                destinationLocation = PromoUtils.promoLocation?.destinationAreaList?.toMutableList(),
                                                title = getString(R.string.promo_location_destination_delivery)
                                            ),
                                            { _, location ->
                                                location?.let { mplPlace ->
                                                    model.updatePickUpOrDropOff(MPLPlaceType.DROP_OFF, mplPlace)
                                                    actionToDeliveryFormFragment()
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        },
                        {
                            model.updatePromoCode(null)
                            clearPromoLocationParam()
                            actionToSearchLocationFragment(true)
                        }
                    )
                } else {
                    actionToSearchLocationFragment(true)
                }
            }
        // Pickup and destination cannot be swapped on this page.
        pickupDestinationBinding.switchButton.isVisible = false
        // Fills both fields from PreOrder. It may also clear promo params or jump to the form; see
        // refreshPickupDropOff.
        refreshPickupDropOff()
        // Installs the embedded search page into the sheet's container.
        renderContent()
        binding.toolbarWidget.setMessage(getString(R.string.general_empty_string))
            .setOnTapLeftButton {
                // Resets the service in the view model before leaving the page, the same as the
                // non-expanded path of onBackPressed.
                model.setDefaultService()
                findNavController().popBackStack()
            }
            .setOnTapRightButton {
                // The re-centre action runs only after the location permission check passes. On a
                // denial, onPagePermissionsDenied shows the rationale.
                checkLocationPermission { onCurrentLocationClicked() }
            }
        binding.covidTongueWidget.setOnTapListener { showCovidModal() }
        binding.btnScheduleOrder.setOnClickListener { showSchedulePicker() }
        renderSchedulePicker()
        // The same launch event goes to three trackers. Each gets its own category value.
        model.trackLaunchOrderPageScreenEvent(
            trackerType = TrackerTypeEnum.CLEVERTAP,
            category = getPageCategory().value
        )
        model.trackLaunchOrderPageScreenEvent(
            trackerType = TrackerTypeEnum.APPSFLYER,
            category = OrderValue.DELIVERY_OPEN_AF.value
        )
        model.trackLaunchOrderPageScreenEvent(
            trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
            category = GoogleAnalyticsOrderPageCategory.DELIVERY.value
        )

        // When a "SENDER_DETAIL" result carries BACK = true, the sheet is expanded 500 ms later
        // from the fragment's lifecycleScope. A missing flag counts as false.
        setFragmentResultListener("SENDER_DETAIL") { _, bundle ->
            if (bundle.getBoolean("BACK",false)) {
                lifecycleScope.launch {
                    delay(500)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * The widget is hidden for an empty list. Tapping an item sets it as the drop-off in both the
     * view model and the field widget, then opens the form. The show button opens the full
     * favourites dialog.
     */
    fun updateSavedLocation(items: List<MACFavoritePlace>) {
        binding.favoriteListWidget.isVisible = items.isNotEmpty()
        binding.favoriteListWidget.onBind(
            WidgetData(
                isLoading = true,
                data = FavoriteListWidgetParam(
                    items,
                    onItemClicked = {
                        viewModel.updatePickUpOrDropOff(MPLPlaceType.DROP_OFF, it.takePlace())
                        binding.pickUpDestinationEditText.updatePickUpOrDropOff(
                            MPLPlaceType.DROP_OFF,
                            it.takePlace()
                        )
                        actionToDeliveryFormFragment()
                    },
                    onShowButtonClicked = {
                        actionToFavoriteLocationList()
                    }
                )
            )
        )
    }

    /**
     * Opens the full favourites list as a dialog. Its result is handled exactly like a tap on a
     * favourites widget item.
     */
    fun actionToFavoriteLocationList() {
        showDialogWidget(
            FavoriteLocationListFragment.newInstance(
                FavoriteLocationListParam(
                    from = R.id.rideHomeFragment
                ).also {
                    it.onResult = { savedLocations ->
                        viewModel.updatePickUpOrDropOff(MPLPlaceType.DROP_OFF, savedLocations.takePlace())
                        binding.pickUpDestinationEditText.updatePickUpOrDropOff(
                            MPLPlaceType.DROP_OFF,
                            savedLocations.takePlace()
                        )
                        actionToDeliveryFormFragment()
                    }
                }
            )
        )
    }

    fun onRefreshPage() {
        refreshPickupDropOff()
    }

    /**
     * First rebinds the fields from PreOrder. The promo params are cleared if args brought a
     * pickup that no longer has a pickup promo, and the same for the destination. Then, once only,
     * it opens the form when a drop-off promo applies, both places are set and args brought a
     * destination. Example: opening from a promo with a destination while the pickup is already
     * known goes straight to the form. After the params are cleared,
     * args.param.destinationPlaceModel is null and this jump can no longer fire.
     */
    fun refreshPickupDropOff() {
        binding.pickUpDestinationEditText.bind(
            PreOrder.get().pickupPlaceModel,
            PreOrder.get().dropOffPlaceModel,
            false,
            false
        )
        if (args.param?.pickupPlaceModel != null && !PromoUtils.isAppliedPromo(MPLPlaceType.PICKUP)) {
            clearPromoLocationParam()
        }
        if (args.param?.destinationPlaceModel != null && !PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF)) {
            clearPromoLocationParam()
        }
        if (PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF) &&
            PreOrder.get().pickupPlaceModel != null &&
            PreOrder.get().dropOffPlaceModel != null &&
            isFirstTime &&
            args.param?.destinationPlaceModel != null
        ) {
            isFirstTime = false
            actionToDeliveryFormFragment()
        }
    }

    /**
     * replace keeps a single search page under the tag, however often this runs.
     * commitAllowingStateLoss does not throw after the state has been saved, but that transaction
     * may then be lost on restore.
     */
    fun renderContent() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.searchFragmentContainer,
                getSearchLocationPage(),
                "SEARCH_LOCATION_FRAGMENT_TAG"
            ).commitAllowingStateLoss()
    }

    /**
     * The callbacks tie the search page to this sheet. onAction seeds the pickup by
     * reverse-geocoding the view model's pickUpLocation when none is set. Once both places exist,
     * it collapses the sheet and opens the form. The saved-locations callback collapses the sheet
     * and then navigates.
     */
    private fun getSearchLocationPage(): Fragment {
        // The search lies in this page's sheet: its back (the device's too) is handed to this page's onBackPressed.
        return SearchLocationFragment.newInstance(
            SearchLocationParam(
                category = getPageCategory(),
                from = fromFragment,
                isInsideBottomSheet = true
            ).also {
                it.onBackPressed = ::onBackPressed
                it.onAction = {
                    if (PreOrder.get().pickupPlaceModel == null) {
                        handleInitialLocation(viewModel.pickUpLocation.latLngToLocation())
                    }
                    if (PreOrder.get().pickupPlaceModel != null && PreOrder.get().dropOffPlaceModel != null) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        actionToDeliveryFormFragment()
                    }
                }
                it.onOpenSavedLocationList = {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    findNavController().navigateSlideHorizontal(
                        DeliveryHomeFragmentDirections.actionToSavedLocationListFragment()
                    )
                }
                it.onExpandBottomSheet = {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        )
    }

    /**
     * R.id.map must be a SupportMapFragment in the layout; otherwise the cast throws. The camera
     * listeners keep isCameraMove current and refresh the re-centre icon on every move.
     */
    open fun setupMap(isLocationPermissionGranted: Boolean) {
        useContext {
            val mapFragment = (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
                setGoogleWatermarkPosition(48f, 16f)
            }

            mapFragment.getMapAsync { map ->
                googleMap =
                    map.configureGoogleMap(
                        context = it,
                        onCameraIdle = {
                            isCameraMove = false
                        },
                        onCameraMove = {
                            isCameraMove = true
                            updateCurrentLocationButton()
                        }
                    )
                // MediatorLiveData.addSource throws if the same source is already added with
                // another observer. Removing it first lets this run again on a new map. Without
                // permission, the last known position is posted once instead.
                if (isLocationPermissionGranted) {
                    viewModel.myInitialLocationLiveData.removeSource(viewModel.myLocationLiveData)
                    viewModel.myInitialLocationLiveData.addSource(viewModel.myLocationLiveData) {
                        viewModel.myInitialLocationLiveData.postValue(it)
                    }
                } else {
                    viewModel.myInitialLocationLiveData.postValue(getLastPosition().toLocation())
                }
            }
        }
    }

    /**
     * The view model picks the icon by comparing the camera centre with midPointOfBounds, which is
     * stored after each camera animation in recalibrateMapsCamera.
     */
    open fun updateCurrentLocationButton() {
        googleMap?.let {
            binding.toolbarWidget.setRightButtonIcon(
                viewModel.getRightButtonIcon(
                    centerLocation = it.cameraPosition.target,
                    presetLocation = viewModel.midPointOfBounds
                )
            )
        }
    }

    /**
     * This handles the first location fix only, because it stops observing right away. If args
     * carry a pickup, that place becomes the pickup: taxis are fetched around it, and the tracked
     * location is a synthetic "gps" Location at its coordinates. The marker still shows the device
     * position, and the camera is framed later by handleNearbyTaxis. Otherwise the device position
     * is reverse-geocoded as the pickup, and the camera centres on it.
     */
    open fun handleMyLocation(location: Location) {
        val currentLocation = location.toLatLng()
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
        args.param?.pickupPlaceModel?.let { mplPickupPlaceModel ->
            viewModel.setPickUpInitial(mplPickupPlaceModel)
            val mplPickupLatLng = mplPickupPlaceModel.takeCoordinate().toLatLng()
            moveCurrentLocationMarker(location.toLatLng())
            viewModel.getNearbyTaxis(3, mplPickupLatLng)
            viewModel.trackUpdateLocation(
                Location("gps").apply {
                    latitude = mplPickupLatLng.latitude
                    longitude = mplPickupLatLng.longitude
                }
            )
        } ?: run {
            handleInitialLocation(location)
            moveCurrentLocationMarker(location.toLatLng())
            recalibrateMapsCamera(listOf(location.toLatLng()))
            viewModel.getNearbyTaxis(3, currentLocation)
            viewModel.trackUpdateLocation(location)
            // A deep link that carries coordinates opens the search sheet right away.
            if (DeepLinkUtils.hasLatLongParam()) {
                actionToSearchLocationFragment()
            }
        }
    }

    open fun handleInitialLocation(location: Location) {
        viewModel.reverseMyLocation(MPLCoordinate(location.latitude, location.longitude))
    }

    /**
     * If location services are off, it reports that through onLocationServiceChanged. It
     * re-centres on the last drawn marker rather than a fresh fix, so nothing happens before the
     * first marker exists.
     */
    open fun onCurrentLocationClicked() {
        useContext {
            if (!isLocationServiceEnable(it)) {
                onLocationServiceChanged(isLocationServiceEnable(it))
            }
            viewModel.currentLocationMarker?.position?.let { currentLocation ->
                viewModel.reverseMyLocation(MPLCoordinate(currentLocation.latitude, currentLocation.longitude))
                moveCurrentLocationMarker(currentLocation)
                recalibrateMapsCamera(listOf(currentLocation))
            }
        }
    }

    /**
     * The old marker is removed before drawing, so only one current-location marker exists. The
     * field is set to null when the map is not ready.
     */
    private fun moveCurrentLocationMarker(lng: LatLng) {
        useContext {
            viewModel.currentLocationMarker?.remove()
            viewModel.currentLocationMarker =
                googleMap?.drawCurrentLocationMarker(it, lng, "TAG_CURRENT_LOCATION")
        }
    }

    /**
     * It stops when the page is not safe to touch. Otherwise it removes all previous taxi markers
     * before drawing the new list. A marker is kept only if the map drew it, and then the camera
     * is framed around the taxis.
     */
    fun handleNearbyTaxis(taxis: List<TaxiWithRotation>) {
        useContext {
            if (!isSafe()) return@useContext
            viewModel.taxiMarkers.forEach { marker -> marker.remove() }
            viewModel.taxiMarkers.clear()
            taxis.forEach { taxi ->
                googleMap?.drawTaxiMarker(it, taxi, "MARKER_TAXI_TAG", true)?.let { marker ->
                    viewModel.taxiMarkers.add(marker)
                }
            }
            moveCameraToNearbyTaxiArea(taxis)
        }
    }

    /**
     * The reference point is the pickup, or else the current-location marker. With neither, the
     * camera stays put. Taxis without a location are dropped. Example: two located taxis plus the
     * pickup frame a bounds of three points; an empty list frames the reference point alone.
     */
    fun moveCameraToNearbyTaxiArea(taxis: List<TaxiWithRotation>) {
        useContext {
            val referenceLocation =
                PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: viewModel.currentLocationMarker?.position
            if (referenceLocation == null) return@useContext
            if (taxis.isEmpty()) {
                recalibrateMapsCamera(listOf(referenceLocation))
            } else {
                val taxiPoints = taxis.mapNotNull {
                    it.taxi?.location?.let { taxiLocation ->
                        LatLng(taxiLocation.latitude, taxiLocation.longitude)
                    }
                }
                recalibrateMapsCamera(taxiPoints + referenceLocation)
            }
        }
    }

    /**
     * The padding is 15% of the map container's width on every side; for example, 1080 px gives
     * 162 px. Before layout, measuredWidth is 0, so the padding is 0. When the animation ends, the
     * centre it reports is stored and the re-centre icon is refreshed.
     */
    fun recalibrateMapsCamera(bounds: List<LatLng>) {
        useContext {
            val padding = (binding.mapContainer.measuredWidth * 0.15).toInt()
            googleMap?.moveCamera(
                context = it,
                boundLatLngs = bounds,
                startPadding = padding,
                topPadding = padding,
                endPadding = padding,
                bottomPadding = padding,
                zoom = 18f,
                onAnimateFinished = { latLng ->
                    viewModel.updateMidPointBounds(latLng)
                    updateCurrentLocationButton()
                }
            )
        }
    }

    /**
     * Expanding the sheet also triggers handleBottomSheetStateChanged, which does much the same
     * setup on the search page. Only this path passes the tap flag.
     */
    private fun actionToSearchLocationFragment(isTap: Boolean = false) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        runInSearchLocation {
            it.setFocusedOnDropOff()
            it.refreshPickupDropOffUI()
            it.setBottomSheetExpanded(true)
            it.setFromTap(isTap)
        }
    }

    /**
     * The action is skipped silently if the tagged fragment is missing, is not a
     * SearchLocationFragment, or fails isSafe.
     */
    fun runInSearchLocation(onAction: (SearchLocationFragment) -> Unit) {
        val fragment =
            childFragmentManager.findFragmentByTag("SEARCH_LOCATION_FRAGMENT_TAG")
        if (fragment != null && fragment is SearchLocationFragment && fragment.isSafe()) {
            onAction(fragment)
        }
    }

    /**
     * It tracks the move and resets the service before navigating. The form is always opened with
     * PICKUP as its place type.
     */
    fun actionToDeliveryFormFragment() {
        viewModel.trackDirectAnotherPageEvent()
        viewModel.setDefaultService()
        findNavController().navigateSlideHorizontal(
            DeliveryHomeFragmentDirections.actionToDeliveryFormFragment(
                param = DeliveryFormParam(MPLPlaceType.PICKUP)
            )
        )
    }

    /**
     * When unscheduled, it shows the default button label. When scheduled, it shows the formatted
     * time, and a missing scheduled time leaves the text null.
     */
    private fun renderSchedulePicker() {
        useContext {
            if (!PreOrder.get().isScheduled) {
                binding.tvScheduleOrder.text = getString(R.string.order_button_schedule_order)
            } else {
                with(binding.tvScheduleOrder) {
                    text = PreOrder.get().scheduledTime?.date?.let { data -> DateUtils.getFormatOrderScheduled(it, data) }
                }
            }
        }
    }

    /**
     * The picker always gets the current time as initialDate. setDateTo gets the existing
     * schedule, or now when nothing is scheduled. Both callbacks refresh the button label after
     * updating the view model.
     */
    private fun showSchedulePicker() {
        viewModel.trackScheduleClickedEvent()

        val initialDate = if (PreOrder.get().isScheduled) {
            PreOrder.get().scheduledTime?.date
        } else {
            Date()
        }

        showBottomSheetWidget(
            SchedulePickerFragment.newInstance(
                SchedulePickerParam(
                    title = getString(R.string.schedule_picker_title),
                    category = CategoryEnum.DELIVERY,
                    serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id,
                    initialDate = Date(),
                    setDateTo = initialDate,
                    isSchedule = PreOrder.get().isScheduled
                ).also {
                    it.onAction = { date, timezone ->
                        viewModel.updateSchedule(date, timezone)
                        renderSchedulePicker()
                    }
                    it.onDeleteAction = {
                        viewModel.deleteSchedule()
                        renderSchedulePicker()
                        showNeutralSnackbar(getString(R.string.schedule_picker_deleted_message))
                    }
                }
            ),
            tag = "SCHEDULE_PICKER_MODAL",
        )
    }

    /**
     * The callback is registered before any state is set. Unless the sheet is already expanded, it
     * is collapsed with a peek of half the screen. Example: a 2000 px screen gives a 1000 px peek,
     * so the map container is 1000 px tall and the toolbar sits 1000 px above the bottom.
     */
    private fun configBottomSheet(bottomSheet: ConstraintLayout) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleBottomSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.peekHeight = getHalfScreenSize()
            val adjustedHeight = getScreenHeight() - bottomSheetBehavior.peekHeight
            binding.mapContainer.layoutParams.height = adjustedHeight
            binding.toolbarWidget.setMargins(bottom = bottomSheetBehavior.peekHeight)
        }
    }

    /**
     * This runs on every state change, including dragging and settling. In the expanded state only
     * the search container is visible. In every other state the summary widgets show instead and
     * the search is hidden. Each call also rebinds the fields and the schedule label.
     */
    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext {
            binding.actionContainer.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
            binding.swipeUpArea.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
            binding.covidTongueWidget.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
            binding.bottomSheetContainer.background =
                ContextCompat.getDrawable(
                    it,
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) R.color.white else R.drawable.bg_bottom_sheet_rounded_top_corners
                )
            binding.llDeliveryHomeContentDescriptionTitle.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
            binding.pickUpDestinationEditText.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
            binding.searchFragmentContainer.isVisible = newState == BottomSheetBehavior.STATE_EXPANDED
            refreshPickupDropOff()
            renderSchedulePicker()

            // When expanded, it stops the nearby-taxi job and syncs the search page to edit the
            // drop-off. In any other state it hides the keyboard.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                viewModel.cancelNearbyTaxiJob()
                runInSearchLocation {
                    it.setFocusedOnDropOff()
                    it.refreshPickupDropOffUI()
                    it.setBottomSheetExpanded(true)
                }
            } else {
                hideKeyboard()
            }
            // When collapsed, it fetches taxis and reverse-geocodes around the pickup, or around
            // the last known position when there is no pickup yet.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                val preOrder = PreOrder.get()
                val lastPosition = getLastPosition()
                val currentLocation =
                    preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: LatLng(
                        lastPosition.latitude,
                        lastPosition.longitude
                    )
                viewModel.getNearbyTaxis(3, currentLocation)
                if (preOrder.pickupPlaceModel == null) {
                    viewModel.reverseMyLocation(MPLCoordinate(lastPosition.latitude, lastPosition.longitude))
                } else {
                    viewModel.reverseMyLocation(MPLCoordinate(currentLocation.latitude, currentLocation.longitude))
                }
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                val fragment =
                    childFragmentManager.findFragmentByTag("SEARCH_LOCATION_FRAGMENT_TAG")
                if (fragment != null && fragment.isSearchLocationFragment()) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * The "see guidelines" phrase inside the content text gets a clickable colour span, plus the
     * medium font when that font loads. LinkMovementMethod is needed for the clickable span to
     * receive taps.
     */
    fun setSpanAbleTextContent() {
        useContext {
            val spans = mutableListOf<Pair<String, Any>>()
            spans.add(
                getString(R.string.delivery_home_content_see_guidlines) to
                    ColorSpan(ContextCompat.getColor(it, R.color.primary), false) {
                        onClickTextDelivery()
                    }
            )
            ResourcesCompat.getFont(it, R.font.ubuntu_medium)?.let { typeFace ->
                spans.add(
                    getString(R.string.delivery_home_content_see_guidlines) to CustomTypeFaceSpan(
                        typeFace
                    )
                )
            }
            binding.tvHomeContentFragment.apply {
                text = SpanUtils.createSpans(
                    getString(R.string.delivery_home_content_make_sure), spans
                )
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * It tracks the click, then opens the package guidelines as a draggable bottom sheet.
     */
    fun onClickTextDelivery() {
        viewModel.trackGuidelinessClickedEvent()
        showBottomSheetWidget(
            ModalPackageGuidelinesFragment.newInstance(),
            isDraggable = true,
            tag = "MODAL_PACKAGE_GUIDELINES_MODAL"
        )
    }

    /**
     * The rationale names both the coarse and fine location permissions.
     */
    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        showPermissionRationaleModal(
            listOf(PermissionEnum.ACCESS_COARSE_LOCATION, PermissionEnum.ACCESS_FINE_LOCATION)
        )
    }

    /**
     * Once granted, it does the same re-centring as the toolbar's right button.
     */
    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        onCurrentLocationClicked()
    }

    /**
     * With the sheet expanded, back only collapses it. Otherwise it leaves the page and resets the
     * service. In both cases the static recipient contact fields on DeliveryFormFragment are
     * cleared.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
            viewModel.setDefaultService()
        }
        DeliveryFormFragment.contactNameRecipient = null
        DeliveryFormFragment.contactPhoneRecipient = null
        DeliveryFormFragment.contactCountryCodeRecipient = null
    }

    /**
     * This falls back to DELIVERY when PreOrder has no category.
     */
    private fun getPageCategory(): CategoryEnum {
        return PreOrder.get().category ?: CategoryEnum.DELIVERY
    }

    private fun setPageCategory(): CategoryEnum? {
        return PreOrder.updateCategory(CategoryEnum.DELIVERY)
    }

    /**
     * It clears PromoUtils' promo and nulls the place and promo fields on the cached args. Later
     * checks in refreshPickupDropOff then treat them as absent.
     */
    fun clearPromoLocationParam() {
        PromoUtils.clearPromo()
        args.param?.destinationPlaceModel = null
        args.param?.pickupPlaceModel = null
        args.param?.promoLocation = null
    }

    override fun onResume() {
        super.onResume()
        // The permission is rechecked on each resume with an empty callback.
        checkLocationPermission(true) {}
    }

    /**
     * The map belongs to the view, so the reference is dropped here. The next mainView then sets
     * up the map again.
     */
    override fun onDestroyView() {
        viewModel.cancelNearbyTaxiJob()
        googleMap = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Nearby-taxi updates stop while paused. They start again on the next collapsed sheet
        // state or location handling.
        viewModel.cancelNearbyTaxiJob()
    }
}
