/*
 * Lets code that expects a plain () -> MRTUpdateDurationUseCase get the use case from Koin on
 * demand. The lookup runs again on every invoke call, so the registered definition decides whether
 * the instance is shared.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature

import com.belnolin.my.sdk.rent.form_hourly.domain.usecases.MRTUpdateDurationUseCase

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the use case from the Koin root scope when invoked.
@KoinInternalApi
internal class MRTFormHourlyFeatureUpdateDurationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MRTUpdateDurationUseCase> {
    override fun invoke(): MRTUpdateDurationUseCase {
        // A null qualifier and null parameters select the default definition with no injected
        // arguments, and Koin throws here if no definition exists.
        return component.getKoin().scopeRegistry.rootScope.get(clazz = MRTUpdateDurationUseCase::class, qualifier = qualifier, parameters = parameters)
    }
}
