/*
 * Registers the order feature's objects with Koin in three layer modules. The data source wraps
 * MRGHttpClient, the repository combines AuthRepository with that data source, and the use case
 * takes the repository. Each binding is a single, so one instance per Koin container, created
 * lazily on first lookup. MRGHttpClient and AuthRepository are not bound here, so modules that
 * provide them must be loaded along with these three before the use case is first resolved.
 */
package com.belnolin.my.sdk.ride.order.di

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.ride.order.data.remote.OrderRemoteDataSource
import com.belnolin.my.sdk.ride.order.data.remote.RealOrderRemoteDataSource
import com.belnolin.my.sdk.ride.order.data.repository.OrderRepositoryImpl
import com.belnolin.my.sdk.ride.order.domain.repository.OrderRepository
import com.belnolin.my.sdk.ride.order.domain.usecases.GetCancelOrderConfirmationScreenUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin dependency injection module for the Order feature.
 *
 * This object provides all the dependencies required for order functionality,
 * including data sources, repositories, and use cases.
 */
object OrderModule : BaseContextModule {
    /**
     * The use case looks up OrderRepository by its interface type, so it gets whatever
     * getRepository binds, not OrderRepositoryImpl directly.
     */
    override fun getUseCase(): Module =
        module {
            // UseCases
            single { GetCancelOrderConfirmationScreenUseCase(get<OrderRepository>()) }
        }

    override fun getRepository(): Module =
        module {
            // Repositories
            single<OrderRepository> {
                // Bound under the interface type OrderRepository, so lookups by the implementation
                // class will not find it; the arguments are positional and must follow
                // OrderRepositoryImpl's constructor order.
                OrderRepositoryImpl(
                    get<AuthRepository>(),
                    get<OrderRemoteDataSource>()
                )
            }
        }

    /**
     * RealOrderRemoteDataSource is exposed only as OrderRemoteDataSource, which is the type the
     * repository binding asks for.
     */
    override fun getDataSource(): Module =
        module {
            // Data Sources
            single<OrderRemoteDataSource> { RealOrderRemoteDataSource(get<MRGHttpClient>()) }
        }
}
