/*
 * Combines two remote checks into one eligibility result: whether the user may scan for street
 * hailing, and whether the feature is switched on by marketing file content. Each check turns any
 * non-success response, missing data or parse exception into null. The combiner then turns null
 * into false, so the result never carries a failure.
 */
package com.zalnelin.bluebird.domain.streethailing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.streethailing.models.JoinedFeatureEligibleResponse
import com.zalnelin.bluebird.data.streethailing.response.StreetHailingEligibleResponse
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.toBoolean
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class GetJoinedFeatureEligibleUseCase(
    private val getStreetHailingEligibleScanUseCase: StreetHailingEligibleScannedUseCase,
    private val getFileResourceMarketingUseCase: GetFileResourceMarketingUseCase,
) {

    suspend operator fun invoke() = transformResult()

    suspend fun transformResult(): JoinedFeatureEligibleResponse {

        // The scan check runs before the feature check, one after the other and not concurrently.
        val isEligibleScan = getEligibleScan().orFalse()
        val isFeatureEnable = getFeatureEnable().orFalse()

        return JoinedFeatureEligibleResponse(
            isFeatureEnable = isFeatureEnable,
            isScanEligible = isEligibleScan
        )
    }

    suspend fun getEligibleScan(): Boolean? {
        return when (val response = getStreetHailingEligibleScanUseCase.invoke()) {
            is NetworkResponse.Success -> {
                // The cast is unchecked at runtime because of type erasure, and a null data field
                // makes the method return null.
                val result = (response.body as RetrofitResponse<StreetHailingEligibleResponse>).data
                result?.isEligible
            }
            else -> null
        }
    }

    // The feature switch is read from the marketing file resource content; unparsable content yields null
    suspend fun getFeatureEnable(): Boolean? {
        return when (val response = getFileResourceMarketingUseCase.invoke(FileResourceMarketingIdentifierEnum.ON_OFF_STREET_HAILING.value, null)) {
            is NetworkResponse.Success -> {
                // Any exception while casting or converting the content becomes null, which
                // transformResult reports as disabled (false).
                try {
                    val result =
                        (response.body as RetrofitResponse<FileResourceMarketingResponse>).data
                    result?.content.toBoolean().orFalse()
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        }
    }
}
