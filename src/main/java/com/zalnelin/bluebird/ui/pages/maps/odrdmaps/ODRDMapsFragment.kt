/*
 * Shows an order's trip on a map from the Transportation consumer SDK, with live journey sharing.
 * Each order-detail value from the view model goes through handleOrderDetail, which adds or
 * removes the info-outlet marker and, when tracking is available, loads the consumer map
 * asynchronously. Once the map and controller are ready, onStartTracking initializes ConsumerApi,
 * stores its TripModelManager and starts journey sharing, which shows a JourneySharingSession on
 * the controller. The fields consumerController, googleMap, tripModelManager,
 * journeySharingSession and isCameraIdle are shared across these callbacks, so each is null or
 * uninitialized until its async step has finished. Camera moves go through recalibrateRouteCamera,
 * and camera, map and marker events are passed on to the callbacks in args.param.
 */
package com.zalnelin.bluebird.ui.pages.maps.odrdmaps

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.ODRDMapsFragmentBinding
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import com.zalnelin.bluebird.ui.pages.maps.basemaps.BaseMapsFragment
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passed to the view model as its journey-sharing listener in handleOrderDetail;
 * startJourneySharing, stopJourneySharing and updateCurrentLocation near the end of the class are
 * the listener callbacks.
 */
class ODRDMapsFragment : BaseMapsFragment(), ODRDJourneyListener {
    private val args: ODRDMapsFragmentArgs by navArgs()
    private val viewModel by viewModel<ODRDMapsViewModel>()
    lateinit var binding: ODRDMapsFragmentBinding

    /**
     * Assigned only when the consumer map is ready. clearInfoOutletMarker and handleOrderDetail
     * check isInitialized first, but startJourneySharing and the non-initial path of
     * recalibrateRouteCamera use it directly.
     */
    private lateinit var consumerController: ConsumerController
    private var googleMap: ConsumerGoogleMap? = null
    private var tripModelManager: TripModelManager? = null
    private val previousTripStopsMarkers = mutableListOf<Marker>()
    private var journeySharingSession: JourneySharingSession? = null
    /**
     * Starts true, becomes false on every camera move and true again on camera idle.
     * recalibrateRouteCamera does nothing while it is false, so automatic recentring never fights
     * a user who is panning.
     */
    private var isCameraIdle = true

    companion object {
        fun newInstance(
            param: MapsParam
        ) = ODRDMapsFragment().apply {
            // Stores the param through the generated args class so that navArgs in a new instance
            // reads the same MapsParam back.
            arguments = ODRDMapsFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.o_d_r_d_maps_fragment,
            container,
            false
        )
        // Ties the binding's LiveData updates to the view lifecycle rather than the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onEventBusSubscribe(eventBus: EventBusData?) {
        super.onEventBusSubscribe(eventBus)
        viewModel.onEventBusSubscribe(eventBus)
    }

    override fun initObserver() = with(viewModel) {
        super.initObserver()
        estimationTimeArrived.observe(
            viewLifecycleOwner,
            ::onEstimationTimeArrived
        )
        orderDetail.observe(viewLifecycleOwner, ::handleOrderDetail)
        onTripStatusUpdated.observeAction(
            viewLifecycleOwner
        ) {
            // Trip status changes reach the param callback only while isSafe holds.
            if (isSafe()) {
                with(args.param) { onOrderStateChanged() }
            }
        }
        binding.setViewModelBinding(this)
    }

    override fun initPage() = with(viewModel) {
        super.initPage()
        // Seeds the view model with the order detail passed in the navigation args.
        initPage(args.param.orderDetail)
        binding.mapsIndicator.visibility = View.GONE
        // Touching the map counts as user camera movement, and lifting the finger is reported as
        // camera idle.
        binding.odrdMaps.setOnTouchMap {
            with(args.param) { onCameraMoveByUserInteraction() }
        }
        binding.odrdMaps.setOnUnTouchMap {
            with(args.param) { onCameraIdle() }
        }
    }

    /**
     * Setting the LiveData value triggers handleOrderDetail through the observer in initObserver.
     */
    fun updateOrderDetail(orderDetail: OrderDetail?) =
        viewModel.orderDetail.setValue(orderDetail)

    /**
     * Looked up by view tag; returns null when the map view holds no view with that tag.
     */
    fun getGoogleWatermark(): View? =
        binding.odrdMaps.findViewWithTag("GoogleWatermark")

    /**
     * Subject to the same isCameraIdle guard as every other recalibration.
     */
    fun onToolbarNavigationClicked() = recalibrateRouteCamera()

    private fun onEstimationTimeArrived(estimation: Long?) = with(viewModel) {
        // A null estimation is passed on as zero.
        onEstimationTimeArrived(estimation.orZero()) { timeUnit, hours, minutes ->
            with(args.param) { onEstimateTimeArrived(timeUnit, hours, minutes) }
        }
    }

    /**
     * Runs on every order-detail value; null values are ignored. The info-outlet marker appears
     * only when the order is on the way and infoOutletLink is set. In every other case it is
     * cleared and the pickup marker is shown again.
     */
    private fun handleOrderDetail(orderDetail: OrderDetail?) = runSafe {
        useContext { context ->
            orderDetail ?: return@useContext
            val pickupLatLng = orderDetail.takePickupCoordinate()?.toLatLng()
            val dropOffLatLng = orderDetail.takeDropOffCoordinate()?.toLatLng()
            if (orderDetail.orderState.isOnTheWay()) {
                if (args.param.infoOutletLink != null) {
                    drawInfoOutletMarker(
                        context,
                        pickupLatLng,
                        dropOffLatLng,
                        orderDetail,
                        titleResId = R.string.info_outlet_order_map_title
                    )
                    // On the first value the controller may not exist yet, because it is assigned
                    // only inside the map-ready callback below.
                    if (::consumerController.isInitialized) {
                        consumerController.pickupMarkerVisibility(context, orderDetail, visible = false)
                    }
                } else {
                    clearInfoOutletMarker(context, orderDetail)
                }
            } else {
                clearInfoOutletMarker(context, orderDetail)
            }

            // Each time this callback runs, the listener is registered again and the consumer map
            // is requested again.
            viewModel.startTrackingIfAvailable(orderDetail) {
                viewModel.setJourneySharingListener(this@ODRDMapsFragment)

                initializeConsumerMaps { map, controller ->
                    val showPickupDropOffMarker = with(orderDetail.orderState) {
                        isFindingFleet() || isTimeout()
                    }
                    setMapGesture(map.uiSettings, showPickupDropOffMarker)
                    consumerController = controller
                    // With auto camera off, the camera moves only through recalibrateRouteCamera
                    // or the user.
                    consumerController.isAutoCameraEnabled = false
                    googleMap = map.configureConsumerGoogleMap(
                        context,
                        onCameraIdle = {
                            isCameraIdle = true
                            args.param.onCameraIdle()
                        },
                        onCameraMove = { updateCurrentLocationButton(); isCameraIdle = false }
                    )?.apply {
                        setOnMapClickListener { args.param.onMapClick() }
                        // Returning false keeps the map's default marker-click behaviour after the
                        // info-outlet callback runs.
                        setOnMarkerClickListener {
                            if (it.tag == "MARKER_INFO_OUTLET_TAG")
                                args.param.onInfoOutletMarkerClicked(args.param.infoOutletLink)
                            return@setOnMarkerClickListener false
                        }
                    }
                    controller.setInitialMarkers(context, showPickupDropOffMarker, orderDetail)
                    // Once the map is configured, tracking is requested again, this time ending in
                    // onStartTracking.
                    viewModel.startTrackingIfAvailable(it, ::onStartTracking)
                }
            }
        }
    }

    /**
     * Does nothing while the order is finding a fleet. A missing order state is treated as not
     * finding a fleet. Otherwise it reports the camera target together with the stored midpoint.
     */
    private fun updateCurrentLocationButton() {
        googleMap?.let {
            val orderStateIsFindingFleet = viewModel.orderDetail.value?.orderState.isFindingFleet()
            if (orderStateIsFindingFleet.orFalse()) return
            it.cameraPosition?.target?.let { latLng ->
                val midPointOfBounds = viewModel.midPointOfBounds
                args.param.onCameraMapsChanged(latLng, midPointOfBounds)
            }
        }
    }

    /**
     * Stops any earlier session first so that only one is shown. It then waits for ConsumerApi,
     * starts sharing, and does a delayed initial recalibration that fits the view-model bounds.
     */
    private fun onStartTracking(order: OrderDetail) {
        useContext { context ->
            viewModel.stopJourneySharing()
            initializeConsumerApi(order) { tripModelManager ->
                this.tripModelManager = tripModelManager
                viewModel.startJourneySharing(order)

                viewModel.recalibrateDelayed {
                    recalibrateRouteCamera(true)
                }
            }
        }
    }

    /**
     * Loads the map asynchronously. onReady runs only if the map has a controller and the fragment
     * still has a context. The my-location layer is enabled when either fine or coarse location
     * permission is granted.
     */
    private fun initializeConsumerMaps(
        onReady: (map: ConsumerGoogleMap, controller: ConsumerController) -> Unit
    ) {
        binding.odrdMaps.getConsumerGoogleMapAsync(
            object : ConsumerGoogleMap.ConsumerMapReadyCallback() {
                override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
                    consumerGoogleMap.consumerController?.let { controller ->
                        context?.let {
                            consumerGoogleMap.setMyLocationEnabled(
                                ContextCompat.checkSelfPermission(
                                    it,
                                    PermissionEnum.ACCESS_FINE_LOCATION.permission
                                ) == PackageManager.PERMISSION_GRANTED
                                        || ContextCompat.checkSelfPermission(
                                    it,
                                    PermissionEnum.ACCESS_COARSE_LOCATION.permission
                                ) == PackageManager.PERMISSION_GRANTED
                            )
                            onReady(consumerGoogleMap, controller)
                        }
                    }
                }
            }, this, null
        )

        // Runs right away without waiting for the map. It pins the watermark 75dp above the bottom
        // and 16dp from the left edge, and clears the top and end rules so that earlier alignments
        // can't stretch it.
        getGoogleWatermark()?.let {
            val logoParams = it.layoutParams as RelativeLayout.LayoutParams
            logoParams.bottomMargin = it.context.dp2px(75F)
            logoParams.leftMargin = it.context.dp2px(16F)
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            logoParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            it.layoutParams = logoParams
        }
    }

    /**
     * For example, when isInitial is false and a drop-off coordinate exists, the camera animates
     * to the controller's cameraUpdate, and it returns with no move if that update is null. When
     * there is no drop-off coordinate, or on the initial call, it fits the view model's bounds
     * instead. Both paths store the final camera target as the midpoint and then report it. Any
     * exception thrown here is discarded.
     */
    private fun recalibrateRouteCamera(isInitial: Boolean = false): Unit = useContext { context ->
        try {
            if (!isCameraIdle) return@useContext
            // The order counts as picking up whenever it has no drop-off coordinate, including
            // when there is no order detail.
            val isPickingUp = viewModel.orderDetail.value?.takeDropOffCoordinate() == null
            if (isInitial || isPickingUp) {
                googleMap?.moveCamera(
                    context,
                    boundLatLngs = viewModel.getCameraBounds(isPickingUp),
                    startPadding = 60,
                    topPadding = 360,
                    endPadding = 360,
                    bottomPadding = 60,
                    onAnimateFinished = {
                        googleMap?.cameraPosition?.target?.let {
                            viewModel.updateMidPointBounds(it)
                        }
                        updateCurrentLocationButton()
                    }
                )
            } else {
                val cameraUpdate = consumerController.cameraUpdate ?: return@useContext
                googleMap?.animateCamera(
                    cameraUpdate,
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            googleMap?.cameraPosition?.target?.let {
                                viewModel.updateMidPointBounds(it)
                            }
                            updateCurrentLocationButton()
                        }

                        // A cancelled animation leaves the stored midpoint unchanged.
                        override fun onCancel() {}
                    }
                )
            }
        } catch (exception: Exception) {
        }
    }

    private fun initializeConsumerApi(
        order: Order,
        onGetTripModelManager: (tripModelManager: TripModelManager) -> Unit
    ) {
        useContext { context ->
            val consumerApiTask = if (ConsumerApi.getInstance()?.isSuccessful == true) {
                ConsumerApi.getInstance()
            } else {
                ConsumerApi.initialize(context, "YOUR_ODRD_PROJECT_ID", viewModel.authTokenFactory)
            }
            consumerApiTask?.apply {
                addOnSuccessListener {
                    // The callback is skipped when the API returns no TripModelManager.
                    it.tripModelManager?.let(onGetTripModelManager)
                }
                addOnFailureListener {
                    // On failure, shows the message if there is one and records a non-fatal
                    // report, with a null order id sent as 0 and null trip fields sent as empty
                    // strings.
                    it.message?.let { message -> showErrorSnackbar(message) }
                    logNonFatalCrashlytics(
                        order.orderId.orZero(),
                        order.orderState.value,
                        order.tripId.orEmpty(),
                        order.tripName.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Removes the first marker tagged as info outlet from the map, then restores the pickup marker
     * once the controller exists.
     */
    private fun clearInfoOutletMarker(context: Context, orderDetail: OrderDetail?) {
        val markerWithTag = viewModel.markers.find { it.tag == "MARKER_INFO_OUTLET_TAG" }
        markerWithTag?.remove()
        if (::consumerController.isInitialized && orderDetail != null) {
            consumerController.pickupMarkerVisibility(context, orderDetail, visible = true)
        }
    }

    private fun logNonFatalCrashlytics(
        orderId: Long,
        orderState: Int,
        tripId: String,
        tripName: String
    ) {
        // The custom keys are set before recordException so that the recorded report carries them.
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("ERROR_CODE", "[1] ODRD_INITIAL_FAILURE")
            setCustomKey("ORDER_ID", orderId);
            setCustomKey("ORDER_STATE", orderState);
            setCustomKey("TRIP_ID", tripId);
            setCustomKey("TRIP_NAME", tripName);
            recordException(Exception("[1] ODRD_INITIAL_FAILURE (non-fatal)"))
        }
    }

    override fun startJourneySharing(order: Order): TripModel? {
        // Returns null until ConsumerApi has supplied a manager. A missing trip name is looked up
        // as an empty string.
        val manager = tripModelManager ?: return null
        val tripModel = manager.getTripModel(order.takeTripName().orEmpty())
        tripModel?.let { model ->
            journeySharingSession = JourneySharingSession.createInstance(model)?.also {
                consumerController.showSession(it)
            }
        }
        return tripModel
    }

    override fun stopJourneySharing() {
        // Exceptions are discarded; for example, calling this before the map is ready makes the
        // uninitialized consumerController throw here.
        try {
            journeySharingSession?.also {
                it.stop()
                journeySharingSession = null
            }
            consumerController.hideAllSessions()
        } catch (e: Exception) {
        }
    }

    /**
     * The coordinate is ignored; a location update only triggers a recalibration.
     */
    override fun updateCurrentLocation(latLang: LatLng) {
        recalibrateRouteCamera()
    }

    private fun drawInfoOutletMarker(
        context: Context,
        from: LatLng?,
        to: LatLng?,
        orderDetail: OrderDetail,
        @StringRes titleResId: Int
    ) = useContext { usableContext ->
        clearInfoOutletMarker(context, orderDetail)
        val marker = googleMap?.infoOutletMarker(
            usableContext,
            from,
            to,
            orderDetail.flightNumber,
            "MARKER_INFO_OUTLET_TAG",
            titleResId
        )
        marker?.let { viewModel.markers.add(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the trip callback and stops sharing so that no session outlives the view.
        viewModel.unregisterTripCallback()
        viewModel.stopJourneySharing()
    }
}
