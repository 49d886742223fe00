package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.clevertap.android.sdk.isNotNullAndBlank
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationFragment
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapFragment
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.UUID

class RideConfirmationFragment: BasePage() {

    /**
     * Must be assigned before actionToPaymentListFragment runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private fun actionToPaymentListFragment(paymentMethod: PaymentMethod?) {
        viewModel.trackPaymentMethodClickedEvent()
        // The ride sheet is collapsed before the payment list is shown over it. It is collapsed
        // again after a selection.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        CorporatePaymentListParam(
            paymentMethods = viewModel.paymentMethods.value,
            paymentMethodWithWalletModel = paymentMethod,
            isFromRideConfirmation = true,
            productId = PreOrder.get().serviceTypeBundle?.product?.id,
            serviceTypeId = PreOrder.get().serviceTypeBundle?.serviceType?.id,
            optionCode = PreOrder.get().serviceTypeBundle?.packageOption?.code,
            source = "ARG_FROM_RIDE_CONFIRMATION",
            estimateFare = PreOrder.currentEstimateFare,
            date = PreOrder.get().scheduledTime?.date,
            serviceType = PreOrder.get().serviceTypeBundle?.serviceType,
        ).apply {
            onItemSelected = { paymentMethodWithWallet ->
                viewModel.validateBeforeUpdatePaymentMethod(paymentMethodWithWallet, true, isFromPaymentList = true)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                trackingPaymentSelected(paymentMethodWithWallet)
            }
            onAddPayment = { paymentMenu, bankCode, promoCode ->
                this@RideConfirmationFragment.buildBottomSheetWidget(
                    widget = AddPaymentFragment.newInstance(
                        dellPromo = paymentMenu,
                        bankCode = bankCode,
                        promoCode = promoCode,
                        listener = addPaymentListener(this@RideConfirmationFragment)
                    ),
                    lockSwipe = false,
                    withEvent = "OPEN_ADD_PAYMENT_MODAL"
                )
            }
            onUpdatePayment = { paymentMethod ->
                when (paymentMethod.toPaymentMethodEnum()) {
                    // Only credit card leads to the add-card screen. Every other payment type is
                    // ignored here.
                    PaymentMethodEnum.CC -> {
                        findParentNavController()?.apply {
                            navigateSlideHorizontal(
                                resId = RideFlowFragmentDirections.actionToAddCCPaymentFragment()
                            )
                        }
                    }
                    else -> {}
                }
            }
            // The language lookup defaults to "in". Only "en" gets the English terms file; any
            // other value uses the _ID file.
            onOpenTnC = {
                val fileRes = when (LocaleHelper.retrieveAppLanguage(requireContext(), "in")) {
                    "en" -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
                    else -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
                }

                RideFlowFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.terms_and_condition_title),
                    imgClose = R.drawable.ic_24dp_close,
                    urlFile = fileRes,
                    isTNC = true
                ).apply {
                    findParentNavController()?.apply {
                        navigate(this@apply)
                    }
                }
            }
            onOpenContactCenter = {
                RideFlowFragmentDirections.actionToContactCenterFragment(
                    param = ContactCenterParam(isFromOrder = false)
                ).apply {
                    findParentNavController()?.apply {
                        navigate(this@apply)
                    }
                }
            }

            navigateToOutstandingPayment = {
                actionToOutstandingPayment()
            }
        }.apply {
            val fragment = CorporatePaymentListFragment.newInstance(this)
            // The payment list cannot be dismissed by the user, and it opens collapsed.
            showBottomSheetWidget(
                fragment,
                lockSwipe = false,
                isExpanded = false,
                isDismissible = false
            )

        }
    }

    private fun actionToOutstandingPayment() {
        // No phone number is passed to the recharge screen.
        RechargeOutstandingPaymentParam(
            phoneNumber = null,
            isFrom = false
        ).apply {
            RideFlowFragmentDirections.actionToRechargeOutstandingPaymentFragment(this).apply {
                findParentNavController()?.apply {
                    navigateSlideHorizontal(
                        resId = this@apply
                    )
                }
            }
        }
    }

    fun actionToSetOnMapFragment(placeType: MPLPlaceType, placeModel: MPLData? = null, isNotesToDriverFocused: Boolean = false) {
        SetOnMapParam(
            placeType = placeType,
            placeModel = placeModel,
            note = viewModel.noteToDriver,
            flightNumber = viewModel.flightNumber,
            isFromEditOrder = false,
            hint = if (placeType == MPLPlaceType.PICKUP) R.string.pickup_edit_text_widget_hint_current_loc else R.string.destination_edit_text_widget_hint_ride,
            isNotesToDriverFocused = isNotesToDriverFocused
        ).apply {
            // The view model is updated before tracking. Tracking runs only when a place was
            // chosen, and any non-PICKUP type counts as a drop-off.
            onResult = { setOnMapParam ->
                viewModel.updateSetOnMapData(setOnMapParam)
                when (setOnMapParam.placeType) {
                    MPLPlaceType.PICKUP -> {
                        setOnMapParam.placeModel?.let {
                            trackingPickUpDefined(
                                placeModel = it
                            )
                        }
                    }
                    else -> {
                        setOnMapParam.placeModel?.let {
                            trackingDropOffDefined(
                                placeModel = it
                            )
                        }
                    }
                }

            }
        }.apply {
            showDialogWidget(SetOnMapFragment.newInstance(setOnMapParam = this))
        }
    }

    fun validateBlockDateAndServiceBeforeOrder() {
        val validateDateAndService = viewModel.validateAvailableService()

        // The order goes ahead only when validateAvailableService returns null or a blank string.
        // Any non-blank result stops the order here.
        if (!validateDateAndService.isNotNullAndBlank()) {
            actionToCreateOrder()
        }
    }

    private fun actionToCreateOrder() {
        // subscription track
        if(viewModel.subscriptionOrderId > 0){
            val tanggal = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
            val paketLangganan = viewModel.fleetListWidgetParam.value?.selectedFleets?.firstOrNull()?.name ?: ""
            val metode_pembayaran = viewModel.paymentMethod.value?.type ?: ""
            val id_langganan = viewModel.subscriptionOrderId.toString()
            val sisa_limit_detail = ""
            trackingSubscriptionOrder(
                timestamp = tanggal, serviceType = paketLangganan,
                paymentMethod = metode_pembayaran, subsOrderId = id_langganan,
                subsPrice = sisa_limit_detail)
            }
        val preOrder = PreOrder.get()
        trackingLastServiceUsed(preOrder.serviceTypeBundle?.serviceType?.nameEn ?: "")
        // Any promo from the promo utility or a deep link is cleared before moving to order
        // creation.
        PromoUtils.clearPromo()
        DeepLinkUtils.updatePromoCode(null)
        StateUtil.apply {
            if (!getTooltipInfoState()) {
                setTooltipInfoState()
            }
        }
        // The pre-auth failure state is reset so an earlier failure is not carried into this
        // order. idPaymentFailedPreAuth lives in the companion object, so this clears it for every
        // instance.
        viewModel.isPreAuthFailed.value = false
        viewModel.isPreAuthGBNowFailed.value = false
        idPaymentFailedPreAuth = null

        // The discounted minimum wins when present; otherwise the plain minimum is used, and 0 if
        // both are null. The orZero applies only to the right side of the elvis. For example, a
        // discount of 45000 against a minimum of 50000 gives 45000.
        val estmin: Double = preOrder.serviceTypeBundle?.fare?.estimationMinDiscount ?: preOrder.serviceTypeBundle?.fare?.estimationMin.orZero()
        val estmax: Double = preOrder.serviceTypeBundle?.fare?.estimationMaxDiscount ?: preOrder.serviceTypeBundle?.fare?.estimationMax.orZero()
        handleValidationDistanceBeforeOrder(estmin, estmax, preOrder, isDistanceWarning = viewModel.isDisplayWarningDistance, isDistanceProhibition = viewModel.isDisplayProhibitionDistance)

    }

    fun handleValidationDistanceBeforeOrder (estMin: Double, estMax: Double, preOrder: PreOrder, isDistanceWarning: Boolean, isDistanceProhibition: Boolean) {
        // If either distance flag is set, the info sheet is shown and the order continues only
        // from its continue action. If both flags are false, the order is created straight away.
        if( isDistanceWarning.orFalse() || isDistanceProhibition.orFalse()) {
            DistanceInformationParam(
                isDistanceWarning = isDistanceWarning,
                isDistanceProhibition = isDistanceProhibition
            ).apply {
                onPickupClicked = {
                   actionToSearchLocation(true)
                }

                onDropOffClicked = {
                    actionToSearchLocation(false)
                }

                // Continuing from the sheet reuses the estimates and PreOrder captured when the
                // sheet was opened.
                onContinueOrderClicked = {
                    continueToCreateOrder(estMin, estMax, preOrder)
                }
            }.apply {
                showBottomSheetWidget(DistanceInformationFragment.newInstance(this))
            }
        } else {
            continueToCreateOrder(estMin, estMax, preOrder)
        }
    }

    fun actionToSearchLocation(isPickup: Boolean) {
        SearchLocationParam(
            categoryEnum = CategoryEnum.RIDE,
            isPickup = isPickup,
            backupWhenBackPressed = R.id.rideConfirmationFragment,
            shouldResetDestinations = true
        ).apply {
            onResult = searchLocationResultListener(viewModel)
        }.apply {
            RideFlowFragmentDirections.actionToSearchLocationFragment(this).apply {
                findParentNavController()?.apply {
                    navigateSlideHorizontal(
                        resId = this@apply
                    )
                }
            }
        }
    }

    fun continueToCreateOrder(estMin: Double, estMax: Double, preOrder: PreOrder) {
        // A fresh random createOrderId is made on every call, so each navigation carries a
        // distinct id. The payment type falls back to CASH when PreOrder holds no payment method.
        RideFlowFragmentDirections.actionToCreateOrderFragment(
            CreateOrderParam(
                categoryEnum = CategoryEnum.RIDE,
                fareIdrMin = estMin.orZero(),
                fareIdrMax = estMax.orZero(),
                paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod?.toPaymentMethodEnum()
                    ?: PaymentMethodEnum.CASH,
                createOrderId = UUID.randomUUID().toString(),
                isUpsell = viewModel.isUpsell,
                imgDestination = viewModel.createOrderImageLiveData.value
            )
        ).apply {
            findParentNavController()?.apply {
                navigateSlideHorizontal(
                    resId = this@apply
                )
            }
        }
    }

    companion object {
        /**
         * Shared by all instances of this fragment for the life of the process.
         */
        var idPaymentFailedPreAuth: String? = null
    }


}
