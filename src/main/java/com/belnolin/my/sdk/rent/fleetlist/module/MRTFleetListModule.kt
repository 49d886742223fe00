/*
 * Declares the Koin definitions for the fleet list feature in three layers. The remote data source
 * sits on an HTTP client, the repository takes an auth repository and that data source, and two
 * use cases take the repository. Koin resolves each get() by type when it creates the instance, so
 * those dependencies must be defined in the loaded modules.
 */
package com.belnolin.my.sdk.rent.fleetlist.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.rent.fleetlist.data.ds.MRTFleetListRemoteDataSource
import com.belnolin.my.sdk.rent.fleetlist.data.ds.MRTRealFleetListRemoteDataSource
import com.belnolin.my.sdk.rent.fleetlist.data.repository.MRTFleetListRepositoryImpl
import com.belnolin.my.sdk.rent.fleetlist.domain.repository.MRTFleetListRepository
import com.belnolin.my.sdk.rent.fleetlist.domain.usecase.MRTChooseFleetUseCase
import com.belnolin.my.sdk.rent.fleetlist.domain.usecase.MRTGetFleetListUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Fleet list module using KOIN DI
 */
object MRTFleetListModule : BaseContextModule {
    override fun getDataSource(): Module =
        module {
            // single keeps one shared instance per Koin container, built on first request.
            single<MRTFleetListRemoteDataSource> { MRTRealFleetListRemoteDataSource(mrgHttpClient = get()) }
        }
    override fun getRepository(): Module =
        module {
            single<MRTFleetListRepository> {
                MRTFleetListRepositoryImpl(authRepository = get(), dataSource = get())
            }
        }
    override fun getUseCase(): Module =
        module {
            single { MRTGetFleetListUseCase(repository = get()) }
            single { MRTChooseFleetUseCase(repository = get()) }
        }

    /**
     * The result lists the data source, repository and use case modules in that order. toList
     * hands out a read-only copy.
     */
    override fun getModules() = mutableListOf<Module>().apply {
        add(getDataSource())
        add(getRepository())
        add(getUseCase())
    }.toList()
}
