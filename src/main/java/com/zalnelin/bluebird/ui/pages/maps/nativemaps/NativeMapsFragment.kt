/*
 * Shows one order on a Google map: pickup, drop-off, optional info-outlet and taxi markers, plus
 * the route line, and reports camera and arrival-time changes back through callbacks in the
 * navigation argument. The view model publishes order detail, route, taxi position and arrival
 * estimates as LiveData, and the observers here turn each update into drawing calls. Every marker
 * drawn is stored in the view model's marker list under a string tag, so a redraw first removes
 * the old marker with that tag. Most drawing steps end by refitting the camera to the view model's
 * bounds, and the resulting midpoint is fed back to the view model.
 */
package com.zalnelin.bluebird.ui.pages.maps.nativemaps

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.Route
import com.zalnelin.bluebird.data.location.models.TaxiWithRotation
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.NativeMapsFragmentBinding
import com.zalnelin.bluebird.ui.pages.maps.MapsParam
import com.zalnelin.bluebird.ui.pages.maps.basemaps.BaseMapsFragment
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.drawGeneralMarker
import com.zalnelin.bluebird.utils.extension.drawInfoOutletMarker
import com.zalnelin.bluebird.utils.extension.drawPickUpMarker
import com.zalnelin.bluebird.utils.extension.drawRoute
import com.zalnelin.bluebird.utils.extension.drawTaxiMarker
import com.zalnelin.bluebird.utils.extension.animateMarker
import com.zalnelin.bluebird.utils.extension.isFindingFleet
import com.zalnelin.bluebird.utils.extension.isOnTheWay
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.isTimeout
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.runSafe
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class NativeMapsFragment : BaseMapsFragment() {

  companion object {
    /**
     * Packs the parameter into the generated navigation-args bundle, so the `navArgs` delegate
     * below can read it back as if the fragment had been reached by navigation.
     */
    fun newInstance(param: MapsParam): NativeMapsFragment {
      val bundle = NativeMapsFragmentArgs(param)
      val nativeMapsFragment = NativeMapsFragment()
      nativeMapsFragment.arguments = bundle.toBundle()
      return nativeMapsFragment
    }
  }

  lateinit var binding: NativeMapsFragmentBinding

  private var googleMap: GoogleMap? = null

  val viewModel by viewModel<NativeMapsViewModel>()

  private val args by navArgs<NativeMapsFragmentArgs>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      state: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.native_maps_fragment, container, false)

    // Without a lifecycle owner, LiveData expressions in the data-binding layout would not
    // refresh.
    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onEventBusSubscribe(event: EventBusData?) {
    super.onEventBusSubscribe(event)
    viewModel.onEventBusSubscribe(event)
  }

  override fun initObserver() {
    super.initObserver()

    viewModel.estimationTimeArrived.observe(viewLifecycleOwner) { onEstimationTimeArrived(it) }

    viewModel.orderDetail.observe(viewLifecycleOwner) { handleOrderDetail(it) }

    // Route and taxi events use `observeNonNull`, so null values never reach the drawing methods;
    // order detail and the estimate use plain `observe` and handle null themselves.
    viewModel.drawRouteLiveData.observeNonNull(viewLifecycleOwner) { drawRoute(it) }

    viewModel.drawTaxiMarker.observeNonNull(viewLifecycleOwner) { drawTaxiMarker(it) }

    viewModel.animateTaxiMarker.observeNonNull(viewLifecycleOwner) { animateTaxiMarker(it) }

    binding.setViewModelBinding(viewModel)
  }

  override fun initPage() {
    super.initPage()

    // Seeds the view model with the order passed in the arguments; the touch callbacks below only
    // attach if the child map fragment already exists.
    viewModel.initPage(args.param.orderDetail)

    map?.mTouchView?.let { touchView ->
      touchView.setOnTouchMap { args.param.onCameraMoveByUserInteraction.invoke() }

      touchView.setOnUnTouchMap {
        args.param.onCameraIdle.invoke()
      }
    }
  }

  fun onEstimationTimeArrived(estimation: Long?) {
    // A null estimate is passed on as 0.
    viewModel.onEstimationTimeArrived(estimation.orZero()) { timeUnit, time, isSearching ->
      args.param.onEstimateTimeArrived.invoke(timeUnit, time, isSearching)
    }
  }

  fun handleOrderDetail(orderDetail: OrderDetail?) {
    runSafe {
      orderDetail?.let {
        // Nothing is drawn for a null order; `initializeMap` runs the block now if the map is
        // cached, or once the async map load finishes.
        initializeMap { uiSettings ->
          if (orderDetail.orderState.isOnTheWay()) {
            // The info-outlet marker is shown only while the order is on the way and an
            // info-outlet link was supplied; every other case removes any existing one.
            args.param.infoOutletLink?.let {
              drawInfoOutletMarker(orderDetail, R.string.info_outlet_order_map_title)
            } ?: run {
              clearInfoOutletMarker()
            }
          } else {
            clearInfoOutletMarker()
          }
          // The flag is true when the order is still finding a fleet or has timed out.
          setMapGesture(uiSettings, orderDetail.orderState.isFindingFleet() || orderDetail.orderState.isTimeout())

          drawPickupMarker(orderDetail)
          drawDropOffMarker(orderDetail)

          viewModel.updateMap(orderDetail)
        }
      }
    }
  }

  fun initializeMap(
    onMapReady: (UiSettings) -> Unit
  ) {
    // The first call loads the map asynchronously and caches it; later calls reuse the cached map
    // and run `onMapReady` immediately. If the map fragment is missing, `onMapReady` never runs.
    if (googleMap == null) {
      map?.getMapAsync { googleMap ->
        configureGoogleMap(googleMap)
        googleMap.setOnCameraMoveListener {
          updateCurrentLocationButton()
        }
        googleMap.setOnCameraIdleListener {
          args.param.onCameraIdle.invoke()
        }
        this.googleMap = googleMap
        googleMap.setOnMarkerClickListener {
          when (it.tag) {
            "MARKER_INFO_OUTLET_TAG" -> {
              args.param.onInfoOutletMarkerClicked.invoke(args.param.infoOutletLink)
            }
            else -> {}
          }
          // Returning false keeps the map's default marker-click behaviour after the info-outlet
          // callback.
          return@setOnMarkerClickListener false
        }
        googleMap.uiSettings?.let(onMapReady)
      }
    } else {
      googleMap?.uiSettings?.let(onMapReady)
    }

    // Pin the Google watermark to the bottom-start corner of the map
    googleWatermark?.let { container ->
      (container.layoutParams as RelativeLayout.LayoutParams).let {
        it.bottomMargin = container.context.dp2px(0f)
        it.leftMargin = container.context.dp2px(16f)
        it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        it.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        it.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
        it.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
        it.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
        container.layoutParams = it
      }
    }
  }

  fun updateOrderDetail(orderDetail: OrderDetail?) {
    // Setting the value triggers the `orderDetail` observer and so `handleOrderDetail`; as with
    // any `LiveData.value` assignment, this must happen on the main thread.
    viewModel.orderDetail.value = orderDetail
  }

  private val map
    get() = childFragmentManager.findFragmentById(R.id.nativeMaps) as? NativeSupportMapFragment

  val googleWatermark: View?
    get() = map?.view?.findViewWithTag<View>("GoogleWatermark")

  fun onToolbarNavigationClicked() {
    recalibrateRouteCamera()
  }

  @SuppressLint("MissingPermission")
  private fun configureGoogleMap(googleMap: GoogleMap) {
    // The my-location layer is enabled when either fine or coarse location is granted; the inline
    // check is why the lint warning is suppressed.
    useContext { context ->
      googleMap.isMyLocationEnabled =
        ContextCompat.checkSelfPermission(
          context,
          PermissionEnum.ACCESS_FINE_LOCATION.permission
        ) == PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(
              context,
              PermissionEnum.ACCESS_COARSE_LOCATION.permission
            ) == PackageManager.PERMISSION_GRANTED
      googleMap.uiSettings.isMapToolbarEnabled = false
      googleMap.uiSettings.isMyLocationButtonEnabled = false
      googleMap.uiSettings.isIndoorLevelPickerEnabled = false

      googleMap.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
          context,
          R.raw.map_style
        )
      )
    }
  }

  private fun updateCurrentLocationButton() {
    googleMap?.let { googleMap ->
      if (viewModel.orderDetail.value?.orderState.isFindingFleet().orTrue()) {
          // no-op
      } else {
        val center = googleMap.cameraPosition.target
        args.param.onCameraMapsChanged.invoke(center, viewModel.midPointOfBounds)
      }
    }
  }

  private fun drawPickupMarker(orderDetail: OrderDetail) = useContext { context ->
    val pickupCoordinate = orderDetail.takePickupCoordinate() ?: return@useContext
    // Removing by tag first keeps at most one pickup marker in the map and in the view model's
    // list.
    removeMarkers("MARKER_PICKUP_TAG")

    googleMap?.drawPickUpMarker(
      context,
      pickupCoordinate.toLatLng(),
      "MARKER_PICKUP_TAG"
    )?.let {
      viewModel.markers.add(it)
    }

    recalibrateRouteCamera()
  }

  private fun removeMarkers(tag: String) {
    // `filter` builds a separate list, so removing from `viewModel.markers` inside the loop does
    // not change the collection being iterated.
    viewModel.markers.filter { it.tag == tag }.forEach {
      it.remove()
      viewModel.markers.remove(it)
    }
  }

  private fun clearInfoOutletMarker() = removeMarkers("MARKER_INFO_OUTLET_TAG")

  private fun drawInfoOutletMarker(orderDetail: OrderDetail, textRef: Int) = useContext { context ->
    clearInfoOutletMarker()
    // Both coordinates are required; if either is missing the old marker is still cleared but
    // nothing new is drawn.
    val pickupCoordinate = orderDetail.takePickupCoordinate() ?: return@useContext
    val dropOffCoordinate = orderDetail.takeDropOffCoordinate() ?: return@useContext

    googleMap?.drawInfoOutletMarker(
      context,
      pickupCoordinate.toLatLng(),
      dropOffCoordinate.toLatLng(),
      "MARKER_INFO_OUTLET_TAG",
      null,
      R.drawable.ic_pickup_location,
      14f,
      true,
      textRef
    )?.let {
      viewModel.markers.add(it)
    }

    recalibrateRouteCamera()
  }

  private fun recalibrateRouteCamera(topPadding: Float? = null) = useContext {
    // Example: with no order detail, or an order without drop-off that is an easy ride, the
    // address is not hidden and the top padding is 165 dp; an order with a drop-off, or one
    // without drop-off that is not an easy ride, gets 116 dp. An explicit `topPadding` overrides
    // both.
    val isHideAddress = if (viewModel.orderDetail.value?.isWithoutDropOff().orTrue()) {
      !viewModel.orderDetail.value?.isEasyRideWithoutDropOff().orTrue()
    } else true
    googleMap?.moveCamera(
      context = it,
      boundLatLngs = viewModel.getCameraBounds(),
      startPadding = it.dp2px(16f),
      topPadding = it.dp2px(topPadding ?: if (isHideAddress) 116f else 165f),
      endPadding = it.dp2px(16f),
      bottomPadding = it.dp2px(95f),
      zoom = 16f
    ) { midPoint ->
      viewModel.updateMidPointBounds(midPoint)

      // Reports the camera center again, now with the newly stored midpoint.
      updateCurrentLocationButton()
    }
  }

  private fun drawRoute(route: Route) = useContext { context ->
    viewModel.polyline?.remove()

    googleMap?.drawRoute(
      context = context,
      route = route,
      tag = "ROUTE_TAG"
    )?.let {
      viewModel.polyline = it
    }
  }

  private fun drawDropOffMarker(orderDetail: OrderDetail) = useContext { context ->
    val dropOffCoordinate = orderDetail.takeDropOffCoordinate() ?: return@useContext
    removeMarkers("MARKER_DROP_OFF_TAG")

    googleMap?.drawGeneralMarker(
      context,
      dropOffCoordinate.toLatLng(),
      "MARKER_DROP_OFF_TAG"
    )?.let {
      viewModel.markers.add(it)
    }

    recalibrateRouteCamera()
  }

  private fun drawTaxiMarker(data: TaxiWithRotation) = useContext { context ->
    if (!isSafe()) return@useContext

    removeMarkers("MARKER_TAXI_TAG")

    googleMap?.drawTaxiMarker(
      context = context,
      taxiWithRotation = data,
      tag = "MARKER_TAXI_TAG"
    )?.let {
      viewModel.markers.add(it)
    }

    recalibrateRouteCamera()
  }

  private fun rotateTaxi(
    taxiWithRotation: TaxiWithRotation,
    onResult: (Marker) -> Unit
  ) {
    if (isSafe()) {
      // Only the first marker with the taxi tag is rotated; if there is none, `onResult` is never
      // called, so no animation happens.
      viewModel.markers.find { it.tag == "MARKER_TAXI_TAG" }?.apply {
        rotation = taxiWithRotation.bearing
        onResult.invoke(this)
      }
    } else return
  }

  private fun animateTaxiMarker(data: TaxiWithRotation) = useContext { context ->
    rotateTaxi(data) {
      // After the 3000 ms move to the new taxi location, the animated marker is replaced by a
      // freshly drawn one at the same data, and the camera is refitted.
      it.animateMarker(
        targetPosition = data.taxi.location.toLatLng(),
        duration = 3000L
      ) {
        // Checked again because the fragment state may have changed during the animation.
        if (!isSafe()) return@animateMarker

        removeMarkers("MARKER_TAXI_TAG")

        googleMap?.drawTaxiMarker(
          context = context,
          taxiWithRotation = data,
          tag = "MARKER_TAXI_TAG"
        )?.let { marker ->
          viewModel.markers.add(marker)
        }

        recalibrateRouteCamera()
      }
    }
  }
}
