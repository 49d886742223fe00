/*
 * Produces the passenger list option bottom sheet by fetching the config through GetConfigUseCase
 * and transforming a successful result with TransformPassengerListOptionUseCase. Any other result
 * is returned as an error carrying the config's error.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.feature.home.bottomsheet.MSTPassengerListOptionBottomSheet

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig

internal class GetPassengerListOptionUseCase(
    private val configUseCase: GetConfigUseCase,
    private val transformPassengerListOptionUseCase: TransformPassengerListOptionUseCase,
) {

    suspend operator fun invoke(): MFDFlow<MSTPassengerListOptionBottomSheet> {
        // No argument is passed, so the synthetic all-services entry is left out.
        val getConfigFlow: MFDFlow<MSTConfig> = configUseCase()

        return if (getConfigFlow.isSuccess) {
            val params = getConfigFlow.data

            // transformed data
            val transformedData: MSTPassengerListOptionBottomSheet = transformPassengerListOptionUseCase(params)

            MFDFlow.success(transformedData)
        } else {
            MFDFlow.error(getConfigFlow.error)
        }
    }
}
