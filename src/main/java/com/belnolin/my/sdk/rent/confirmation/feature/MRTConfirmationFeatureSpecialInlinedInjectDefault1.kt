/*
 * On each invoke, looks up MRTGetOrderConfirmationUseCase in Koin's root scope with the stored
 * qualifier and parameters, so it can serve as a deferred provider of that use case.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTGetOrderConfirmationUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class MRTConfirmationFeatureSpecialInlinedInjectDefault1(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : Function0<MRTGetOrderConfirmationUseCase> {
    override final fun invoke(): MRTGetOrderConfirmationUseCase {
        // A null qualifier and null parameters select the default definition with nothing
        // injected; whether each call yields a new or shared instance depends on the Koin
        // declaration.
        return thisInject.getKoin().scopeRegistry.rootScope.get(MRTGetOrderConfirmationUseCase::class, this.qualifier, this.parameters)
    }
}
