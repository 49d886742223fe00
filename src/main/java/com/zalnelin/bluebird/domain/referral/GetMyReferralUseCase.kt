/*
 * Delegates to the repository for the user's referral data, unchanged.
 */
package com.zalnelin.bluebird.domain.referral

class GetMyReferralUseCase constructor(
    private val referralRepository: ReferralRepository
) {

    suspend operator fun invoke() = referralRepository.getMyReferral()

}
