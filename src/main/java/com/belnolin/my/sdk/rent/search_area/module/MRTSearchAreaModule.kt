/*
 * Registers the search-area stack with Koin as three modules: a remote data source built on
 * MRGHttpClient, a repository built on that data source and AuthRepository, and a use case built
 * on the repository and MRTGetPreorderUseCase. Every binding is a single, so each is created once
 * when first requested and then shared.
 */
package com.belnolin.my.sdk.rent.search_area.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.search_area.data.ds.remote.MRTRealSearchAreaRemoteDataSource
import com.belnolin.my.sdk.rent.search_area.data.ds.remote.MRTSearchAreaRemoteDataSource
import com.belnolin.my.sdk.rent.search_area.data.repository.MRTSearchAreaRepositoryImpl
import com.belnolin.my.sdk.rent.search_area.domain.repository.MRTSearchAreaRepository
import com.belnolin.my.sdk.rent.search_area.domain.usecase.MRTSearchAreaUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

object MRTSearchAreaModule : BaseContextModule {
    override fun getUseCase(): Module {
        return module {
            single {
                MRTSearchAreaUseCase(
                    repository = get<MRTSearchAreaRepository>(),
                    getPreOrderUseCase = get<MRTGetPreorderUseCase>(),
                )
            }
        }
    }

    override fun getRepository(): Module {
        return module {
            // Bound to the interface type so that get<MRTSearchAreaRepository>() in the use case
            // definition resolves to this implementation.
            single<MRTSearchAreaRepository> {
                MRTSearchAreaRepositoryImpl(
                    authRepository = get<AuthRepository>(),
                    dataSource = get<MRTSearchAreaRemoteDataSource>(),
                )
            }
        }
    }

    override fun getDataSource(): Module {
        return module {
            single<MRTSearchAreaRemoteDataSource> {
                MRTRealSearchAreaRemoteDataSource(
                    mrgHttpClient = get<MRGHttpClient>(),
                )
            }
        }
    }

    /**
     * Returns the three layer modules together; MRGHttpClient, AuthRepository and
     * MRTGetPreorderUseCase are not defined here, so other loaded modules must provide them.
     */
    override fun getModules(): List<Module> {
        return buildList {
            add(getDataSource())
            add(getRepository())
            add(getUseCase())
        }.toList()
    }
}
