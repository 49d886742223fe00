package com.zalnelin.bluebird.payment.method;

import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;

import java.util.List;

/**
 * The payment methods screen and what its presenter tells it: the rider's added methods, one
 * method added, the kinds of payment that can be added, and load errors.
 */
public interface PaymentMethodContract {
    interface PaymentMethodView {
        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods);

        void onPaymentMethodAdded(PaymentMethod paymentMethod);

        void onPaymentOptionsLoaded(List<PaymentOption> paymentOptions);

        void showError(String error);

        void showLoadError(String error);
    }
}
