package com.zalnelin.bluebird.payment.ecv;

import com.zalnelin.bluebird.model.payment.PaymentMethod;

import java.util.List;

/**
 * The add e-voucher screen and what its presenter tells it: progress, a code the gateway refused,
 * a verified code whose device is to be registered, and the rider's methods once it is added.
 */
public interface AddEcvContract {
    interface View {
        void showProgress();

        void hideProgress();

        void onVerifyError(String errorMessage);

        void onAddError(String errorMessage);

        void onDeviceRequired();

        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethodList);
    }
}
