/*
 * Registers the area feature's Koin singletons in three separate modules: use cases, the
 * repository, and the remote data source. Constructor arguments are resolved by type through get()
 * when an instance is first requested. This means the modules can be loaded in any order, but all
 * three must be loaded before any of these types is resolved.
 */
package com.belnolin.my.sdk.shuttle.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.AreaRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.area.repository.AreaEntityRepository
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository
import com.belnolin.my.sdk.shuttle.domain.area.usecase.GetSearchAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.area.usecase.GetShelterByCityUseCase
import com.belnolin.my.sdk.shuttle.domain.area.usecase.TransformSearchAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.area.usecase.TransformShelterByCityUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object AreaModule : BaseContextModule {
    override fun getUseCase(): Module =
        module {
            // Each get() resolves one constructor argument by its type from the Koin graph, so all
            // four argument types must be registered in a loaded module.
            single { GetSearchAreaUseCase(get(), get(), get(), get()) }
            // The transform use cases take no dependencies, but being single they are still shared
            // instances.
            single { TransformSearchAreaUseCase() }
            single { GetShelterByCityUseCase(get(), get(), get()) }
            single { TransformShelterByCityUseCase() }
        }

    override fun getRepository(): Module =
        module {
            // The repository is bound under the AreaRepository interface, so consumers asking for
            // that interface get this one instance; AuthRepository is named explicitly and the
            // second argument is inferred.
            single<AreaRepository> { AreaEntityRepository(get<AuthRepository>(), get()) }
        }

    override fun getDataSource(): Module =
        module {
            // The data source receives the MRGHttpClient already registered in the graph.
            single { AreaRemoteDataSource(get<MRGHttpClient>()) }
        }
}
