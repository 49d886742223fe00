/*
 * On each invoke, fetches MRTValidateCreateOrderUseCase from Koin's root scope using the stored
 * qualifier and parameters, so creating this object resolves nothing until it is called.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTValidateCreateOrderUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@KoinInternalApi
class MRTConfirmationFeatureSpecialInlinedInjectDefault2(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : Function0<MRTValidateCreateOrderUseCase> {
    override final fun invoke(): MRTValidateCreateOrderUseCase {
        // Nothing is cached here, so repeated calls repeat the lookup; if Koin has no matching
        // definition, the call fails with Koin's error.
        return thisInject.getKoin().scopeRegistry.rootScope.get(MRTValidateCreateOrderUseCase::class, this.qualifier, this.parameters)
    }
}
