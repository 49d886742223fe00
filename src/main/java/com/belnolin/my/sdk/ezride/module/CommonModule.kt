/*
 * Supplies this SDK's Koin definitions. The use-case module registers both car-number use cases,
 * while the repository and data-source modules are left empty.
 */
package com.belnolin.my.sdk.ezride.module

import com.belnolin.my.sdk.ezride.domain.common.usecase.RegexCarNumberUseCase
import com.belnolin.my.sdk.ezride.domain.common.usecase.SanitizeCarNumberUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object CommonModule : BaseContextModule {

    /**
     * single builds each use case once per Koin container, so every injector, such as
     * MEZHomeFeature, shares that one instance.
     */
    override fun getUseCase(): Module = module {
        single { SanitizeCarNumberUseCase() }
        single { RegexCarNumberUseCase() }
    }

    override fun getRepository(): Module = module {

    }

    override fun getDataSource(): Module = module {

    }

}
