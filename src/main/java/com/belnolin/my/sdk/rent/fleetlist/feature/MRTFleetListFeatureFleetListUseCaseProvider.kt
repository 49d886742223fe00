/*
 * Provides the fleet-list use case on demand: as a function type, it defers the Koin lookup until
 * the moment it is invoked.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature

import com.belnolin.my.sdk.rent.fleetlist.domain.usecase.MRTGetFleetListUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class MRTFleetListFeatureFleetListUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MRTGetFleetListUseCase {
    override fun invoke(): MRTGetFleetListUseCase = with(receiver = component) {
        // Resolution always goes to the root scope with the stored qualifier and parameters; a
        // missing definition fails at invoke time, not when this provider is built.
        getKoin().scopeRegistry.rootScope.get(
            MRTGetFleetListUseCase::class,
            qualifier,
            parameters
        )
    }
}
