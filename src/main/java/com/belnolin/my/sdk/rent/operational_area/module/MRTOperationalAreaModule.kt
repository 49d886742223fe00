/*
 * Registers Koin singletons for the operational area feature. The remote data source wraps the
 * shared HTTP client. The repository combines that data source with the auth repository. The use
 * case is built over the repository.
 */
package com.belnolin.my.sdk.rent.operational_area.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.operational_area.data.ds.remote.MRTOperationalAreaRemoteDataSource
import com.belnolin.my.sdk.rent.operational_area.data.ds.remote.MRTRealOperationalAreaRemoteDataSource
import com.belnolin.my.sdk.rent.operational_area.data.repository.MRTOperationalAreaRepositoryImpl
import com.belnolin.my.sdk.rent.operational_area.domain.repository.MRTOperationalAreaRepository
import com.belnolin.my.sdk.rent.operational_area.domain.usecase.MRTGetOperationalAreaUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRTOperationalAreaModule: BaseContextModule {
    override fun getUseCase(): Module = module {
        single { MRTGetOperationalAreaUseCase(get<MRTOperationalAreaRepository>()) }
    }
    override fun getRepository(): Module = module {
        // AuthRepository is not declared in this object, so another loaded module must provide it
        // or resolution fails when the repository is first created.
        single<MRTOperationalAreaRepository> { MRTOperationalAreaRepositoryImpl(get<AuthRepository>(), get<MRTOperationalAreaRemoteDataSource>()) }
    }
    override fun getDataSource(): Module = module {
        single<MRTOperationalAreaRemoteDataSource> { MRTRealOperationalAreaRemoteDataSource(get<MRGHttpClient>()) }
    }
    /**
     * Modules are listed data source, repository, use case, which is the same order as the
     * dependency chain each get() resolves.
     */
    override fun getModules() = buildList {
        add(getDataSource())
        add(getRepository())
        add(getUseCase())
    }
}
