/*
 * Builds the referral program page from three backend lookups: the user's own referral data and
 * two marketing file resources, terms and how-to-use, both fetched for the caller's origin. The
 * calls run one after another, and any non-success response becomes null instead of an error, so
 * the page may be partly empty.
 */
package com.zalnelin.bluebird.domain.referral

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.referral.models.JoinedReferralProgramPage
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum

class GetJoinedMyReferralUseCase constructor(
    private val getMyReferralUseCase: GetMyReferralUseCase,
    private val fileResourceMarketingUseCase: GetFileResourceMarketingUseCase
) {

    suspend operator fun invoke(origin: String) = transformResult(origin)

    suspend fun transformResult(origin: String): JoinedReferralProgramPage {
        val referralResponse = getMyReferral()

        val tncResponse = getFileResource(FileResourceMarketingIdentifierEnum.REFERRAL_TNC, origin)

        val howToUseResponse = getFileResource(FileResourceMarketingIdentifierEnum.REFERRAL_HOW_TO_USE, origin)

        // Constructor order is referral, how-to-use, then terms, which differs from the fetch
        // order above.
        return JoinedReferralProgramPage(referralResponse, howToUseResponse, tncResponse)
    }

    suspend fun getMyReferral(): MyReferralResponse? {
        // Only a Success yields a value, its body's data; every other response kind maps to null.
        return when (val response = getMyReferralUseCase.invoke()) {
            is NetworkResponse.Success -> {
                return response.body.data
            }

            else -> null
        }
    }

    suspend fun getFileResource(
        frmie: FileResourceMarketingIdentifierEnum,
        origin: String
    ): FileResourceMarketingResponse? {
        // Passes the enum's value, not the enum itself, along with the origin.
        return when (val response = fileResourceMarketingUseCase.invoke(
            frmie.value,
            origin
        )
        ) {
            is NetworkResponse.Success -> {
                return response.body.data
            }

            else -> null
        }
    }


}
