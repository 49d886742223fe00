/*
 * Turns a Koin lookup into a no-argument function that returns the daily package use case, usable
 * wherever a factory lambda is expected.
 */
package com.belnolin.my.sdk.rent.form_daily.feature

import com.belnolin.my.sdk.rent.form_daily.domain.usecases.MRTGetDailyPackageUseCase

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the use case from Koin's root scope.
@KoinInternalApi
class MRTGetDailyPackageUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MRTGetDailyPackageUseCase> {

    override fun invoke(): MRTGetDailyPackageUseCase {
        // Each call resolves again through the root scope; a null qualifier or null parameters are
        // passed straight through.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = MRTGetDailyPackageUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
