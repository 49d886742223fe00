package com.zalnelin.bluebird.payment.wallet.dana.activation;

import com.zalnelin.bluebird.model.activation.ActivationUrl;
import com.zalnelin.bluebird.model.user.User;

/**
 * The DANA activation screen and what its presenter tells it: the rider whose phone is linked,
 * the wallet's activation page, errors and progress.
 */
public interface DanaActivationContract {
    interface View {
        void onUserLoaded(User user);

        void openActivationPage(ActivationUrl url);

        void showError(String message);

        void showProgress();

        void hideProgress();
    }
}
