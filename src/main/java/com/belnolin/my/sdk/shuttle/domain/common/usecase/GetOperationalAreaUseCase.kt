/*
 * Produces the data for the operational area bottom sheet. It fetches the config through
 * GetConfigUseCase, passes a successful config to TransformConfigUseCase and wraps the result as a
 * success.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTOperationalAreaBottomSheet
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetOperationalAreaUseCase(
    private val configUseCase: GetConfigUseCase,
    private val transformConfigUseCase: TransformConfigUseCase
) : MSTBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTOperationalAreaBottomSheet> {
        // Called with the default includeAll of false, so the config holds only the services the
        // repository returned.
        val getConfigFlow: MFDFlow<MSTConfig> = configUseCase()

        return if (getConfigFlow.isSuccess) {
            val params = getConfigFlow.data

            // transformed data
            val transformedData: MSTOperationalAreaBottomSheet =  transformConfigUseCase(params)

            MFDFlow.success(transformedData)
        } else {
            MFDFlow.error(getConfigFlow.error)
        }
    }
}
