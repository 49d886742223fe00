/*
 * Collects the Koin definitions for the common place code: a singleton split-address use case,
 * empty repository and data-source modules, and a services module holding two service objects. The
 * module list is assembled in the order data source, repository, use case, services.
 */
package com.belnolin.my.sdk.place.common.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.place.common.domain.service.MPLCoordinateService
import com.belnolin.my.sdk.place.common.domain.service.MPLDataService
import com.belnolin.my.sdk.place.common.domain.usecase.MPLSplitAddressUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MPLCommonModule : BaseContextModule {
    override fun getUseCase(): Module = module {
        single<MPLSplitAddressUseCase> { MPLSplitAddressUseCase() }
    }

    override fun getRepository(): Module = module {

    }

    override fun getDataSource(): Module = module {

    }

    fun getServices(): Module = module {
        // The singletons here hand back the Kotlin objects themselves, so Koin holds no separate
        // instances of its own.
        single { MPLCoordinateService }
        single { MPLDataService }
    }

    // Also includes the service definitions next to the base modules
    override fun getModules(): List<Module> {
        val list = ArrayList<Module>()
        list.add(MPLCommonModule.getDataSource())
        list.add(MPLCommonModule.getRepository())
        list.add(MPLCommonModule.getUseCase())
        list.add(MPLCommonModule.getServices())
        // Returns a read-only list rather than the mutable one built above.
        return list.toList()
    }
}
