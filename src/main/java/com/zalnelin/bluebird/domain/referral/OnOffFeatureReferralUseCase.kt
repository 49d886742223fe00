/*
 * Asks the repository whether the referral feature is on, response unchanged.
 */
package com.zalnelin.bluebird.domain.referral

class OnOffFeatureReferralUseCase constructor(
    private val referralRepository: ReferralRepository
) {

    suspend operator fun invoke() = referralRepository.isFeatureEnable()

}
