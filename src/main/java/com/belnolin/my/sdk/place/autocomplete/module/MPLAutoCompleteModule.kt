/*
 * Registers Koin singletons for the autocomplete layers: a remote data source over MRGHttpClient,
 * a repository over AuthRepository and that data source, and a use case over the repository and
 * the auto-snap use case. Dependencies resolve through get when each singleton is first created,
 * so those outside types must be registered in some loaded module.
 */
package com.belnolin.my.sdk.place.autocomplete.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.autocomplete.data.remote.MPLAutoCompleteRemoteDataSource
import com.belnolin.my.sdk.place.autocomplete.data.remote.MPLRealAutoCompleteRemoteDataSource
import com.belnolin.my.sdk.place.autocomplete.data.repository.MPLAutoCompleteRepositoryImpl
import com.belnolin.my.sdk.place.autocomplete.domain.repository.MPLAutoCompleteRepository
import com.belnolin.my.sdk.place.autocomplete.domain.usecase.MPLGetAutoCompleteUseCase
import com.belnolin.my.sdk.place.autosnap.domain.usecase.MPLGetAutoSnapUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MPLAutoCompleteModule : BaseContextModule {
    override fun getUseCase(): Module = module {
        // The auto-snap use case is not declared here and must come from another module.
        single { MPLGetAutoCompleteUseCase(get<MPLAutoCompleteRepository>(), get<MPLGetAutoSnapUseCase>()) }
    }

    override fun getRepository(): Module = module {
        // Binding to the interface type lets the get call in the use-case definition find this
        // instance.
        single<MPLAutoCompleteRepository> {
            MPLAutoCompleteRepositoryImpl(
                authRepository = get<AuthRepository>(),
                dataSource = get<MPLAutoCompleteRemoteDataSource>()
            )
        }
    }

    override fun getDataSource(): Module = module {
        // Declared as the interface so the repository's get call resolves it.
        single<MPLAutoCompleteRemoteDataSource> { MPLRealAutoCompleteRemoteDataSource(get<MRGHttpClient>()) }
    }
}
