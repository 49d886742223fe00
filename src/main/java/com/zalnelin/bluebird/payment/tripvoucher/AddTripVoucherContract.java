package com.zalnelin.bluebird.payment.tripvoucher;

import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.user.User;

/**
 * The add trip voucher screen and what its presenter tells it: the voucher added, the attempts
 * left after a wrong code, a lockout and its saved start and length, the rider's profile, and
 * progress.
 */
public interface AddTripVoucherContract {
    interface AddTripVoucherView {
        void onVoucherAdded(PaymentMethod voucher);

        void showRemainingAttempts(String errorMessage, int remainingAttempts);

        void showError(String errorMessage);

        void onCooldownStarted(String errorMessage, int lockoutSeconds);

        void onStartTimeLoaded(Long timeInMillis);

        void onLockDurationLoaded(Long timeInMillis);

        void onProfileLoaded(User profile);

        void showProgress();

        void hideProgress();
    }
}
