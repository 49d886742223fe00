package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import android.os.Bundle
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePromotionParameter
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showRestrictedByOutstandingModal
import com.zalnelin.bluebird.utils.extension.drawPickUpMarker
import com.zalnelin.bluebird.utils.extension.drawInfoOutletMarker
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.getLegacyStatusBarHeight
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationOsBlockOrder
import kotlin.text.toLongOrNull

class RideConfirmationFragment : BasePage() {
    //region variable
    private var rideFlowFragment: RideFlowFragment? = null
    private var infoOutletLink: String? = null
    private var isUpdateCleverTapEvent = false
    //endregion

    //region override lifecycle method
    override fun onDestroyView() {
        // remove marker
        viewModel.markers.find { it.tag == "MARKER_PICKUP_TAG" }?.remove()
        viewModel.markers.find { it.tag == "MARKER_DROP_OFF_TAG" }?.remove()
        viewModel.markers.find { it.tag == "MARKER_INFO_OUTLET_TAG" }?.remove()
        // remove polyline
        viewModel.polyline?.remove()
        // stop order button animation
        binding.btnOrder.animate().cancel()
        viewModel.stopAnimateButtonOrder()
        viewModel.clearJob()
        super.onDestroyView()
    }

    //endregion

    //region map
    private fun redrawPickupMarker(data: MPLData, usableContext: Context) {
        // The info outlet marker sits at the old pickup position, so it is cleared along with the
        // pickup marker before redrawing.
        viewModel.markers.find { it.tag == "MARKER_PICKUP_TAG" }?.remove()
        viewModel.markers.find { it.tag == "MARKER_INFO_OUTLET_TAG" }?.remove()
        googleMap?.drawPickUpMarker(usableContext, data.takeCoordinate().toLatLng(), "MARKER_PICKUP_TAG")
            ?.let { viewModel.markers.add(it) }
        PreOrder.get().serviceTypeBundle?.serviceType?.let { serviceType ->
            rideFlowFragment?.viewModel?.clearLastFetched()
            // A missing service type id falls back to 0.
            callInfoOutlet(data, serviceType.id.orZero())
        }
        recalibrateRouteCamera()
    }

    private fun renderInfoOutletMarker(infoOutletLink: String?, usableContext: Context) {
        this.infoOutletLink = infoOutletLink
        // Both pickup and info outlet markers are cleared first, so exactly one of them marks the
        // pickup after this call.
        viewModel.markers.find { it.tag == "MARKER_PICKUP_TAG" }?.remove()
        viewModel.markers.find { it.tag == "MARKER_INFO_OUTLET_TAG" }?.remove()
        PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.let { latLng ->
            if (infoOutletLink != null) {
                val isMarkerAdded = googleMap?.let { map ->
                    val dropOffMarker = viewModel.markers.find { it.tag == "MARKER_DROP_OFF_TAG" }
                    map.drawInfoOutletMarker(
                        usableContext,
                        latLng,
                        dropOffMarker?.position,
                        "MARKER_INFO_OUTLET_TAG",
                        null,
                        2131232105, // drawable resource
                        14f,
                        true
                    )?.let { viewModel.markers.add(it) }
                }
                // The result is non-null only when the map exists and drawInfoOutletMarker
                // returned a marker. Returning here skips the plain pickup marker so the two are
                // never drawn together.
                if (isMarkerAdded != null) return
            }
            // fall back to the plain pickup marker when no info outlet marker was drawn
            googleMap?.drawPickUpMarker(usableContext, latLng, "MARKER_PICKUP_TAG")
                ?.let { viewModel.markers.add(it) }
        }
    }

    private fun moveCameraToRoute(context: Context) {
        // Pickup and drop-off marker positions come first, then the route points. With no route
        // loaded, only the marker positions are framed.
        val points = mutableListOf<LatLng>()
        points.addAll(
            viewModel.markers
                .filter { it.tag == "MARKER_PICKUP_TAG" || it.tag == "MARKER_DROP_OFF_TAG" }
                .map { it.position }
        )
        points.addAll(viewModel.drawRouteLiveData.value?.points.orEmpty())
        googleMap?.let { map ->
            val zoom = if (viewModel.markers.find { it.tag == "MARKER_DROP_OFF_TAG" } == null) 10f else 16f
            // leave room below the floating location widget when an info outlet marker is shown
            val topPadding = if (viewModel.markers.find { it.tag == "MARKER_INFO_OUTLET_TAG" } == null) {
                // The fixed top padding applies only without an info outlet marker. Otherwise it
                // is measured from the floating location widget's bottom plus the status bar
                // height.
                360
            } else {
                binding.floatingOrderLocation.bottom + binding.floatingOrderLocation.getLegacyStatusBarHeight()
            }
            map.moveCamera(context, points, 60, topPadding, 60, 260, zoom) { midPoint ->
                onRouteCameraMoved(midPoint)
            }
        }
    }
    //endregion

    //region observer callback
    private fun onEwalletNoDestination() {
        showEwalletNoDestinationModal()
    }

    private fun onCorporateInsufficientBalance() {
        showCorporateInsufficientModal()
    }

    private fun showConnectionNotAvailableModal() {
        // The first action retries the fleet list and shows a snackbar. The second leaves the page
        // through the back dispatcher.
        showConnectionNotAvailableModal(
            {
                // call api again
                viewModel.getFleetServiceList()
                // show error snackbar
                showErrorSnackbar(getString(R.string.connection_not_available_toast_message))
            },
            { activity?.onBackPressedDispatcher?.onBackPressed() }
        )
    }

    private fun onPromoLoadingChanged(isLoading: Boolean?) {
        binding.bottomInformationWidget.setPromoLoading(isLoading.orFalse())
        // The order button's state is recomputed on every promo loading change.
        binding.btnOrder.setEnable(viewModel.isFormComplete())
    }

    private fun trackOrderConfirmationIfNeeded() {
        // Confirmation tracking fires only while isUpdateCleverTapEvent is true.
        if (isUpdateCleverTapEvent) {
            trackingOrderConfirmation(PreOrder.get())
        }
    }

    private fun onPickupReady() {
        renderPageWhenPickupReady()
    }

    private fun refreshInfoOutlet() {
        PreOrder.get().pickupPlaceModel?.let { pickup ->
            callInfoOutlet(pickup, PreOrder.get().serviceTypeBundle?.serviceType?.id.orZero())
        }
    }

    private fun onRestrictedByOutstanding(bottomSheet: MOROrderRestrictedByOutstandingBottomSheet) {
        trackingEventHelper.rideConfirmationOsBlockOrder(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                date = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                eventLabel = ""
            )
        )
        showRestrictedByOutstandingModal(bottomSheet) { onRestrictedModalAction() }
    }

    //endregion

    //region listener
    private fun onFleetGroupSelected(tab: PriceTypeTab) {
        viewModel.fleetListWidgetParam.value?.fleetList
            ?.find { item -> tab.matches(item) }?.let {
                actionToTermsAndCondition(it)
            }
        // Fleet list tracking runs even when no fleet matched the tab.
        trackViewFleetList()
    }

    fun onAirportTransferTermsClicked() {
        viewModel.fleetListWidgetParam.value?.fleetList
            ?.find { PriceTypeTab.GB_AIRPORT.matches(it) }
            ?.let { actionToTermsAndCondition(it) }
    }

    private fun onRidePromoResult(requestKey: String, result: Bundle) {
        val promoParams = result
            .getParcelableArrayList<MPRRidePromotionParameter>("arg_ride_promo_params")
            .orEmpty()
        val selectedFleets = result
            .getParcelableArrayList<MPRRidePromotionParameter>("arg_ride_selected_fleets")
            .orEmpty()
        val toast = result.getParcelable<MPRRideValidationToast>("arg_ride_toast")

        // The promotion key stays a String and is empty when absent. The subscription key becomes
        // 0 when absent or not numeric; for example "123" gives 123L and "abc" gives 0L.
        val promoParamsParsed =
            promoParams.find { it.type == "promotion" }?.key.orEmpty()
        val subsParamsParsed =
            promoParams.find { it.type == "subscription" }?.key?.toLongOrNull()
                ?: 0L

        // The toast and fleets are stored before applyComposeBenefit runs, so they are already set
        // when the benefit is applied.
        viewModel.pendingComposeToast = toast
        viewModel.pendingComposeFleets = selectedFleets
        viewModel.applyComposeBenefit(promoParamsParsed, subsParamsParsed)
    }
    //endregion

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var idPaymentFailedPreAuth: String
    }
}
