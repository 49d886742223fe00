/*
 * Applies a chosen payment method, then follows up on promo and snackbar state. Ride orders stop
 * after publishing the promo code and refreshing. Other orders re-check an applied promo; failing
 * that, they show a pending snackbar that has a type; failing that, they try auto-applying a
 * promo.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.isECV

suspend fun OrderConfirmationViewModel.validateBeforeUpdatePaymentMethodCoroutine(
    payment: PaymentMethod,
    isChangePaymentMethod: Boolean
) {
    // For example, a balance of 40000 against an estimate of 50000 makes this true.
    val isECVInsufficient = payment.getBalance() < PreOrder.getCurrentEstimateFare()

    // ecvPick is only recomputed when the user is changing method; it is true just for an ECV
    // whose balance covers the estimate.
    if (isChangePaymentMethod) {
        ecvPick = payment.isECV() && !isECVInsufficient
    }

    // A non-ECV method that fails validation clears ecvPick and raises the toast flag; an invalid
    // ECV method goes to the plain branch instead.
    if (!isPaymentMethodValid(payment)
        && payment.isECV().not()
    ) {
        updatePaymentMethod(payment,)
        ecvPick = false
        updatePaymentMethod(payment)
        checkToastBoxMessage.postValue(true)
    } else {
        updatePaymentMethod(payment,)
    }

    if (preorder.value?.category == CategoryEnum.RIDE) {
        promoCodeWithValidationLiveData.postValue(preorder.value?.promotionCodeWithValidation)
        isBottomInformationLoading.setValue(false)
        refresh.post()
        return
    }

    if (isPromoApplied()) {
        checkingPromoValidation.postAction()
    } else if (messageSnackbar != null) {
        // A snackbar whose type is null shows nothing, and the auto-apply branch is also skipped.
        messageSnackbar?.let { snackbar ->
            if (snackbar.snackbarType != null) {
                showingSnackbar(
                    snackbar.message.orEmpty(),
                    snackbar.snackbarType,
                    true
                )
            }
        }
    } else {
        autoApplyPromoIfNeeded()
    }
}
