/*
 * Wraps a Koin root-scope lookup of TransformOrderServiceUseCase, from the common usecase package,
 * in a no-argument function, so callers can resolve it later with a fixed qualifier and
 * parameters.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformOrderServiceUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class InjectTransformOrderServiceUseCase(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> TransformOrderServiceUseCase {
    override fun invoke() : TransformOrderServiceUseCase {
        // Looks up again on every call; a missing definition makes Koin throw.
        return component.getKoin().scopeRegistry.rootScope.get(TransformOrderServiceUseCase::class, qualifier, parameters)
    }
}
