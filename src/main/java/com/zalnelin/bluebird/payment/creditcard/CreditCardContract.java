package com.zalnelin.bluebird.payment.creditcard;

import com.zalnelin.bluebird.model.payment.CardInfo;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The card entry screen and what its payment manager tells it: the rider, the merchant
 * registration (registerNetworkReceiver, the screen's own name for it, or its failure), the card
 * library's details of a registered card, the rider's payment methods once the card is saved,
 * failures and the loading around each step.
 */
public interface CreditCardContract {
    interface PaymentCallback {
        void onUserLoaded(User user);

        void registerNetworkReceiver();

        void onMrgRegisterFailed(String errorMessage);

        void onCardInfoLoaded(CardInfo cardInfo);

        void onPaymentMethodsLoaded(List<PaymentMethod> list);

        void onPaymentFailed(String errorMessage);

        void onGenericError(String message);

        void onLoadingStarted();

        void onLoadingFinished();
    }
}
