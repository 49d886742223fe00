/*
 * Registers the create-order dependencies with Koin in three layers: a remote data source built on
 * MRGHttpClient, a repository that combines AuthRepository with that data source, and a use case
 * built on the repository. Each definition is a single, so one instance is shared within the Koin
 * container. getModules returns the three modules together so they can be loaded as one list.
 */
package com.belnolin.my.sdk.rent.create_order.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.create_order.data.ds.MRTCreateOrderRemoteDataSource
import com.belnolin.my.sdk.rent.create_order.data.ds.MRTRealCreateOrderRemoteDataSource
import com.belnolin.my.sdk.rent.create_order.data.repository.MRTCreateOrderRepositoryImpl
import com.belnolin.my.sdk.rent.create_order.domain.repository.MRTCreateOrderRepository
import com.belnolin.my.sdk.rent.create_order.domain.usecase.MRTCreateOrderUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

object MRTCreateOrderModule : BaseContextModule {
    override fun getUseCase(): Module =
        module {
            single<MRTCreateOrderUseCase> {
                MRTCreateOrderUseCase(get<MRTCreateOrderRepository>())
            }
        }

    override fun getRepository(): Module =
        module {
            single<MRTCreateOrderRepository> {
                // Resolves an AuthRepository, which none of these modules declares, together with
                // the data source defined in getDataSource.
                MRTCreateOrderRepositoryImpl(get<AuthRepository>(), get<MRTCreateOrderRemoteDataSource>())
            }
        }

    override fun getDataSource(): Module =
        module {
            single<MRTCreateOrderRemoteDataSource> {
                MRTRealCreateOrderRemoteDataSource(
                    get<MRGHttpClient>(),
                )
            }
        }

    override fun getModules(): List<Module> =
        listOf(
            getDataSource(),
            getRepository(),
            getUseCase(),
        )
}
