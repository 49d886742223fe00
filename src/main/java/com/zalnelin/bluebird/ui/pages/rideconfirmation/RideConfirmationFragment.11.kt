package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.location.Location
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import com.belnolin.my.sdk.utils.enums.FirebasePerformanceTraceableCase
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PerformanceTraceManager
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderUseCC
import com.zalnelin.bluebird.utils.extension.showModalEstimatedFare
import com.zalnelin.bluebird.utils.extension.showModalFixedPrice
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showPreAuthCCFailed
import com.zalnelin.bluebird.utils.extension.showRideFixPriceChangesModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableTodayForCorporateModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.showUnableScheduleOrderForCorporateModal
import com.zalnelin.bluebird.utils.extension.showWarningSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class RideConfirmationFragment : BasePage() {

    companion object {
        /**
         * Shared across all instances of this fragment. It holds the identifier of the payment
         * method whose pre-authorisation failed, is set in handleGenericError and is cleared on a
         * normal back press.
         */
        var idPaymentFailedPreAuth: String? = null
    }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    var selectedPaymentMethod : PaymentMethod? = null


    /**
     * A trace starts only for an immediate RIDE order whose bundle is one of the three listed
     * types. Any other case starts nothing.
     */
    fun performanceTraceCreateOrder(preOrder: PreOrder) {
        if (CategoryEnum.RIDE == preOrder.category) {
            if (OrderTypeEnum.IMMEDIATE.value == preOrder.takeBookingType()) {
                preOrder.serviceTypeBundle?.let {
                    if (it.isBlueBird) {
                        PerformanceTraceManager.startTrace(
                            FirebasePerformanceTraceableCase
                                .CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_BB
                        )
                    } else if (it.isGoldenBird) {
                        PerformanceTraceManager.startTrace(
                            FirebasePerformanceTraceableCase
                                .CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_GB
                        )
                    } else if (it.isSilverBird) {
                        PerformanceTraceManager.startTrace(
                            FirebasePerformanceTraceableCase
                                .CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_SB
                        )
                    }
                }
            }
        }
    }

    private fun actionToTermsAndCondition(data: ServiceTypeBundle) {
        useContext {
            // Falls back to "in" when no language is stored. Any language other than "en" gets the
            // ID resource.
            var langRes = when (LocaleHelper.retrieveAppLanguage(it, "in")) {
                "en" -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
                else -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID
            }
            // Insert the service type id between the fixed prefix and suffix of the resource identifier
            langRes.value = langRes.value.substring(0, 13) + data.serviceType?.id +
                langRes.value.substring(langRes.value.length - 14, langRes.value.length)

            val directions = RideFlowFragmentDirections.actionToWebViewFragment(
                getString(R.string.terms_and_condition_title),
                R.drawable.ic_24dp_close,
                FileResourceIdentifierEnum.NONE,
                resideUrlSuffix = data.groupTncUrl
            )
            findParentNavController()?.navigateSlideHorizontal(directions)
        }
    }

    fun actionToBannerInfo(serviceTypeBundle: ServiceTypeBundle) {
        if (serviceTypeBundle.isFixedFare) {
            viewModel.trackRideShowRouteInformationBottomSheetEvent()
            // Removes "Prime " and any trailing whitespace from the name, for example "Prime X "
            // becomes "X". A null name becomes "".
            showModalFixedPrice(
                (serviceTypeBundle.name ?: "").replace("Prime ", "").trimEnd().toString(),
                okButtonClicked = {
                    viewModel.trackRideShowRouteClickedOkayButtonEvent()
                    dismissBottomSheetWidget()
                },
                onOutsideClick = {
                    viewModel.trackRideShowRouteClickedOkayAnywhereEvent()
                    dismissBottomSheetWidget()
                }
            )
        } else showModalEstimatedFare {
            dismissBottomSheetWidget()
        }
    }

    override fun onBackPressed() {
        // Any exception here is swallowed, including one from reading bottomSheetBehavior before
        // it is assigned. The back press then has no effect.
        try {
            // While the sheet is expanded, back only collapses it. Leaving the page takes a second
            // press.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                viewModel.updateService(null)

                // A reorder pops the parent graph directly. Only the normal path clears
                // idPaymentFailedPreAuth before the base handling.
                if (args.param.isReorder) {
                    findParentNavController()?.popBackStack()
                } else {
                    idPaymentFailedPreAuth = null

                    super.onBackPressed()

                }
            }
        } catch (e: Exception) {
        }
    }


    fun updateCurrentLocationButton() {
        googleMap?.let {
            val target: LatLng = it.cameraPosition.target
            binding.toolbarWidget.setRightButtonIcon(
                viewModel.getRightButtonIcon(
                    target,
                    viewModel.midPointOfBounds,
                ),
            )
        }
    }

    override fun handleGenericError(response: GenericErrorResponse) {
        useContext {
            val message = when (LocaleHelper.retrieveAppLanguage(it, "in")) {
                "en" -> response.localizedMessage?.en
                else -> response.localizedMessage?.id
            }

            // Checks run in order and the first matching flag wins. The GB-now pre-auth case must
            // stay ahead of the general CC pre-auth case.
            if (response.isPreAuthGBNowFailed) {
                viewModel.isPreAuthGBNowFailed.value = true
                idPaymentFailedPreAuth = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.identifier
                showPreAuthCCFailed {
                    actionToPaymentListFragment(viewModel.paymentMethod.value)
                }
            } else if (response.isPreAuthCCFailed) {
                viewModel.isPreAuthFailed.value = true
                idPaymentFailedPreAuth = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.identifier
                showPreAuthCCFailed {
                    actionToPaymentListFragment(viewModel.paymentMethod.value)
                }
            } else if (response.isMaxOrderPerPaymentOrDoubleCC) {
                // Show Dialog Max Order / Double CC
                showModalDoubleOrderUseCC(
                    getString(R.string.modal_double_order_cc_description)
                ) {
                    // This uses selectedPaymentMethod, not viewModel.paymentMethod as the pre-auth
                    // branches do.
                    actionToPaymentListFragment(selectedPaymentMethod)

                }
                // The order button stays disabled from here until something else enables it again.
                binding.btnOrder.setEnable(false)
                viewModel.maxOrderPaymentMethod.value =
                    PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
            } else if (response.isFixPriceChanges) {
                viewModel.trackPriceChangeEvent()
                showRideFixPriceChangesModal {
                    viewModel.refreshPage()
                }
            } else if (response.isInvalidCarTypeECV || response.isInvalidCarTypeCCCorporate) {
                onServiceNotAvailableForCorporateModal()
            } else if (response.isPromoNotEligibleWithSchedule) {
                handlePromoWithScheduleIsNotEligible()
            } else if (response.isInvalidPaymentForPromo) {
                handleInvalidPaymentTypeForPromo()
            } else {
                super.handleGenericError(response)
            }
        }
    }

    fun handleMyLocation(location: Location) {
        location.toLatLng()
        // Observers are removed before handling, so only the first location delivered drives the
        // initial location.
        viewModel.myLocationLiveData.removeObservers(
            viewLifecycleOwner
        )
        handleInitialLocation(location)
    }

    fun handleInitialLocation(location: Location) {
        viewModel.handleInitialLocation(location)
    }

    fun onCurrentLocationClicked() {
        recalibrateRouteCamera()
    }

    fun onGenericError(genericError: GenericErrorResponse) {
        viewModel.handleCreateOrderError(genericError)
    }

    private fun showUnavailableService(flagOrderScheduled: String?) {
        // "ARG_ORDER_UNAPLICABLE_SERVICE" gets the not-available modal.
        // "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW" also shows the schedule button with its own
        // subtitle. Any other value, null included, shows only the change-payment subtitle.
        when (flagOrderScheduled) {
            "ARG_ORDER_UNAPLICABLE_SERVICE" -> {
                onServiceNotAvailableForCorporateModal()
            }
            else -> {
                showServiceNotAvailableTodayForCorporateModal(
                    getString(R.string.corporate_service_unavailable_today_title),
                    if (flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW") {
                        getString(R.string.corporate_schedule_order_or_change_payment_subtitle)
                    } else {
                        getString(R.string.corporate_change_payment_subtitle)
                    },
                    { actionToPaymentListFragment(PreOrder.paymentMethod) },
                    { /**NOOP**/ },
                    isScheduleOrderBtnVisible = flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW",
                    primarySubBtnText = getString(R.string.service_not_available_for_corporate_modal_secondary_button),
                    primaryMainBtnText = getString(R.string.ewallet_no_destination_btn_change_payment)
                )
            }
        }
    }

    private fun showUnableScheduleOrder() {
        showUnableScheduleOrderForCorporateModal {
            actionToPaymentListFragment(PreOrder.paymentMethod)
        }
    }

    private fun checkAvailableScheduleOrder() {
        val blacklistedDate = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.blacklistedDates ?: emptyList()
        // Scheduling is blocked only when the list has at least two entries, the first is today
        // and the second is tomorrow. For example, [today, tomorrow] shows the blocking modal,
        // while [tomorrow, today] or a single entry opens the picker.
        if (blacklistedDate.size > 1) {
            val blackListedDateToday = blacklistedDate.firstOrNull()
            if (blackListedDateToday?.takeDate().isToday() &&
                blacklistedDate[1].takeDate().isTomorrow()
            ) {
                showUnableScheduleOrder()
            } else {
                showSchedulePicker(null)
            }
        } else {
            showSchedulePicker(null)
        }
    }

    private fun animationOrderButton(result: Boolean?) {
        // A null result is treated as false, so the text is not animated.
        if (result.orFalse()) {
            binding.btnOrder.setTextWithAnimation(
                buttonText = computeOrderButtonText()
            )
        }
    }

    fun handleTooltipEstimatedFare(id: Int?) {
        useContext {
            showModalEstimatedFare {
                dismissBottomSheetWidget()
            }
        }
    }

    private fun handleShowingSnackbar(type: SnackBarEnum?) {
        type?.run {
            viewModel.messageSnackbar?.also {
                // When messageRes is set, message is passed as its format argument. Otherwise the
                // raw message is used, with null becoming "".
                val message = if (it.messageRes != null) getString(it.messageRes, it.message)
                else it.message ?: ""
                // An empty message shows nothing, but it is still consumed below.
                if (message.isNotEmpty()) {
                    when (this) {
                        SnackBarEnum.ERROR -> showErrorSnackbar(message)
                        SnackBarEnum.SUCCESS -> showSuccessSnackbar(message)
                        SnackBarEnum.WARNING -> showWarningSnackbar(message)
                        SnackBarEnum.INFO -> showNeutralSnackbar(message)
                        else -> Unit
                    }
                }
                // Cleared after each attempt so the same message is shown at most once.
                viewModel.messageSnackbar = null
            }
        }
    }


    private fun handleFragmentResultListener() {
        // This listener is on this fragment's own manager. The next two are on the activity's
        // manager, tied to viewLifecycleOwner so they are removed when the view is destroyed.
        setFragmentResultListener("GENERIC_ERROR_RESPONSE") { _, bundle ->
            val error = bundle.getParcelable<GenericErrorResponse>("GENERIC_ERROR")
            error?.let { err ->
                when {
                    err.isPreAuthGBNowFailed ->
                        showPreAuthCCFailed {
                            actionToPaymentListFragment(viewModel.paymentMethod.value)
                        }

                    err.isPreAuthCCFailed ->
                        showPreAuthCCFailed {
                            actionToPaymentListFragment(viewModel.paymentMethod.value)
                        }

                    err.isInvalidCarTypeECV || err.isInvalidCarTypeCCCorporate ->
                        onServiceNotAvailableForCorporateModal()

                    err.isFixPriceChanges -> {
                        viewModel.trackPriceChangeEvent()
                        showRideFixPriceChangesModal {
                            viewModel.refreshPage()
                        }
                    }
                    else -> {
                        // Errors not handled above are forwarded through genericErrorLiveData.
                        viewModel.genericErrorLiveData.value = err
                    }
                }
            }
        }


        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_GB_CONFIRMATION_PAGE",
            viewLifecycleOwner
        ) { _, data ->
            viewModel.trackContinueClickedPlaceOrderEvent()
            // Cached pre-order data is dropped and the loading layer is shown before the page
            // refreshes.
            viewModel.preOrderData = null
            viewModel.preOrderDataBundle = null
            binding.layoutLoading.isVisible = true
            // Defaults to false when the result bundle lacks the key.
            val isPaymentMethodUpdate = data.getBoolean(IS_PAYMENT_METHOD_UPDATE, false)
            refreshPage(isPaymentMethodUpdate)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_CONFIRMATION_PAGE",
            viewLifecycleOwner
        ) { _, data ->
            viewModel.preOrderData = null
            viewModel.preOrderDataBundle = null
            binding.layoutLoading.isVisible = true
            refreshPage(data.getBoolean(IS_PAYMENT_METHOD_UPDATE, false))
        }?.also {
            listenRidePromoResult()
        }
    }
}
