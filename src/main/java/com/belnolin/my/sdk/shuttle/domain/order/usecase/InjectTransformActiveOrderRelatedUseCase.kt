/*
 * Wraps a Koin root-scope lookup of TransformActiveOrderRelatedUseCase in a no-argument function,
 * so callers can resolve it later with a fixed qualifier and parameters.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class InjectTransformActiveOrderRelatedUseCase(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> TransformActiveOrderRelatedUseCase {
    override fun invoke() : TransformActiveOrderRelatedUseCase {
        // Looks up again on every call; a missing definition makes Koin throw.
        return component.getKoin().scopeRegistry.rootScope.get(TransformActiveOrderRelatedUseCase::class, qualifier, parameters)
    }
}
