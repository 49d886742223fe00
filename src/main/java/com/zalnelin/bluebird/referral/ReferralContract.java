package com.zalnelin.bluebird.referral;

import com.zalnelin.bluebird.model.referral.Referral;

/**
 * The referral screen and what its presenter tells it.
 */
public interface ReferralContract {
    interface ReferralView {
        void showReferral(Referral referral);

        void showError(String error);
    }
}
