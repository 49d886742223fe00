package com.zalnelin.bluebird.payment.ecv.details;

import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.model.payment.EcvDay;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;

import java.util.List;

/**
 * The e-voucher details screen and what its presenter tells it: loading, the e-voucher as the
 * gateway holds it, the car types and days it can't be used for, and whether the rider sees its
 * rules.
 */
public interface EcvDetailsContract {
    interface EcvDetailsView {
        void onRefreshRequested();

        void onLoadingFinished();

        void onPaymentMethodLoaded(PaymentMethod paymentMethod);

        void showCarTypes(List<CarType> carTypes);

        void showDays(List<EcvDay> days);

        void showMessage(String message);

        void setRulesVisible(User user);
    }
}
