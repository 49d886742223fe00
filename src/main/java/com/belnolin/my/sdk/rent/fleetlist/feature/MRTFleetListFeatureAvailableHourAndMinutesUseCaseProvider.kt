/*
 * Provides the available-hour-and-minutes use case lazily: the object is a zero-argument function,
 * so a holder can keep it and fetch the use case from Koin only when invoked.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature

import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableHourAndMinutesUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class MRTFleetListFeatureAvailableHourAndMinutesUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MRTGetAvailableHourAndMinutesUseCase {
    override fun invoke(): MRTGetAvailableHourAndMinutesUseCase = with(receiver = component) {
        // Every call queries Koin's root scope again; a null qualifier picks the unqualified
        // definition, and whether the same instance comes back depends on how that definition is
        // declared.
        getKoin().scopeRegistry.rootScope.get(
            MRTGetAvailableHourAndMinutesUseCase::class,
            qualifier,
            parameters
        )
    }
}
