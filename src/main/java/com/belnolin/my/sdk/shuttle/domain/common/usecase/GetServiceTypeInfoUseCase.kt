/*
 * Produces the service type info bottom sheet. When GetConfigUseCase succeeds, its config goes
 * through TransformServiceTypeInfoUseCase and the result is wrapped as a success; a failed config
 * result is passed on as an error.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTServiceTypeInfoBottomSheet

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetServiceTypeInfoUseCase(
    private val configUseCase: GetConfigUseCase,
    private val transformServiceTypeInfoUseCase: TransformServiceTypeInfoUseCase
) : MSTBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTServiceTypeInfoBottomSheet> {
        // Uses the default includeAll of false, so no all-services entry reaches the transform.
        val getConfigFlow: MFDFlow<MSTConfig> = configUseCase()

        return if (getConfigFlow.isSuccess) {
            val params = getConfigFlow.data

            // transformed data
            val transformedData: MSTServiceTypeInfoBottomSheet = transformServiceTypeInfoUseCase(params)

            MFDFlow.success(transformedData)
        } else {
            MFDFlow.error(getConfigFlow.error)
        }
    }
}
