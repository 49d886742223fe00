/*
 * Registers the area simulator's layers with Koin as singletons: one remote data source, one
 * repository and two use cases. Each get() is filled by type from whatever the loaded modules
 * provide, so the use cases receive the repository bound below. getModules returns all three
 * modules together so a caller can load them at once.
 */
package com.belnolin.my.sdk.rent.area_simulator.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.rent.area_simulator.data.ds.remote.MRTAreaSimulatorRemoteDataSource
import com.belnolin.my.sdk.rent.area_simulator.data.ds.remote.MRTRealAreaSimulatorRemoteDataSource
import com.belnolin.my.sdk.rent.area_simulator.data.repository.MRTAreaSimulatorRepositoryImpl
import com.belnolin.my.sdk.rent.area_simulator.domain.repository.MRTAreaSimulatorRepository
import com.belnolin.my.sdk.rent.area_simulator.domain.usecase.MRTCheckLocationAreaUseCase
import com.belnolin.my.sdk.rent.area_simulator.domain.usecase.MRTGetSimulatorAreaUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRTAreaSimulatorModule : BaseContextModule {
    override fun getUseCase(): Module = module {
        single { MRTGetSimulatorAreaUseCase(get()) }
        single { MRTCheckLocationAreaUseCase(get()) }
    }

    override fun getRepository(): Module = module {
        // Bound under the interface type, so any get() that asks for MRTAreaSimulatorRepository
        // receives this one shared implementation.
        single<MRTAreaSimulatorRepository> {
            MRTAreaSimulatorRepositoryImpl(
                get(),
                get(),
            )
        }
    }

    override fun getDataSource(): Module = module {
        // Bound under the interface type, so any get() that asks for
        // MRTAreaSimulatorRemoteDataSource receives this shared instance.
        single<MRTAreaSimulatorRemoteDataSource> {
            MRTRealAreaSimulatorRemoteDataSource(
                get(),
            )
        }
    }

    override fun getModules(): List<Module> = listOf(
        getDataSource(),
        getRepository(),
        getUseCase(),
    )
}
