/*
 * Registers the promo common dependencies with Koin: an in-memory data source, and a repository
 * bound to its interface. getModules returns the data source, repository and use-case modules
 * together as a read-only list, and the use-case module is empty.
 */
package com.belnolin.my.sdk.promo.common.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.promo.common.data.ds.memory.MPRCommonMemoryDataSource
import com.belnolin.my.sdk.promo.common.data.repository.MPRCommonRepositoryImpl
import com.belnolin.my.sdk.promo.common.domain.repository.MPRCommonRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object MPRCommonModule: BaseContextModule {

    override fun getUseCase() = module {

    }

    override fun getRepository() = module {
        // get() fills the constructor argument from Koin's loaded definitions when this single is
        // first requested.
        single<MPRCommonRepository> { MPRCommonRepositoryImpl(get()) }
    }

    override fun getDataSource() = module {
        single { MPRCommonMemoryDataSource() }
    }

    override fun getModules(): List<Module> {
        return mutableListOf<Module>().also { moduleList ->
            moduleList.add(getDataSource())
            moduleList.add(getRepository())
            moduleList.add(getUseCase())
        }.toList()
    }
}
