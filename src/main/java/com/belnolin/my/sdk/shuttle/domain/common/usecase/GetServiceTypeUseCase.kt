/*
 * Fetches the config, converts it into the service-type bottom sheet and wraps that in a success
 * flow; a failed fetch is returned as an error flow carrying the same error.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTServiceTypeBottomSheet
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

internal class GetServiceTypeUseCase(
    private val configUseCase: GetConfigUseCase,
    private val transformServiceTypeUseCase: TransformServiceTypeUseCase
) : MSTBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTServiceTypeBottomSheet> {
        val result = configUseCase.invoke(true)

        return if (result.isSuccess) {
            // A successful result whose data is not an MSTConfig throws ClassCastException here.
            val config = result.data as MSTConfig
            val services = transformServiceTypeUseCase.invoke(config)
            MFDFlow.success(services)
        } else {
            MFDFlow.error(result.error)
        }
    }
}
