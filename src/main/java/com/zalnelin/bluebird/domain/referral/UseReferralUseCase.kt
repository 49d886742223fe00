/*
 * Submits a referral code through the repository and returns its response unchanged.
 */
package com.zalnelin.bluebird.domain.referral

class UseReferralUseCase constructor(
    private val referralRepository: ReferralRepository
) {

    suspend operator fun invoke(referralCode: String) = referralRepository.useReferral(referralCode)

}
