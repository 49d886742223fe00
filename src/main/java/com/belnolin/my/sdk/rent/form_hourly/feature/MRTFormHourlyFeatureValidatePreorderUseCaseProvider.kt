/*
 * Adapts a Koin lookup of the preorder-validation use case into a Function0, which defers
 * resolution until the first invoke and repeats it on each later call. This keeps the component,
 * qualifier and parameters for those calls.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature

import com.belnolin.my.sdk.rent.form_hourly.domain.usecases.MRTValidatePreorderUseCase

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the use case from the Koin root scope when invoked.
@KoinInternalApi
internal class MRTFormHourlyFeatureValidatePreorderUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MRTValidatePreorderUseCase> {
    override fun invoke(): MRTValidatePreorderUseCase {
        // This reads from the root scope rather than the component's own scope, and an
        // unregistered use case makes Koin throw here.
        return component.getKoin().scopeRegistry.rootScope.get(clazz = MRTValidatePreorderUseCase::class, qualifier = qualifier, parameters = parameters)
    }
}
