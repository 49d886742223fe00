/*
 * Provides the choose-fleet use case on demand: as a function type, it defers the Koin lookup
 * until the moment it is invoked.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature

import com.belnolin.my.sdk.rent.fleetlist.domain.usecase.MRTChooseFleetUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class MRTFleetListFeatureChooseFleetUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MRTChooseFleetUseCase {
    override fun invoke(): MRTChooseFleetUseCase = with(receiver = component) {
        // Resolution always goes to the root scope with the stored qualifier and parameters; a
        // missing definition fails here at call time, not at construction.
        getKoin().scopeRegistry.rootScope.get(
            MRTChooseFleetUseCase::class,
            qualifier,
            parameters
        )
    }
}
