/*
 * Shows a delivery route between a pickup and a drop-off on a Google map, with the swap control
 * turned off. Once the map is ready it is configured and the view model is asked to refresh. Each
 * non-null route the view model emits goes to drawRoute, which replaces the polyline, redraws the
 * endpoint markers and fits the camera over all points. The view model holds the markers and
 * polyline so each redraw can remove the old ones. When the camera fit ends it stores a midpoint
 * in the view model, and every camera idle then uses that midpoint to pick the toolbar's right
 * icon.
 */
package com.zalnelin.bluebird.ui.pages.routepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RoutePreviewFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.configureGoogleMap
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.drawGeneralMarker
import com.zalnelin.bluebird.utils.extension.drawMultipleRoute
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.setGoogleWatermarkPosition
import com.zalnelin.bluebird.utils.extension.showCovidModal
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoutePreviewFragment : BasePage() {

    private val viewModel : RoutePreviewViewModel by viewModel()
    /**
     * The param is nullable and is always read through safe calls, so if it is missing, no
     * markers, notes or result callback are used.
     */
    private val args : RoutePreviewFragmentArgs by navArgs()

    lateinit var binding : RoutePreviewFragmentBinding
    /**
     * Stays null until the getMapAsync callback assigns it; every map call here is null-safe, so
     * drawing requested before then is skipped.
     */
    private var googleMap : GoogleMap? = null

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?, savedInstanceState : Bundle?
    ) : View {
        binding = DataBindingUtil.inflate(inflater, R.layout.route_preview_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Passes false for the status bar, whatever the caller asked for.
     */
    override fun onAdjustSystemBar(view : View, statusBar : Boolean, navigationBar : Boolean) {
        super.onAdjustSystemBar(view, false, navigationBar)
    }

    override fun initPage() {
        super.initPage()
        // Starts map setup only when no map has been stored yet, so a repeat initPage does not
        // request another async map.
        if (googleMap == null) {
            setupMap(true)
        }

        binding.toolbarWidget.apply {
            initialize(
                R.drawable.ic_nav_maps_route_active
            ).setMessage("")
                .setOnTapLeftButton {
                    findNavController().popBackStack()
                }.setOnTapRightButton {
                    // Runs the same refresh as when the map first becomes ready, so the route is
                    // redrawn and the camera is fitted again.
                    onCurrentLocationClicked()
                }
        }

        binding.covidTongueWidget.setOnTapListener {
            showCovidModal()
        }

        binding.floatingOrderLocation.run {
            bind(args.param?.pickUp, args.param?.dropOff)
                .setSwitchEnable(false)
                .setIconPickup(R.drawable.ic_sender_delivery)
                .setIconDestination(R.drawable.ic_recepient_delivery)
                .onTapNotesToDriver { pickUp, _ ->
                    val noteToDriverSaved = PreOrder.get().noteToDriver ?: ""
                    // Without a pickup, the modal gets empty strings; the saved note falls back to
                    // empty in the same way, and the modal's result goes to setNotesToDriver.
                    val pickUpName = pickUp?.takeName() ?: ""
                    val pickupAddress = pickUp?.takeAddress() ?: ""
                    showNotesToDriverModal(
                        noteToDriverSaved,
                        pickUpName,
                        pickupAddress,
                        MPLPlaceType.PICKUP,
                        this@RoutePreviewFragment::setNotesToDriver
                    )
                }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // observeNonNull skips null emissions, so drawRoute always gets a route.
        viewModel.drawRouteLiveData.observeNonNull(viewLifecycleOwner, ::drawRoute)
        binding.setViewModelBinding(viewModel)
    }

    fun setupMap(isLocationPermissionGranted : Boolean) {
        useContext { context ->
            val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

            mapFragment.setGoogleWatermarkPosition(48f, 16f)
            mapFragment.getMapAsync { gMap ->
                googleMap = gMap.configureGoogleMap(
                    context = context,
                    onCameraIdle = ::updateCurrentLocationButton
                )

                // Refreshes only after googleMap is assigned, so drawing caused by the refresh has
                // a map to draw on.
                viewModel.refreshPage()
            }
        }
    }

    /**
     * Called on every camera idle and after each camera fit; it compares the camera's current
     * target with the stored midpoint and does nothing before the map exists.
     */
    fun updateCurrentLocationButton() {
        googleMap?.let { map ->
            val target = map.cameraPosition.target
            val midPoint = viewModel.midPointOfBounds
            binding.toolbarWidget.setRightButtonIcon(viewModel.getRightButtonIcon(target, midPoint))
        }
    }

    fun onCurrentLocationClicked() {
        viewModel.refreshPage()
    }

    /**
     * For each non-null endpoint, removes older markers with that tag from the map and from
     * viewModel.markers before adding a new one, so redraws do not stack markers. A null endpoint
     * keeps its current marker.
     */
    fun drawMarker(pickUp : MPLData?, dropOff : MPLData?) {
        useContext { context ->
            if (pickUp != null) {
                // filter builds a separate list, so removing from viewModel.markers inside forEach
                // does not change the list being iterated.
                viewModel.markers.filter { it.tag == MARKER_PICKUP_TAG }.forEach {
                    it.remove()
                    viewModel.markers.remove(it)
                }
                googleMap?.drawGeneralMarker(
                    context,
                    latLng = pickUp.takeCoordinate().toLatLng(),
                    tag = MARKER_PICKUP_TAG,
                    drawable = R.drawable.ic_delivery_preview_route_pickup
                )?.apply {
                    // A marker is tracked only if drawGeneralMarker returned one, so a missing map
                    // adds nothing.
                    viewModel.markers.add(this)
                }
            }

            if (dropOff != null) {
                viewModel.markers.filter { it.tag == MARKER_DROP_OFF_TAG }.forEach {
                    it.remove()
                    viewModel.markers.remove(it)
                }
                googleMap?.drawGeneralMarker(
                    context,
                    latLng = dropOff.takeCoordinate().toLatLng(),
                    tag = MARKER_DROP_OFF_TAG,
                    drawable = R.drawable.ic_delivery_preview_route_destination
                )?.apply {
                    viewModel.markers.add(this)
                }
            }
        }
    }

    /**
     * Removes the previous polyline before drawing, then redraws the markers and refits the
     * camera, so all three follow the latest route.
     */
    private fun drawRoute(route : MultipleRoute) {
        useContext { context ->
            viewModel.polyline?.remove()
            googleMap?.drawMultipleRoute(context, route, ROUTE_TAG)?.apply {
                viewModel.polyline = this
            }

            drawMarker(args.param?.pickUp, args.param?.dropOff)
            recalibrateRouteCamera()
        }
    }

    /**
     * The points to fit are pickup, then drop-off, then every point of the current route; any
     * missing part is simply left out, and with no route value only the endpoints count.
     */
    private fun recalibrateRouteCamera() {
        useContext { context ->
            val pointsToAdjust = mutableListOf<LatLng>()

            args.param?.pickUp?.takeCoordinate()?.toLatLng()?.let { pickUpLatLng ->
                pointsToAdjust.add(pickUpLatLng)
            }
            args.param?.dropOff?.takeCoordinate()?.toLatLng()?.let { dropOffLatLng ->
                pointsToAdjust.add(dropOffLatLng)
            }
            pointsToAdjust.addAll(viewModel.drawRouteLiveData.value?.points ?: listOf())

            googleMap?.moveCamera(
                context,
                pointsToAdjust,
                context.dp2px(30f),
                context.dp2px(30f),
                context.dp2px(30f),
                context.dp2px(60f),
                16f
            ) {
                // The value from the camera fit becomes the stored midpoint before the icon is
                // refreshed, so the icon check uses the new midpoint.
                viewModel.updateMidPointBounds(it)
                updateCurrentLocationButton()
            }
        }
    }

    /**
     * Stores the note in the view model and shows it in the floating widget under the delivery
     * category. A snackbar appears only for a non-empty note while isSafe holds, and the note is
     * then passed to the caller's onResult, if one is set.
     */
    private fun setNotesToDriver(notesToDriver : String) {
        viewModel.updateNotesToDriver(notesToDriver)
        binding.floatingOrderLocation.setNotesToDriver(notesToDriver, CategoryEnum.DELIVERY)
        if (notesToDriver.isNotEmpty() && isSafe()) {
            showSuccessSnackbar(getString(R.string.order_notes_to_driver_added))
        }
        args.param?.onResult?.invoke(notesToDriver)
    }

    companion object {
        /**
         * These tags tell pickup markers from drop-off markers within the shared viewModel.markers
         * list.
         */
        private const val MARKER_PICKUP_TAG = "MARKER_PICKUP_TAG"
        private const val MARKER_DROP_OFF_TAG = "MARKER_DROP_OFF_TAG"
        private const val ROUTE_TAG = "ROUTE_TAG"
    }
}
