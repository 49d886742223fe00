package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideDropoff
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePickup
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient.ModalCorporateInsufficientFragment
import com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient.ModalCorporateInsufficientParam
import com.zalnelin.bluebird.ui.pages.modalewalletnodestination.ModalEwalletNoDestinationFragment
import com.zalnelin.bluebird.ui.pages.modalewalletnodestination.ModalEwalletNoDestinationParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeParam
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showHandleZeroValue
import com.zalnelin.bluebird.utils.extension.showModalPromoOnlyForNonCash
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import java.util.UUID

class RideConfirmationFragment : BasePage() {

    fun actionToRidePromoHost() {
        val (benefitId, benefitValue) = viewModel.appliedBenefitRef()
        val benefitRef = MPRRideBenefitRef(benefitId, benefitValue)
        // A null fleetOptions gives an empty list; a missing service type becomes id 0 and a
        // missing car type an empty string.
        val selectedFleets = (PreOrder.get().fleetOptions ?: emptyList()).map { bundle ->
            MPRRideSelectedFleet(bundle.serviceType?.id ?: 0, bundle.carType ?: "", bundle.carId)
        }
        val order = PreOrder.get()
        val paymentMethod = order.paymentMethodWithWalletModel?.paymentMethod
        val user = UserUtil.getUser()
        // Language is an empty string when the fragment has no context.
        val language = context?.let {
            LocaleHelper.toIso3166Language(LocaleHelper.retrieveAppLanguage(it, "en"))
        } ?: ""
        val city = LocationUtil.getCurrentUserCitySync()
        // A new random id is made on every call, so each opening of the promo host carries its own
        // request id.
        val requestId = UUID.randomUUID().toString()
        // A missing pickup place or coordinate is sent as 0.0.
        val pickupLatitude = order.pickupPlaceModel?.takeCoordinate()?.latitude ?: 0.0
        val pickupLongitude = order.pickupPlaceModel?.takeCoordinate()?.longitude ?: 0.0
        // Pickup time in epoch seconds, only for scheduled orders
        val pickupTime = order.scheduledTime
                ?.takeIf { order.isScheduled }
                ?.date
                ?.let { it.time / 1000L } ?: 0L
        // Pickup time is whole epoch seconds; for example 1_700_000_000_999 ms becomes
        // 1_700_000_000, dropping the milliseconds by integer division.
        val pickup = MPRRidePickup(pickupLatitude, pickupLongitude, pickupTime)
        // Without a dropoff coordinate the default-constructed MPRRideDropoff is sent.
        val dropoff = order.dropOffPlaceModel?.takeCoordinate()?.let {
            MPRRideDropoff(it.latitude, it.longitude)
        } ?: MPRRideDropoff()
        val bookingInfo = MPRRideBookingInfo(pickup, dropoff)
        val paymentInfo = MPRRidePaymentInfo(paymentMethod?.type ?: "", paymentMethod?.identifier ?: "")
        val userInfo = MPRRideUserInfo(user?.userId ?: "", user?.email ?: "", user?.phone ?: "")
        val request = MPRRideBenefitListPageRequest(
                requestId, "", bookingInfo, paymentInfo, userInfo, selectedFleets, benefitRef,
                null, language, city
        )
        // findNavController throws when this fragment has no NavController; in that case the
        // method returns without navigating or logging.
        val navController = runCatching { findNavController() }.getOrNull() ?: return
        // Only navigate while this page is the current destination
        if (navController.currentDestination?.id != R.id.rideConfirmationFragment) {
            Log.w("RidePromo", "actionToRidePromoHost skipped \u2014 not on rideConfirmation destination")
            return
        }
        // Any navigation failure is logged and swallowed, never rethrown to the caller.
        runCatching {
            navController.navigate(R.id.actionToMPRRideHostFragment, bundleOf("request" to request))
        }.onFailure {
            Log.e("RidePromo", "Failed to navigate to Ride promo host", it)
        }
    }

    fun showFleetServiceNotFoundModal() {
        showServiceNotAvailableModal(::onBackPressed, null, false)
    }


    fun showErrorServerBusyModal(message: String) {
        // Retry reloads the fleet service list and closes the sheet; the other action leaves the
        // page.
        showHandleZeroValue(message, getString(R.string.handle_zero_value_desc),
                { viewModel.getFleetServiceList(); dismissBottomSheetWidget() }, {
            onBackPressed()
        })
    }


    fun actionToFlightNumberModal(isFlightNumberMandatory: Boolean) {
        // minLength is 1 when the flight number is mandatory and 0 otherwise.
        showBottomSheetWidget(
                ModalInputTextFragment.newInstance(
                        ModalInputTextParam(
                                title = getString(R.string.order_flight_number_input),
                                defaultText = viewModel.flightNumber,
                                dismissible = isFlightNumberMandatory,
                                minLength = if (isFlightNumberMandatory) 1 else 0,
                                maxLength = 0,
                                showTitle = true,
                                hint = getString(R.string.order_flight_number_hint),
                                showInfoBanner = isFlightNumberMandatory,
                                infoBannerSubText = R.string.order_flight_number_info_banner_desc
                        ).apply { onResult = ::onFlightNumberResult }
                ),
                false
        )
    }

    private fun actionToTripPurposeModal(result: Boolean = false) {
        viewModel.trackPurposeClickedEvent()
        showBottomSheetWidget(
                ModalInputTripPurposeFragment.newInstance(
                        ModalInputTripPurposeParam(
                                title = getString(R.string.modal_trip_purpose_title),
                                defaultText = viewModel.tripPurpose.value ?: "",
                                dismissible = viewModel.isTripPurposeRequired(),
                                buttonText = getString(R.string.modal_input_text_fragment_button_title),
                                maxLineEditText = 3,
                                showTitle = true,
                                hint = getString(R.string.modal_trip_purpose_hint),
                                showKeyboard = true
                        ).apply {
                            // Every result, empty included, is stored in the view model; the
                            // snackbar appears only for non-empty text.
                            onResult = {
                                hideKeyboard()
                                viewModel.updateTripPurpose(it)
                                if (it.isNotEmpty())
                                    showSuccessSnackbar(getString(R.string.order_trip_purpose_added))
                            }
                        }
                ),
                false
        )
    }
    private fun actionToAddPromoFragment(promoTabActive: Int = 0) {
        viewModel.trackAddPromoClickedEvent()
        // A null payment method counts as non-cash through orFalse, so promo opening goes ahead.
        if (PreOrder.getPaymentMethod()?.isCash().orFalse()) {
            viewModel.onInvalidPromoForCash.postAction()
            return
        }
        actionToPromo(promoTabActive)
    }

    private fun actionToSubscriptionPage() {
        RideFlowFragmentDirections.actionToSubscriptionOrderBuyFragment(
                SubscriptionOrderBuyParam()
        ).apply {
            // With no parent NavController the subscription page is not opened and nothing is
            // reported.
            findParentNavController()?.navigateSlideHorizontal(this)
        }
    }
    /**
     * The action button only closes the sheet; the cancel button still opens the promo page.
     */
    fun handleInvalidPromoForCash() {
        showModalPromoOnlyForNonCash(
                onActionClick = {
                    dismissBottomSheetWidget()
                },
                onCancelClick = {
                    actionToPromo()
                }
        )
    }

    fun showEwalletNoDestinationModal() {
        ModalEwalletNoDestinationParam().apply {
            onAddDestination = {
                actionToSearchLocation(false)
            }
            onChangePayment = {
                actionToPaymentListFragment(viewModel.selectedPaymentMethod)
            }
        }.let {
            // The sheet can be dismissed, but not by touching outside it.
            showBottomSheetWidget(
                    ModalEwalletNoDestinationFragment.newInstance(it),
                    draggable = false, dismissable = true, dismissOnTouchOutside = false
            )
        }
    }



    fun showInsufficientBalanceModal() {
        // The modal is shown only when a payment method is selected. Top-up opens the app for the
        // method captured here, while change payment reads the selection current at click time.
        viewModel.selectedPaymentMethod?.let { paymentMethod ->
            showBottomSheetWidget(
                    ModalInsufficientBalanceFragment.newInstance(
                            ModalInsufficientBalanceParam(
                                    amount = viewModel.eWalletInsufficientAmount
                            ).apply {
                                onTopUp = {
                                    launchApp(paymentMethod.toPaymentMethodEnum().toAppPackageEnum())
                                }
                                onChangePayment = {
                                    actionToPaymentListFragment(viewModel.selectedPaymentMethod)
                                }
                            }
                    )
            )
        }
    }
    fun showCorporateInsufficientModal() {
        showBottomSheetWidget(
                ModalCorporateInsufficientFragment.newInstance(
                        ModalCorporateInsufficientParam(
                                amount = viewModel.corporateInsufficientAmount,
                                insufficientBalance = viewModel.isCorporateInsufficientBalance(),
                                insufficientTrip = viewModel.isCorporateInsufficientTrip()
                        ).apply {
                            onChangePayment = {
                                actionToPaymentListFragment(viewModel.selectedPaymentMethod)
                            }
                        }
                ),
                dismissable = true
        )
    }

}
