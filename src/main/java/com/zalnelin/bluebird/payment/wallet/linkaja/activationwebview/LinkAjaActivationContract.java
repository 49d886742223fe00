package com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview;

import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The LinkAja activation page and what its presenter tells it: the rider, the rider's methods
 * once the wallet is linked, the gateway's message, a failed link, and the page loading.
 */
public interface LinkAjaActivationContract {
    interface ActivationView {
        void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods);

        void onMessage(String message);

        void onUserLoaded(User user);

        void onFailure(String message);

        void onPageLoadStarted();

        void onPageLoadFinished();
    }
}
