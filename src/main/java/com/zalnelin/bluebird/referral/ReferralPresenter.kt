package com.zalnelin.bluebird.referral

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.referral.GetMyReferralUseCase
import com.zalnelin.bluebird.model.referral.Referral
import javax.inject.Inject

/**
 * Loads the rider's referral code from the gateway: the code, the points it has earned and how
 * many riders have used it.
 */
class ReferralPresenter @Inject constructor(
    private val view: ReferralContract.ReferralView,
    private val getMyReferral: GetMyReferralUseCase,
) : ScopedPresenter() {

    fun loadReferral() {
        call({ getMyReferral() }, view::showError) { response ->
            val referral = response.data
            if (referral == null) view.showError("")
            else view.showReferral(Referral(referral.referralCode, referral.totalPoint.toString(), referral.referees?.size ?: 0))
        }
    }
}
