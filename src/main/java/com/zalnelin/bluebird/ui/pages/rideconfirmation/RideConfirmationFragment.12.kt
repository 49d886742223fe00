package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.os.Build
import android.os.Bundle
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.showPreAuthCCFailed
import com.zalnelin.bluebird.utils.extension.showRideFixPriceChangesModal
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderUseCC
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class RideConfirmationFragment : BasePage<RideConfirmationFragmentBinding>() {

    @JvmField var isUpdateCleverTapEvent = false
    @JvmField var selectedPaymentMethod: PaymentMethod? = null

    companion object {
        /**
         * Results from the GB confirmation page. At most one flag is acted on, checked in this
         * order: pre-auth failure, then fixed-price change, then double order. A missing or null
         * response matches none, so nothing happens.
         */
        private fun handleGbConfirmationResult(fragment: RideConfirmationFragment, requestKey: String, result: Bundle) {
            // From API 33 the typed getParcelable is used; older devices fall back to the
            // deprecated untyped call. Both branches must handle the flags the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val returValue = result.getParcelable("ARG_FROM_GB_CONFIRMATION_PAGE", GenericErrorResponse::class.java)
                if (returValue?.isPreAuthCCFailed.orFalse()) {
                    fragment.showPreAuthCCFailed(positiveClick = {
                        fragment.actionToPaymentListFragment(paymentMethod = fragment.viewModel.paymentMethod.value)
                    })
                } else if(returValue?.isFixPriceChanges.orFalse()) {
                    // The price change is tracked as soon as it is reported. The page is refreshed
                    // only when the modal's callback runs.
                    fragment.viewModel.trackPriceChangeEvent()
                    fragment.showRideFixPriceChangesModal(willTriggerRefreshPage = {
                        fragment.viewModel.refreshPage()
                    })
                } else if (returValue?.isMaxOrderPerPaymentOrDoubleCC.orFalse()) {
                    fragment.apply {
                        showModalDoubleOrderUseCC(getString(R.string.modal_double_order_cc_description), {
                            this.actionToPaymentListFragment(selectedPaymentMethod)
                        })
                        // The order button stays disabled and the blocked payment method is
                        // recorded. The modal's action opens the payment list with
                        // selectedPaymentMethod, which may be null.
                        binding.btnOrder.setEnable(false)
                        viewModel.maxOrderPaymentMethod.value = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                    }
                }
            } else {
                // The typed overload does not exist before API 33, so the deprecated call is kept
                // here.
                @Suppress("DEPRECATION")
                val returValue = result.getParcelable<GenericErrorResponse>("ARG_FROM_GB_CONFIRMATION_PAGE")
                if (returValue?.isPreAuthCCFailed.orFalse()) {
                    fragment.showPreAuthCCFailed(positiveClick = {
                        fragment.actionToPaymentListFragment(paymentMethod = fragment.viewModel.paymentMethod.value)
                    })
                } else if(returValue?.isFixPriceChanges.orFalse()) {
                    fragment.viewModel.trackPriceChangeEvent()
                    fragment.showRideFixPriceChangesModal(willTriggerRefreshPage = {
                        fragment.viewModel.refreshPage()
                    })
                } else if (returValue?.isMaxOrderPerPaymentOrDoubleCC.orFalse()) {
                    fragment.apply {
                        showModalDoubleOrderUseCC(getString(R.string.modal_double_order_cc_description), {
                            this.actionToPaymentListFragment(selectedPaymentMethod)
                        })
                        binding.btnOrder.setEnable(false)
                        viewModel.maxOrderPaymentMethod.value = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                    }
                }
            }
        }

        /**
         * Results from the promo page.
         */
        private fun handlePromoResult(fragment: RideConfirmationFragment, requestKey: String, result: Bundle) {
            val isLatest = result.getBoolean("ARG_FROM_CONFIRMATION_PAGE", false)
            // This is overwritten on every result, even when ARG_FROM_CONFIRMATION_PAGE is false,
            // and becomes 0 when the key is absent.
            fragment.viewModel.subscriptionOrderId = result.getLong("ARG_SUBSCRIPTION_ORDER_ID", 0L)
            if (isLatest) {
                // Auto-apply is switched off only for results flagged as coming from this
                // confirmation page.
                fragment.viewModel.autoApplyActive = false
                // Messages are compared by exact text with the current string resources. Any other
                // text, or a missing message, shows no snackbar.
                result.getString("ARG_MESSAGE")?.let { message ->
                    when (message) {
                        fragment.getString(R.string.promo_discard_success_message) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                        fragment.getString(R.string.promo_code_subscription_change_to_promo),
                        fragment.getString(R.string.promo_code_promo_change_to_subscription),
                        fragment.getString(R.string.promo_buying_subscription) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                        // Cancellations show as INFO; the other known messages show as SUCCESS.
                        fragment.getString(R.string.promo_code_subscription_cancelled) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                        fragment.getString(R.string.promo_code_promotion_cancelled) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                    }
                }
            }
        }
    }

    private fun trackingLastServiceUsed(serviceTypeName: String?) {
        trackingEventHelper.lastServiceUsedEvent(
            type = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(serviceTypeName = serviceTypeName)
        )
    }

    private fun trackingOrderConfirmation(preorder: PreOrder) {
        useContext { usableContext ->
            isUpdateCleverTapEvent = false
            // The app language defaults to "in". Only "en" selects the English name; every other
            // language uses nameId.
            val nameEn = when(LocaleHelper.retrieveAppLanguage(usableContext, default = "in") == "en") {
                true -> preorder.serviceTypeBundle?.serviceType?.nameEn.orEmpty()
                else -> preorder.serviceTypeBundle?.serviceType?.nameId.orEmpty()
            }
            val pickupLocationName = preorder.pickupPlaceModel?.takeName().orEmpty()
            val pickupLocationCoordinate = preorder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
            val dropoffLocationName = preorder.dropOffPlaceModel?.takeName().orEmpty()
            val dropoffLocationCoordinate = preorder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
            val cityName = preorder.serviceArea?.city.orEmpty()
            // Metered is reported whenever the bundle or its flag is missing.
            val fareType = when(preorder.serviceTypeBundle?.isFixedFare == true) {
                true -> FareTypeEnum.FIXED_PRICE.value
                else -> FareTypeEnum.METERED.value
            }
            val istrxFixedPrice = fareType == FareTypeEnum.FIXED_PRICE.value
            // Fixed fares report the fixed price, metered fares the minimum estimate. Either is
            // 0.0 when unknown.
            val trxprice = when(istrxFixedPrice) {
                true -> preorder.serviceTypeBundle?.fare?.fixed ?: 0.0
                else -> preorder.serviceTypeBundle?.fare?.estimationMin ?: 0.0
            }
            // Scheduled orders are reported as ADVANCE, all others as IMMEDIATE.
            val orderType = when(preorder.isScheduled) {
                true -> OrderTypeEnum.ADVANCE.value
                else -> OrderTypeEnum.IMMEDIATE.value
            }
            val paymentMethod = preorder.paymentMethodWithWalletModel?.paymentMethod
            val paymentTitle = paymentMethod?.type.orEmpty()
            val paymentSubTitle = paymentMethod?.category.orEmpty()
            // Credit-card payments report the card type. Other methods repeat the payment type,
            // and an unknown type gives "".
            val ccType = when(PaymentMethodEnum.byType(paymentMethod?.type.orEmpty()).type == PaymentMethodEnum.CC.type) {
                true -> paymentMethod?.cc_type.orEmpty()
                else -> paymentMethod?.type.orEmpty()
            }
            trackingEventHelper.orderConfirmationEvent(
                type = TrackerTypeEnum.CLEVERTAP.value,
                params = TrackingEventHelper.Params(
                    serviceTypeName = nameEn,
                    pickupLocation = pickupLocationName,
                    pickupLocationLatLng = pickupLocationCoordinate?.toStringParam().orEmpty(),
                    dropOffLocation = dropoffLocationName,
                    dropOffLocationLatLng = dropoffLocationCoordinate?.toStringParam().orEmpty(),
                    bookingPrice = trxprice,
                    paymentType = paymentTitle,
                    paymentSubType = paymentSubTitle,
                    city = cityName,
                    fareType = fareType,
                    orderType = orderType,
                    carType = preorder.serviceTypeBundle?.carType.orEmpty(),
                    serviceTypeId = preorder.serviceTypeBundle?.serviceType?.id?.orZero().toString(),
                    cardType = ccType
                )
            )
        }
    }

    /**
     * This always reports the English name, unlike the locale-based choice used elsewhere in this
     * class.
     */
    fun trackingLastServiceSearch(serviceTypeBundle: ServiceTypeBundle) {
        val nameEn = serviceTypeBundle.serviceType?.nameEn.orEmpty()
        trackingEventHelper.lastServiceSearchedEvent(
            type = TrackerTypeEnum.CLEVERTAP.value,
            params = TrackingEventHelper.Params(serviceTypeName = nameEn)
        )
    }

    fun trackingServiceSelected(serviceTypeBundle: ServiceTypeBundle) {
        useContext { usableContext ->
            trackingEventHelper.serviceSelectEvent(
                type = TrackerTypeEnum.CLEVERTAP.value,
                params = TrackingEventHelper.Params(
                    serviceTypeId = serviceTypeBundle.serviceType?.id.orZero().toString(),
                    serviceTypeName = when(LocaleHelper.retrieveAppLanguage(usableContext, default = "in") == "en") {
                        true -> serviceTypeBundle.serviceType?.nameEn.orEmpty()
                        else -> serviceTypeBundle.serviceType?.nameId.orEmpty()
                    },
                    carType = serviceTypeBundle.carType.orEmpty(),
                    fareType = when(serviceTypeBundle.isFixedFare) {
                        true -> FareTypeEnum.FIXED_PRICE.value
                        else -> FareTypeEnum.METERED.value
                    }
                )
            )
        }
    }
}
