/*
 * Wraps a Koin root-scope lookup of TransformTripInfoUseCase, from the common usecase package, in
 * a no-argument function, so callers resolve it later with a fixed qualifier and parameters.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformTripInfoUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class InjectTransformTripInfoUseCase(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> TransformTripInfoUseCase {
    override fun invoke() : TransformTripInfoUseCase {
        // Looks up again on every call; a missing definition makes Koin throw.
        return component.getKoin().scopeRegistry.rootScope.get(TransformTripInfoUseCase::class, qualifier, parameters)
    }
}
