package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isECV
import kotlinx.coroutines.launch

internal fun RideConfirmationViewModel.validateBeforeUpdatePaymentMethod(paymentMethod: PaymentMethod, isGoldenBirdOnDemandWithCash: Boolean, isChangeFleetList: Boolean, updateFleetList: Boolean) {
    viewModelScope.launch {
        if (paymentMethod.isECV()) {
            val amount = paymentMethod.getBalance()
            val fare = PreOrder.getCurrentEstimateFare()
            amount.compareTo(fare)
        }
        val bundle = PreOrder.get().serviceTypeBundle
        // Every branch applies the method, and the first match only picks the extra notice. ECV
        // skips the validity check and falls to later branches.
        if (!isPaymentMethodValid(paymentMethod) && !paymentMethod.isECV()) {
            updatePaymentMethod(paymentMethod)
        } else if (paymentMethod.isCash() && !isPromoEmpty()) {
            updatePaymentMethod(paymentMethod)
            onInvalidPromoForCash.postAction()
        } else if (isGoldenBirdOnDemandWithCash && paymentMethod.isCC() && bundle != null && bundle.isGoldenBirdOnDemand()) {
            updatePaymentMethod(paymentMethod)
            showSnackBar(SnackBarData(SnackBarEnum.INFO, R.string.ride_confirmation_invalid_cash_for_golden_bird_message))
        } else {
            updatePaymentMethod(paymentMethod)
        }
        resolveBenefits(!isChangeFleetList)
        // Tracked once per view model, so later payment changes send no repeat landing event. "en"
        // is passed as the fallback language.
        if (!isConfirmationLandingEventSent) {
            trackRideConfirmationLandingEvent(LocaleHelper.retrieveAppLanguage(context, "en"))
            isConfirmationLandingEventSent = true
        }
        getSustainabilityFund()
        if (updateFleetList) {
            // Cash and ECV share one fleet-list filter.
            getFleetServiceList(isCashOrECV = paymentMethod.isCash() || paymentMethod.isECV())
        }
    }
}
