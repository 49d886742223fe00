package com.zalnelin.bluebird.payment.morewaystopay;

import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;

import java.util.List;

/**
 * The more-ways-to-pay screen and what its presenter tells it: the payment methods the rider has
 * added and the kinds of payment the rider can add.
 */
public interface MoreWaysToPayContract {
    interface View {
        void onAddedPaymentMethods(List<PaymentMethod> paymentMethods);

        void onPaymentMethods(List<PaymentOption> paymentMethods);

        void showError(String errorMsg);

        void showMessage(String message);
    }
}
