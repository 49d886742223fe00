/*
 * Runs the ride home page that sits inside a RideFlowFragment two levels up, drawing its markers
 * on that fragment's map and routing the user on to ride confirmation. The page reads and writes
 * the shared PreOrder state (pickup, drop-off, category, schedule, promo) and gets nearby taxis,
 * the device location and saved places from RideHomeViewModel LiveData. A bottom sheet switches
 * between two modes: collapsed shows the pickup and destination fields and a last-used list, and
 * expanded shows an embedded search page. onCreateView must assign the binding before
 * onViewCreated runs mainView, and mainView must configure the sheet before anything reads
 * bottomSheetBehavior. Markers are kept on the view model and are removed in onDestroyView,
 * because the map outlives this view.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RideHomeFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListFragment
import com.zalnelin.bluebird.ui.pages.favoritelocationlist.FavoriteLocationListParam
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseFragment
import com.zalnelin.bluebird.ui.pages.lastuse.LastUseParam
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellParam
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationFragment
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletFragment
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletParam
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidgetParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SwipeTouchListener
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsOrderPageCategory
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.RideHomeValue
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class RideHomeFragment : BasePage() {

    /**
     * Provided by Koin and scoped to the fragment rather than its view, so flags and markers kept
     * here survive the view being recreated.
     */
    val viewModel: RideHomeViewModel by viewModel()
    val args: RideHomeFragmentArgs by navArgs()
    private var shouldMoveCameraForNearbyTaxis = true
    /**
     * Formats a scheduled time that is not today, using the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault())
    private var isEmptyLastUsed = true
    /**
     * Cached in mainView from the grandparent fragment and cleared in onDestroyView; every use
     * goes through ?. so calls are skipped while it is null.
     */
    private var rideFlowFragment: RideFlowFragment? = null

    /**
     * Assigned only in configBottomSheet, which mainView calls. Reading it earlier, for example in
     * onBackPressed before the view is created, throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var binding: RideHomeFragmentBinding
    /**
     * Holds the last URL returned by the info outlet lookup, or null. actionToInfoOutlet opens a
     * web view only while it is non-null.
     */
    private var infoOutletLink: String? = null

    /**
     * An upward swipe opens the search page with the defaults: not a tap, and focus on drop-off.
     */
    private val onSwipeListener = object : SwipeTouchListener(context) {
        override fun onSwipeTop() {
            actionToSearchLocationFragment()
        }
    }

    /**
     * Null when the grandparent is not a RideFlowFragment or has no map. Each map call below uses
     * ?., so marker and camera work quietly does nothing in that case.
     */
    open val googleMap: GoogleMap?
        get() = (parentFragment?.parentFragment as? RideFlowFragment)?.googleMap

    /**
     * Falls back to RIDE when PreOrder has no category yet. Subclasses can override this to change
     * button visibility and analytics in mainView and sendOrderPageEvent.
     */
    open fun getPageCategory(): CategoryEnum = PreOrder.get().category ?: CategoryEnum.RIDE

    /**
     * Writes RIDE into PreOrder. mainView calls it before any later step reads the category.
     */
    open fun setPageCategory(): CategoryEnum = PreOrder.updateCategory(CategoryEnum.RIDE)

    /**
     * Passed as `from` to the embedded search page, so overriding it changes how that page sees
     * its caller.
     */
    open fun getFromFragment(): Int = R.id.rideHomeFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to be set here, because onViewCreated and every handler below read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.ride_home_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainView(viewModel)
    }

    /**
     * Once location permission is granted, the map re-centres on the current-location marker.
     */
    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        onCurrentLocationClicked()
    }

    /**
     * Both coarse and fine location are listed so the rationale covers either kind of denial.
     */
    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        showPermissionRationaleModal(
            listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * Wires the view model, the bottom sheet and every listener. It runs once per view creation,
     * from onViewCreated.
     */
    fun RideHomeFragmentBinding.mainView(model: RideHomeViewModel) {
        useContext { usableContext ->
            setPageCategory()
            // The receiver `this` is the binding, so this names the fragment's field explicitly
            // for setViewModel.
            val fragmentBinding = this@RideHomeFragment.binding
            // The helper must be set before the first tracking call on the next line.
            model.trackingEventHelper = trackingEventHelper
            model.trackRideHomeScreenEvent(fragmentLanguage)

            // All observers use viewLifecycleOwner, so they stop when the view is destroyed and
            // are registered again on recreation.
            model.nearbyTaxisLiveData.observeNonNull(
                viewLifecycleOwner, ::handleNearbyTaxis
            )

            model.myLocationLiveData.observeNonNull(
                viewLifecycleOwner, ::handleMyLocation
            )

            model.refresh.observeAction(viewLifecycleOwner, ::onRefreshPage)

            // The modal gets two actions: one shows an error snackbar and the other leaves the
            // page through onBackPressed.
            model.showConnectionNotAvailableModal.observeAction(viewLifecycleOwner){
                showConnectionNotAvailableModal({
                    showErrorSnackbar(getString(R.string.connection_not_available_toast_message))
                }, this@RideHomeFragment::onBackPressed)
            }

            // The observer is registered before getSavedLocation is requested, so the result is
            // delivered to updateSavedLocation.
            model.savedLocationLiveData.observeNonNull(viewLifecycleOwner, ::updateSavedLocation)
            fragmentBinding.setViewModel(model)
            model.getSavedLocation()
            rideFlowFragment = parentFragment?.parentFragment as? RideFlowFragment
            rideFlowFragment?.viewModel?.clearLastFetched()
            // May navigate straight to confirmation when the page was opened for a quick order.
            routeTo()
            if(googleMap == null) setupMap(true)

            // Bottom sheet
            bottomSheetContainer.configBottomSheet()
            pickUpDestinationEditText.binding.apply {
                // For a pickup tap with an applied promo, the sheet offers two choices. The first
                // lets the user choose from the promo's pickup areas, but only when
                // promoLocationMandatoryType is 1 or 3; otherwise it does nothing. The second
                // clears the promo code and opens search focused on pickup.
                etPickup.setReadOnly(true).setOnTapListener {
                    model.trackRideSearchLocationEvent()
                    val type =MPLPlaceType.PICKUP
                    if (PromoUtils.isAppliedPromo(type)){
                        showPromoLocationChangeBottomSheet({
                            if (PromoUtils.promoLocation != null
                                && (
                                        PromoUtils.promoLocationMandatoryType == 1
                                                || PromoUtils.promoLocationMandatoryType == 3
                                        )
                            ){
                                val pickupList = PromoUtils.promoLocation?.pickupAreaList
                                showPromoLocationListDialog(
                                    PromoLocationListParam(pickupList?.toMutableList(),
                                        title = getString(R.string.promo_location_pickup)
                                    ),
                                    { pickUp, _ ->
                                        pickUp?.let {
                                            // Choosing a promo pickup stays on this page and only
                                            // refreshes the fields. A destination choice, by
                                            // contrast, goes on to confirmation.
                                            model.updatePickUpOrDropOff(
                                                MPLPlaceType.PICKUP, it)
                                            onRefreshPage()
                                        }
                                    }
                                )
                            }
                        },{
                            model.updatePromoCode(null)
                            actionToSearchLocationFragment(true, MPLPlaceType.PICKUP)
                        })
                    } else {
                        actionToSearchLocationFragment(true, type)
                    }
                }
                // Mirrors the pickup flow, but the promo area list is offered only when the type
                // is 2 or 3, and a chosen area goes straight to ride confirmation.
                etDestination.setReadOnly(true)
                    .setBackgroundByFocus(true).setHint(dropOffInputHint)
                    .setOnTapListener {
                        model.trackRideSearchLocationEvent()
                        val type = MPLPlaceType.DROP_OFF
                        if (PromoUtils.isAppliedPromo(type)){
                            showPromoLocationChangeBottomSheet({
                                if (PromoUtils.promoLocation != null &&
                                    (PromoUtils.promoLocationMandatoryType == 2 ||
                                            PromoUtils.promoLocationMandatoryType == 3)){

                                    val dropOffList = PromoUtils.promoLocation?.destinationAreaList
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            title = getString(R.string.promo_location_destination),
                                            destinationLocation = dropOffList?.toMutableList()
                                        ),
                                        { _, drop ->
                                            drop?.let {
                                                model.updatePickUpOrDropOff(
                                                    MPLPlaceType.DROP_OFF, it)
                                                actionToRideConfirmationFragment()
                                            }
                                        }
                                    )
                                }
                            },{
                                model.updatePromoCode(null)
                                actionToSearchLocationFragment(true, MPLPlaceType.DROP_OFF)
                            })
                        } else {
                            actionToSearchLocationFragment(true, type)
                        }
                    }
                switchButton.visibility = View.GONE
            }
            // Shows the current PreOrder pickup and drop-off before the child pages are attached.
            refreshPickupDropOff()
            renderContent()

            // Ordering without a destination is offered only for the RIDE category, so subclasses
            // reporting another category hide it.
            btnOrderWithoutDestination.visibility = if (getPageCategory() == CategoryEnum.RIDE){
                View.VISIBLE
            } else {
                View.GONE
            }
            // The search page's onAction calls performClick on this button, so that path fires the
            // same two tracking events and quick order.
            btnOrderWithoutDestination.setOnClickListener {
                model.trackRideConfirmLocationEvent()
                model.trackOrderWithoutDestinationEvent()
                quickOrder()
            }

            // The right button checks location permission first and only re-centres the map once
            // it is held.
            toolbarWidget.setMessage("")
                .setOnTapLeftButton { onBackPressed() }
                .setOnTapRightButton { checkLocationPermission { onCurrentLocationClicked() } }

            // Campaign ids are tracked only when not blank. The modal's button tracks its own id,
            // reports the app language with "in" as the fallback, and hands the chosen page to the
            // RideFlowFragment.
            crossSellWidget.setOnTapListener { campaignId ->
                campaignId.takeIf { it.isNotBlank() }?.let { model.trackNativeDisplayClickedEvent(it) }
                model.trackBannerClickEvent()
                val modal = ModalCrossSellParam()
                modal.onButtonClicked = { directPage, id ->
                    id.takeIf { it.isNotBlank() }?.let { model.trackNativeDisplayClickedEvent(it) }
                    model.trackTryButtonCrossSellClickEvent(LocaleHelper.retrieveAppLanguage(usableContext, "in"))
                    rideFlowFragment?.handlingDirectCrossSell(directPage)
                }
                showCrossSellModal(modal)
            }

            // schedule order mode
            btnScheduleOrder.setOnClickListener {
                model.trackRideScheduleLocationEvent()
                showSchedulePicker()
            }
            // Sets the schedule button's size and label from PreOrder before the first frame.
            renderSchedulePicker()
            sendOrderPageEvent()

            // show snackbar when the promo was applied from a copied code
            if (PreOrder.get().isPromoApplied() && PreOrder.get().isPromoAppliedFromCopied()){
                val promoCode = PreOrder.get().promotionCodeWithValidation?.promoUsed?.code
                val title = getString(R.string.promo_applied_from_copied, promoCode ?: "")
                showNeutralSnackbar(title)
            }
        }
    }

    /**
     * Observed from the view model's refresh action, and also called after a promo pickup is
     * chosen. Only the pickup and destination fields are redrawn.
     */
    fun onRefreshPage() {
        refreshPickupDropOff()
    }

    private fun refreshPickupDropOff() {
        binding.pickUpDestinationEditText.bind(
            PreOrder.get().pickupPlaceModel,
            PreOrder.get().dropOffPlaceModel,
            false,
            false
        )
    }

    /**
     * The dialog's result copies the favorite's driver notes (an empty string when it has none)
     * into PreOrder. It then sets the place as drop-off in both the view model and the field, and
     * moves on to confirmation.
     */
    private fun actionToFavoriteLocationList() {
        showDialogWidget(FavoriteLocationListFragment.newInstance(
            FavoriteLocationListParam(
                from = R.id.rideHomeFragment
            ).apply {
                onResult = {
                    PreOrder.updateNotesToDriver(it.takePlace().takeFavorite()?.driverNotes ?: "")
                    viewModel.updatePickUpOrDropOff(MPLPlaceType.DROP_OFF,it.takePlace())
                    binding.pickUpDestinationEditText.updatePickUpOrDropOff(
                        MPLPlaceType.DROP_OFF,
                        it.takePlace()
                    )
                    actionToRideConfirmationFragment()
                }
            }
        ))
    }

    /**
     * replace, rather than add, keeps each container to one child even if this runs again.
     * commitAllowingStateLoss lets the commit go through after state is saved, but then the change
     * may not be restored.
     */
    private fun renderContent() {
        childFragmentManager.beginTransaction()
            .replace(R.id.lastUseFragmentContainer, getPageContent())
            .commitAllowingStateLoss()
        // runInSearchLocation finds the search page by this tag, so the two strings must stay
        // equal.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.searchFragmentContainer,
                getSearchLocationPage(),
                "SEARCH_LOCATION_FRAGMENT_TAG"
            )
            .commitAllowingStateLoss()
    }

    /**
     * The viewed flag lives on the view model, so a quick-order argument triggers navigation only
     * once, even though a returning view runs mainView again.
     */
    fun routeTo() {
        if (args.param?.isFromQuickOrder == true && !viewModel.isFromQuickOrderViewed) {
            viewModel.isFromQuickOrderViewed = true
            quickOrder()
        }
    }

    fun quickOrder() {
        actionToRideConfirmationFragment()
    }

    /**
     * Subclasses override this for other categories. It is empty while the fragment is detached.
     */
    open val dropOffInputHint: String
        get() = context?.getString(R.string.destination_edit_text_widget_hint_ride) ?: ""

    /**
     * Builds the last-used list of drop-off places near the current pickup location, filtered by
     * the product category taken from PreOrder.
     */
    open fun getPageContent(): Fragment {
        val param = LastUseParam(
            coordinate = viewModel.pickUpLocation.toCoordinate(),
            placeType = MPLPlaceType.DROP_OFF,
            productCategory = PreOrder.get().category.getProductCategory()
        ).apply {
            // With an applied drop-off promo, the first choice offers the promo destination areas,
            // but only for type 2 or 3. The second choice clears the promo but keeps the item just
            // picked and goes on to confirmation, instead of opening search.
            onItemSelected = {
                viewModel.trackRidePreviousOrderEvent()
                val type = MPLPlaceType.DROP_OFF
                if (PromoUtils.isAppliedPromo(type)){
                    showPromoLocationChangeBottomSheet({
                        if (PromoUtils.promoLocation != null && (PromoUtils.promoLocationMandatoryType == 2 ||
                                    PromoUtils.promoLocationMandatoryType == 3)){

                            val dropOffList = PromoUtils.promoLocation?.destinationAreaList
                            showPromoLocationListDialog(
                                PromoLocationListParam(
                                    title = getString(R.string.promo_location_destination),
                                    destinationLocation = dropOffList?.toMutableList()
                                ),
                                { _, drop ->
                                    drop?.let {
                                        viewModel.updatePickUpOrDropOff(MPLPlaceType.DROP_OFF,
                                            it)
                                        actionToRideConfirmationFragment()
                                    }
                                }
                            )
                        }
                    },{
                        viewModel.updatePromoCode(null)
                        viewModel.updatePickUpOrDropOff(type, it)
                        actionToRideConfirmationFragment()
                    })
                } else {
                    viewModel.updatePickUpOrDropOff(type, it)
                    actionToRideConfirmationFragment()
                }
            }
            onEmptyLastUsed = {
                isEmptyLastUsed = it
            }
            onBackPressed = this@RideHomeFragment::onBackPressed
        }

        return LastUseFragment.newInstance(param)
    }

    /**
     * Configures the embedded search page. Its back action returns here, and its other callbacks
     * drive this page's sheet.
     */
    open fun getSearchLocationPage(): Fragment {
        // The search lies in this page's sheet: its back (the device's too) is handed to this page's onBackPressed.
        val param = SearchLocationParam(
            category = PreOrder.get().category ?: CategoryEnum.RIDE,
            from = getFromFragment(),
            isInsideBottomSheet = true
        ).apply {
            onBackPressed = this@RideHomeFragment::onBackPressed
            // When both ends are set, the sheet collapses first and then the order button is
            // clicked, so navigation starts from the collapsed layout. If either end is missing,
            // nothing happens beyond the notes update.
            onAction = {
                PreOrder.updateNotesToDriver(PreOrder.get().pickupPlaceModel?.takeFavorite()?.driverNotes ?: "")
                val pickUp = PreOrder.get().pickupPlaceModel
                val drop = PreOrder.get().dropOffPlaceModel
                if (pickUp != null && drop != null) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    binding.btnOrderWithoutDestination.performClick()
                }
            }
            // The sheet collapses before navigating, so the page is collapsed when the user
            // returns.
            onOpenSavedLocationList = {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                findParentNavController()?.navigateSlideHorizontal(
                    RideFlowFragmentDirections.actionToSavedLocationListFragment()
                )
            }
            onExpandBottomSheet = {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return SearchLocationFragment.newInstance(param)
    }

    open fun setupMap(isLocationPermissionGranted: Boolean) {
        useContext {

        }
    }

    /**
     * The view model chooses the icon from the current map centre and the midpoint stored by the
     * last camera fit. Nothing happens without a map.
     */
    open fun updateCurrentLocationButton() {
        googleMap?.let {
            val mapCenter = it.cameraPosition.target
            binding.toolbarWidget.setRightButtonIcon(
                viewModel.getRightButtonIcon(
                    mapCenter,
                    viewModel.midPointOfBounds
                )
            )
        }
    }

    /**
     * Reverse-geocodes the device location. The callback then looks up an info outlet at whatever
     * pickup PreOrder holds at that point, and is skipped if there is none.
     */
    open fun handleInitialLocation(location: Location) {
        viewModel.reverseMyLocation(
            MPLCoordinate(location.latitude, location.longitude),
            fragmentLanguage
        ) {
            PreOrder.get().pickupPlaceModel?.takeCoordinate()
                ?.toLatLng()
                ?.let { pickupLatLng ->
                    getInfoOutlet(pickupLatLng.latitude, pickupLatLng.longitude)
                }
        }
    }

    /**
     * When location services are off, this reports that state first and then still goes on.
     * Nothing moves if no current-location marker has been drawn yet.
     */
    open fun onCurrentLocationClicked() {
        useContext {
            if (!isLocationServiceEnable(it)) onLocationServiceChanged(isLocationServiceEnable(it))
            viewModel.currentLocationMarker?.position?.let { position ->
                viewModel.reverseMyLocation(
                    MPLCoordinate(position.latitude, position.longitude),
                    null
                ) {}
                moveCurrentLocationMarker(position)
                recalibrateMapsCamera(listOf(position))
            }
        }
    }

    /**
     * The old marker is removed before drawing, so at most one current-location marker exists.
     * With no map, the stored marker becomes null.
     */
    fun moveCurrentLocationMarker(latLng: LatLng) {
        useContext {
            viewModel.currentLocationMarker?.remove()
            viewModel.currentLocationMarker = googleMap?.drawCurrentLocationMarker(
                it,
                latLng,
                "TAG_CURRENT_LOCATION"
            )
            recalibrateMapsCamera(listOf(latLng))
        }
    }

    /**
     * Replaces the whole taxi marker set each update. Taxis whose marker could not be drawn are
     * not stored, and the camera is then refitted to the new set.
     */
    fun handleNearbyTaxis(taxis: List<TaxiWithRotation>) {
        useContext {
            if (!isSafe()) return@useContext
            for (item in viewModel.taxiMarkers) item.remove()
            viewModel.taxiMarkers.clear()
            for (taxi in taxis) {
                googleMap?.drawTaxiMarker(it, taxi, "MARKER_TAXI_TAG", true)?.let { marker ->
                    viewModel.taxiMarkers.add(marker)
                }
            }
            moveCameraToNearbyTaxiArea(taxis)
        }
    }

    /**
     * Fits the camera around the taxis plus an anchor point: the PreOrder pickup, or else the
     * current-location marker. Without either, the camera stays put.
     */
    private fun moveCameraToNearbyTaxiArea(taxis: List<TaxiWithRotation>) {
        useContext {
            val location = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: viewModel.currentLocationMarker?.position ?: return@useContext
            if (taxis.isEmpty()) {
                recalibrateMapsCamera(listOf(location))
                return@useContext
            }
            // For example, two taxis give three points: both taxi positions and the anchor.
            val locations = taxis.map { LatLng(it.taxi.location.latitude, it.taxi.location.longitude) } + listOf(location)
            recalibrateMapsCamera(locations)
        }
    }

    /**
     * Moves the camera to fit the points, stores the midpoint the callback reports, and refreshes
     * the location button from it.
     */
    private fun recalibrateMapsCamera(bounds: List<LatLng>) {
        useContext { context ->
            with(binding.mapContainer) {
                // Uses the same padding on all four sides, 15% of the map container's measured
                // width. For a width of 1080 px that gives 162 px; before layout the width is 0,
                // so the padding is 0.
                val padding = (measuredWidth * 0.15).toInt()
                googleMap?.moveCamera(context, bounds, padding, padding, padding, padding, 18.0F) { midPoint ->
                    viewModel.updateMidPointBounds(midPoint)
                    updateCurrentLocationButton()
                }
            }
        }
    }

    /**
     * Only markers tagged for the info outlet open the web view. Returning false keeps the map's
     * default marker-click behaviour.
     */
    fun setHandleClickMarker(){
        googleMap?.setOnMarkerClickListener { marker ->
            if (marker.tag == "MARKER_INFO_OUTLET_TAG"){
                viewModel.trackInfoOutletClickedEvent()
                actionToInfoOutlet()
            }
            return@setOnMarkerClickListener false
        }
    }

    /**
     * The request is made only while the RideFlowFragment's current child page is a
     * RideHomeFragment (a subclass also counts). The display event records whether a URL came
     * back, and handleInfoOutlet then updates the markers.
     */
    fun getInfoOutlet(latitude: Double, longitude: Double){
        useContext { context ->
            val flowFragment = rideFlowFragment
            flowFragment?.runOnChildPage {
                if(it is RideHomeFragment){
                    flowFragment.viewModel.getInfoOutlet(
                        latitude,
                        longitude,
                        null,
                        flowFragment.getLanguageInfoOutlet(context),
                        InfoOutletEnum.RIDE_HOME.type
                    ){ url, message ->
                        viewModel.trackInfoOutletDisplayEvent(latitude.toString(), longitude.toString(), url != null, message)
                        handleInfoOutlet(url)
                    }
                }
            }
        }
    }

    /**
     * Compares the exact LatLng values. It returns false when both are null and true when only one
     * is null.
     */
    fun isCurrentWithPickupLocationDifferent(): Boolean{
        val currentLocation = viewModel.currentLocationMarker?.position
        val pickupLocation = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
        return pickupLocation != currentLocation
    }

    /**
     * Keeps the URL for marker taps. When a URL and a pickup both exist, the old outlet marker is
     * replaced. If the pickup differs from the current location, a plain current marker is redrawn
     * and a separate outlet marker is placed at the pickup. Otherwise the current-location marker
     * itself is redrawn with the outlet tag, so tapping it opens the outlet.
     */
    private fun handleInfoOutlet(url: String?){
        useContext { context ->
            infoOutletLink = url
            url?.let {
                PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.let { pickupLatLng ->
                    viewModel.infoOutletLocationMarker?.remove()
                    if (isCurrentWithPickupLocationDifferent()) {
                        viewModel.currentLocationMarker?.position?.let { currentLatLng ->
                            viewModel.currentLocationMarker?.remove()
                            viewModel.currentLocationMarker =
                                googleMap?.drawCurrentLocationMarker(
                                    context,
                                    currentLatLng,
                                    "TAG_CURRENT_LOCATION"
                                )
                        }
                        viewModel.infoOutletLocationMarker =
                            googleMap?.drawInfoOutletMarker(
                                context,
                                pickupLatLng,
                                null,
                                "MARKER_INFO_OUTLET_TAG",
                                null,
                                R.drawable.ic_info_outlet_snap,
                                14.0F,
                                true
                            )
                    }else{
                        viewModel.currentLocationMarker?.position?.let { currentLatLng ->
                            viewModel.currentLocationMarker?.remove()
                            viewModel.currentLocationMarker =
                                googleMap?.drawInfoOutletMarker(
                                    context,
                                    currentLatLng,
                                    null,
                                    "MARKER_INFO_OUTLET_TAG",
                                    null,
                                    R.drawable.ic_45dp_current_location,
                                    0.0F,
                                    true
                                )
                        }
                    }
                    // Returning here skips the removal below, which runs only when there is no URL
                    // or no pickup.
                    return@useContext
                }
            }
            viewModel.infoOutletLocationMarker?.remove()
        }

    }

    /**
     * Expands the sheet first. If the search page is not attached yet, the focus and UI steps are
     * skipped silently.
     */
    fun actionToSearchLocationFragment(isTap: Boolean = false, placeType: MPLPlaceType = MPLPlaceType.DROP_OFF) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        runInSearchLocation {
            it.setBottomSheetExpanded(true)
            if (placeType == MPLPlaceType.PICKUP) it.setFocusedOnPickup() else it.setFocusedOnDropOff()
            it.refreshPickupDropOffUI()
            it.setFromTap(isTap)
        }
    }

    /**
     * Runs the action only when the tagged child is a SearchLocationFragment and it passes isSafe.
     * Otherwise it is a silent no-op.
     */
    private fun runInSearchLocation(onAction: (SearchLocationFragment) -> Unit) {
        val fragment = childFragmentManager.findFragmentByTag("SEARCH_LOCATION_FRAGMENT_TAG")
        if (fragment is SearchLocationFragment) {
            if (fragment.isSafe()) {
                onAction(fragment)
            }
        }
    }

    fun actionToRideConfirmationFragment() {
        // The service is reset to its default before every move to confirmation.
        viewModel.setDefaultService()
        val destination = RideHomeFragmentDirections.actionToRideConfirmationFragment(
            RideConfirmationParam()
        )
        findNavController().navigateSlideHorizontal(destination)
    }

    /**
     * Without a schedule, the button is squared to 56 dp and its label removed; at a density of
     * 3.0, 56 dp becomes 168 px. With a schedule, the width wraps the time label. In both cases
     * the search page re-renders its own schedule picker.
     */
    private fun renderSchedulePicker() {
        if (!PreOrder.get().isScheduled) {
            // set button to calendar size
            binding.btnScheduleOrder.run {
                val sizeDp = 56
                val px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), resources.displayMetrics
                ).toInt()
                layoutParams = layoutParams.apply {
                    width = px
                }
                text = ""
            }
        } else {
            // show the scheduled time and reset button size to wrap content
            binding.btnScheduleOrder.run {
                // A time today uses the "today" string with HH:mm; any other day uses dateFormat.
                // The label is null when no scheduled date exists.
                text = PreOrder.get().scheduledTime?.date?.run {
                    if (isToday) {
                        getString(R.string.ride_confirmation_schedule_button_today,
                            toFormat("HH:mm")
                        )
                    } else {
                        dateFormat.format(time)
                    }
                }
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        runInSearchLocation {
            it.renderSchedulePicker()
        }
    }

    /**
     * Works out the picker's initial and preselected dates, then shows it once the view model's
     * timezone check returns.
     */
    private fun showSchedulePicker() {
        val current = Date()
        val serviceBundle = PreOrder.get()
        // An existing schedule becomes the starting date; otherwise the current time is used.
        val minDate = if (serviceBundle.isScheduled) {
            serviceBundle.scheduledTime?.date
        } else {
            current
        }
        val serviceTypeBundle = serviceBundle.serviceTypeBundle
        val isRental = serviceTypeBundle?.serviceType?.isGoldenBirdRental() == true
        // Only rental services add the ETA, and a missing ETA counts as 0.
        val rentalEtaMinAddition = if (isRental) serviceBundle.serviceTypeBundle?.eta?.estimationMin ?: 0 else 0
        // For rentals, estimationMin is added to now in Calendar.SECOND units and the result goes
        // to DateUtils.getCurrentDateRoundup15Minutes. For example, estimationMin 600 adds 600
        // seconds before the rounding helper runs.
        val defaultDate =
            (if (isRental) DateUtils.getCurrentDateRoundup15Minutes(
                current.add(
                    Calendar.SECOND,
                    rentalEtaMinAddition
                )
            )
            else current).let { date ->
                var result = date
                // A scheduled golden bird service also shifts the chosen date by estimationMin
                // seconds. Without an ETA the date stays unchanged.
                if (serviceBundle.isScheduled && serviceBundle.serviceTypeBundle?.isGoldenBird() == true) {
                    serviceBundle.serviceTypeBundle?.eta?.let {
                        val minDiff = it.estimationMin
                        result = date.add(Calendar.SECOND, minDiff)
                    }
                }
                result
            }

        viewModel.validateTimezone{validateTimezone ->
            showBottomSheetWidget(RideSchedulePickerFragment.newInstance(
                RideSchedulePickerParam(
                    title = getString(R.string.schedule_picker_title),
                    category = CategoryEnum.RIDE,
                    serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id,
                    initialDate = minDate,
                    setDateTo = defaultDate,
                    isSchedule = PreOrder.get().isScheduled,
                    validateTimezone = validateTimezone
                ).apply {
                    // Saving or deleting a schedule re-renders the button right away so its label
                    // matches PreOrder.
                    onAction = { date, timezone ->
                        viewModel.updateSchedule(date, timezone)
                        renderSchedulePicker()
                    }
                    onDeleteAction = {
                        viewModel.deleteSchedule()
                        renderSchedulePicker()
                        showNeutralSnackbar(getString(R.string.schedule_picker_deleted_message))
                    }
                }
            ))
        }
    }

    /**
     * Does nothing until an info outlet lookup has returned a URL.
     */
    private fun actionToInfoOutlet(){
        infoOutletLink?.let {
            showDialogWidget(WebViewInfoOutletFragment.newInstance(
                WebViewInfoOutletParam(
                    getString(R.string.info_outlet_webview_title),
                    R.drawable.ic_close_button_gray,
                    true,
                    url = it
                ).apply {
                    onLoadWebResponse = { isSuccess, errorDesc ->
                        viewModel.trackInfoOutletWebPageStatusEventEvent(isSuccess, errorDesc)
                    }
                }
            ))
        }
    }
    /**
     * Registers the sheet callbacks. Unless the sheet is already expanded, it collapses it and
     * splits the screen: the peek height takes the lower part, and both map containers get the
     * rest.
     */
    private fun ConstraintLayout.configBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(this)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleBottomSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheetView: View, slideOffset: Float) {
                // During any slide, the cross-sell widget is visible whenever a title exists.
                // Reaching the expanded state then hides it.
                setCrossSellVisible(HomeFragment.crossSellTitle.isNotEmpty())
            }
        })
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.peekHeight = halfScreenSize
            // For example, a screen height of 2000 px with a peek of 1000 px gives the maps 1000
            // px. The toolbar's bottom margin also equals the peek height.
            val mapHeight = screenHeight - bottomSheetBehavior.peekHeight
            rideFlowFragment?.binding?.mapContainer?.layoutParams?.height = mapHeight
            binding.mapContainer.layoutParams.height = mapHeight
            binding.toolbarWidget.setMargins(bottom = bottomSheetBehavior.peekHeight)
        }
    }

    /**
     * Every state other than EXPANDED, including dragging and settling, gets the collapsed layout.
     * Only EXPANDED shows the search container in place of the fields and the last-used list.
     */
    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext { context ->
            binding.actionBottomWidget.visibility =
                if (newState != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
            binding.swipeUpArea.visibility =
                if (newState != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
            binding.bottomSheetContainer.background =
                if (newState != BottomSheetBehavior.STATE_EXPANDED) ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_bottom_sheet_rounded_top_corners
                ) else ContextCompat.getDrawable(context, R.color.white)
            binding.pickUpDestinationEditText.visibility =
                if (newState != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE

            binding.lastUseFragmentContainer.visibility =
                if (newState != BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE

            binding.searchFragmentContainer.visibility =
                if (newState == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE

            // The fields accept input only while visible, so they cannot take taps while the sheet
            // is expanded.
            binding.pickUpDestinationEditText.isEnabled = binding.pickUpDestinationEditText.visibility == View.VISIBLE

            // Each state change reloads saved places and redraws the fields and the schedule
            // button.
            viewModel.getSavedLocation()
            refreshPickupDropOff()
            renderSchedulePicker()

            // Expanding always focuses drop-off, even if a pickup tap set the focus just before.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                setCrossSellVisible(false)
                runInSearchLocation {
                    it.setBottomSheetExpanded(true)
                    it.setFocusedOnDropOff()
                    it.refreshPickupDropOffUI()
                }
            }

            // After collapsing, the info outlet is looked up at the pickup. Without a pickup, the
            // last position is reverse-geocoded first, and the lookup then runs for the pickup
            // that PreOrder holds.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                setCrossSellVisible(HomeFragment.crossSellTitle.isNotEmpty())

                val preOrder = PreOrder.get()
                val lastPosition = getLastPosition()
                val latitude = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()?.latitude ?: lastPosition.latitude
                val longitude = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()?.longitude ?: lastPosition.longitude
                preOrder.pickupPlaceModel?.let {
                    getInfoOutlet(latitude, longitude)
                } ?: run {
                    viewModel.reverseMyLocation(lastPosition, fragmentLanguage) {
                        PreOrder.get().pickupPlaceModel?.takeCoordinate()
                            ?.toLatLng()
                            ?.let { pickupLatLng ->
                                getInfoOutlet(pickupLatLng.latitude, pickupLatLng.longitude)
                            }
                    }
                }
            }

            // Leaving the expanded state hides both keyboards and requests nearby taxis around the
            // pickup, if PreOrder has one.
            if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                runInSearchLocation { it.hideKeyboard() }
                PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.let { location ->
                    viewModel.getNearbyTaxis(3, location)
                }
                hideKeyboard()
            }
        }
    }

    /**
     * The widget and its container are always toggled together.
     */
    private fun setCrossSellVisible(isShow: Boolean) {
        binding.crossSellWidget.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.crossSellContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The widget is hidden for an empty list. Choosing a place tracks it, copies its driver notes,
     * sets it as drop-off and moves on to confirmation.
     */
    fun updateSavedLocation(items: List<MACFavoritePlace>) {
        binding.favoriteListWidget.isVisible = items.isNotEmpty()
        binding.favoriteListWidget.onBind(WidgetData(true, FavoriteListWidgetParam(
            favorite = items,
            onItemClicked = {
                viewModel.trackRideHomeClickFavoriteLocationEvent(it.takeFavoriteName(), it.takePlace().latitude(), it.takePlace().longitude())
                PreOrder.updateNotesToDriver(it.takePlace().takeFavorite()?.driverNotes ?: "")
                viewModel.updatePickUpOrDropOff(MPLPlaceType.DROP_OFF,it.takePlace())
                binding.pickUpDestinationEditText.updatePickUpOrDropOff(
                    MPLPlaceType.DROP_OFF,
                    it.takePlace()
                )
                actionToRideConfirmationFragment()
            },
            onShowButtonClicked = {
                actionToFavoriteLocationList()
            }
        )))
    }

    /**
     * CleverTap always gets the category value. AppsFlyer and Google Analytics events are sent
     * only for RIDE or DELIVERY; any other category sends only the CleverTap event.
     */
    private fun sendOrderPageEvent() {
        viewModel.trackLaunchOrderPageScreenEvent(TrackerTypeEnum.CLEVERTAP, getPageCategory().value)
        if (getPageCategory() == CategoryEnum.RIDE) {
            viewModel.trackLaunchOrderPageScreenEvent(
                TrackerTypeEnum.APPSFLYER,
                RideHomeValue.FEATURE_ORDER_RIDE_OPEN_AF.param
            ) // for AF
            viewModel.trackLaunchOrderPageScreenEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                GoogleAnalyticsOrderPageCategory.RIDE.value
            ) // for GA
        } else if (getPageCategory() == CategoryEnum.DELIVERY) {
            viewModel.trackLaunchOrderPageScreenEvent(
                TrackerTypeEnum.APPSFLYER,
                RideHomeValue.FEATURE_ORDER_DELIVERY_OPEN_AF.param
            ) // for AF
            viewModel.trackLaunchOrderPageScreenEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                GoogleAnalyticsOrderPageCategory.DELIVERY.value
            ) // for GA
        }
    }

    /**
     * Back first collapses an expanded sheet. Only from a non-expanded state does it pop the
     * parent's back stack.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            findParentNavController()?.popBackStack()
        }
    }

    override fun onDestroyView() {
        // The animation is cancelled before unbind, so its end action does not reach the binding
        // after the view is gone.
        binding.crossSellWidget.animate().cancel()
        // The map belongs to the grandparent and outlives this view, so the markers must be
        // removed here.
        clearAllMapMarkers()
        viewModel.cancelAllJobs()
        rideFlowFragment = null
        binding.unbind()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        // The permission check runs on every resume, with an empty action on success.
        checkLocationPermission(true) {
        }
    }

    /**
     * The fields are nulled after removal, so later remove calls on the view model's markers are
     * skipped.
     */
    fun clearAllMapMarkers() {
        viewModel.run {
            currentLocationMarker?.remove()
            currentLocationMarker = null
            infoOutletLocationMarker?.remove()
            infoOutletLocationMarker = null
            for (taxiMarker in taxiMarkers) {
                taxiMarker.remove()
            }
            taxiMarkers.clear()
        }
    }

    /**
     * Handles only the first location for each view, because the observer removes itself. A pickup
     * passed in the RideFlowFragment's arguments takes priority over the device location for the
     * pickup, marker, taxis, tracking and info outlet.
     */
    open fun handleMyLocation(location: Location) {
        // Taxis are searched around the PreOrder pickup when one exists, and around the device
        // location otherwise.
        val latLng = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: location.toLatLng()
        viewModel.myLocationLiveData.removeObservers(viewLifecycleOwner)
        val initialPickup = rideFlowFragment?.args?.param?.pickupPlaceModel
        if (initialPickup != null) {
            initialPickup.let {
                viewModel.setPickUpInitial(it)
                moveCurrentLocationMarker(it.takeCoordinate().toLatLng())
                viewModel.getNearbyTaxis(3, it.takeCoordinate().toLatLng())
                // A Location is built from the given pickup so tracking gets the same type as in
                // the device-location path.
                viewModel.trackUpdateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = it.takeCoordinate().toLatLng().latitude
                    longitude = it.takeCoordinate().toLatLng().longitude
                })
                getInfoOutlet(it.takeCoordinate().toLatLng().latitude,it.takeCoordinate().toLatLng().longitude)
            }
        } else {
            handleInitialLocation(location)
            moveCurrentLocationMarker(location.toLatLng())
            viewModel.getNearbyTaxis(3, latLng)
            viewModel.trackUpdateLocation(location)
        }
        setHandleClickMarker()
        // A deep link carrying coordinates opens the search page straight away.
        if (DeepLinkUtils.hasLatLongParam())actionToSearchLocationFragment()
        val isCrossSell = HomeFragment.crossSellTitle.isNotEmpty()
        binding.crossSellWidget.isVisible = isCrossSell
        binding.crossSellContainer.isVisible = isCrossSell
        (binding.swipeUpArea.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // With cross-sell shown, the swipe area is pulled up by 16 dp so it overlaps the
            // widget.
            it.topMargin = binding.swipeUpArea.dp2px(if (isCrossSell) -16 else 0)
            binding.swipeUpArea.layoutParams = it
        }
        if (isCrossSell) {
            // slide the cross sell widget up once the bottom sheet has been laid out
            binding.bottomSheetContainer.doOnLayout {
                val desiredCrossSellHeight = binding.pickUpDestinationEditText.top
                binding.crossSellContainer.layoutParams.height = desiredCrossSellHeight
                binding.crossSellContainer.requestLayout()
                binding.crossSellWidget.translationY = binding.bottomSheetContainer.height.toFloat()
                binding.crossSellWidget.alpha = 1.0F
                binding.crossSellWidget.animate().cancel()
                binding.crossSellWidget.animate()
                    .translationY(0.0F)
                    .setDuration(1000L)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction { binding.crossSellWidget.translationY = 0.0F }
                    .start()
            }
        }
    }

    companion object
}
