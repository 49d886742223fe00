package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.drawGeneralMarker
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import kotlinx.coroutines.launch

class RideConfirmationFragment : BasePage<RideConfirmationViewModel, RideConfirmationFragmentBinding>() {

    companion object {
        // Replaces any existing drop-off marker with a new one and refits the camera to the route.
        val drawDropOffMarker: (RideConfirmationFragment, MPLData, Context) -> Unit =
                { fragment, destinationData, usableContext ->
                    fragment.viewModel.markers.firstOrNull {
                        it.tag == "MARKER_DROP_OFF_TAG"
                    }?.remove()
                    fragment.googleMap?.drawGeneralMarker(
                            usableContext,
                            destinationData.takeCoordinate().toLatLng(),
                            "MARKER_DROP_OFF_TAG"
                    )?.let(fragment.viewModel.markers::add)
                    fragment.recalibrateRouteCamera()
                }
    }



    override fun initObserver() {
        super.initObserver()
        // These flags are reset every time observers are set up, so the landing events can be sent
        // again for each new view. They are cleared before any observer is attached because
        // LiveData hands its current value to a new observer right away.
        viewModel.confirmationLandingEventSent = false
        viewModel.smartechLandingEventSent = false
        // This is assigned before the observers below, since their handlers may use the
        // viewModel's tracking.
        viewModel.trackingEventHelper = trackingEventHelper
        // The benefit is cleared before appliedBenefitLiveData is observed, so that observer
        // doesn't start from a benefit left over from earlier.
        viewModel.clearAppliedBenefit()
        viewModel.showTripPurposeModal.observeAction(viewLifecycleOwner) {
            findNavController().navigate(RideConfirmationFragmentDirections.actionToTripPurposeModal())
        }

        viewModel.showFlightNumberModal.observeAction(viewLifecycleOwner) {
            showErrorSnackbar(R.string.order_flight_number_mandatory_message)
        }

        viewModel.openFlightNumberBottomSheet.observeAction(viewLifecycleOwner) {
            actionToFlightNumberModal(true)
        }
        viewModel.refresh.observeAction(viewLifecycleOwner, refresh)
        viewModel.fleetServiceNotFound.observeAction(viewLifecycleOwner, fleetServiceNotFound)

        viewModel.showErrorServerBusyLiveData.observeNonNull(viewLifecycleOwner, errorServerBusy)
        viewModel.showInsufficientBalanceLiveData.observeAction(viewLifecycleOwner) {
            showInsufficientBalanceModal()
        }
        viewModel.showEwalletNoDestinationLiveData.observeAction(viewLifecycleOwner) {
            tryNavigate(RideConfirmationFragmentDirections.actionToDialogEwalletNofW())
        }
        viewModel.showCorporateInsufficientLiveData.observeAction(viewLifecycleOwner) {
            tryNavigate(RideConfirmationFragmentDirections.actionToDialogCorporateInsufficient())
        }
        viewModel.showToolTipModal.observeNonNull(viewLifecycleOwner, toolTipModal)

        viewModel.reInitializePage.observeAction(viewLifecycleOwner, reInitializePage)
        viewModel.hasActiveOrderLiveData.observeNonNull(viewLifecycleOwner, hasActiveOrder)
        viewModel.nextCreateOrderLiveData.observeNonNull(viewLifecycleOwner, nextCreateOrder)
        viewModel.snackBar.observeNonNull(viewLifecycleOwner, snackBar)
        viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, genericError)
        viewModel.showConnectionNotAvailableModal.observeAction(viewLifecycleOwner) {
            val selfInnerInstance = this
            dialog(selfInnerInstance) {
                title = getString(R.string.connection_not_available)
                message = getString(R.string.check_your_connection)
                primaryButtonText = getString(R.string.ok_lower_case)
            }
        }
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, loadingWidgetObserver)
        viewModel.isResolveBenefitLoading.observe(viewLifecycleOwner) { binding.actionOrder.isLoading = it }

        viewModel.pickupMarker.observeNonNull(viewLifecycleOwner, pickupMarker)
        viewModel.dropOffMarker.observeNonNull(viewLifecycleOwner, dropOffMarker)
        viewModel.drawRouteLiveData.observeNonNull(viewLifecycleOwner, drawRoute)

        viewModel.showConfirmationPage.observeAction(viewLifecycleOwner, showConfirmationPage)
        // This uses plain observe rather than observeNonNull, so null values also reach
        // appliedBenefit.
        viewModel.appliedBenefitLiveData.observe(viewLifecycleOwner, appliedBenefit)
        viewModel.sendOrderConfirmationEvent.observeAction(viewLifecycleOwner) { appsflyerTracker.sendOrderConfirmationEvent() }
        viewModel.myLocationLiveData.observeNonNull(viewLifecycleOwner, myLocation)
        viewModel.floatingOrderLocationWidget.observeAction(viewLifecycleOwner) { startLocationUpdate() }
        viewModel.minimumFareOrderLiveData.observeNonNull(viewLifecycleOwner, minimumFareOrder)
        viewModel.showUnavailableService.observeNonNull(viewLifecycleOwner, showUnavailableService)
        // This one is tied to the fragment's lifecycle, not viewLifecycleOwner, unlike the other
        // observers here.
        viewModel.animateButtonOrder.observeNonNull(this, animateButtonOrder)
        viewModel.onInvalidPromoForCash.observeAction(viewLifecycleOwner, onInvalidPromoForCash)
        viewModel.snackbarShowingTypeLiveData.observeNonNull(viewLifecycleOwner, snackbarShowingType)

        viewModel.subscriptionIdsNativeDisplayLiveData.observeNonNull(viewLifecycleOwner, subscriptionIdsNativeDisplay)
        viewModel.hasAvailableSubscriptionLiveData.observeAction(viewLifecycleOwner, hasAvailableSubscription)
        viewModel.crossSellBannerLiveData.observeNonNull(viewLifecycleOwner, crossSellBanner)

        viewModel.showSustainabilityFundCoachMarkLiveData.observeAction(viewLifecycleOwner, sustainabilityFundCoachMark)

        // The fleet list is bound from both this LiveData and the StateFlow below, and whichever
        // emits last decides what is shown.
        viewModel.fleetListWidgetParam.observe(viewLifecycleOwner) {
            binding.widgetFleetList.bind(it)
        }

        // Collection runs until the view lifecycle is destroyed, including while the view is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fleetListWidgetParamSF.collect {
                binding.widgetFleetList.bind(it)
            }
        }
        viewModel.fleetlistInitialLiveData.observeAction(viewLifecycleOwner) {
            // A null order type, or any type other than AllNow, is tracked as a scheduled order.
            when (viewModel.orderTypeLiveData.value) {
                is OrderType.AllNow -> viewModel.trackInsiderOrderTypeNow()
                else -> viewModel.trackInsiderOrderTypeSchedule()
            }
        }
        // The bottom sheet's fields are passed as navigation arguments in this fixed order.
        viewModel.restrictedByOutstandingLiveData.observeNonNull(viewLifecycleOwner) { bottomSheet ->
            with(bottomSheet) {
                tryNavigate(
                    MROrderRestrictedByOutstandingBottomSheetDirections
                        .actionToMROrderRestrictedByOutstandingModal(
                            orderId,
                            requiredTopUpAmount,
                            dueDate,
                            nolNumber,
                            originOrderDate,
                            destinationOrderDate,
                            originAddress,
                            destinationAddress,
                            currentLat,
                            currentLong,
                            originLat,
                            originLong,
                            destinationLat,
                            destinationLong,
                            notes
                        )
                )
            }
        }
        viewModel.scheduleOfferData.observeNonNull(viewLifecycleOwner) { offer ->
            displayScheduleFareWidget(mrdValidation = offer, true)
        }
        viewModel.openPriceChangesLiveData.observeNonNull(viewLifecycleOwner) {
            with(it) {
                tryNavigate(
                    MROrderRestrictedByOutstandingBottomSheetDirections.
                        actionToPriceChanges(oldPrice, newPrice, this.isBookingFeeChanged)
                )
            }
        }

        // The viewModel is bound to the layout only after every observer above is registered.
        binding.setViewModelBinding(viewModel)
    }
}
