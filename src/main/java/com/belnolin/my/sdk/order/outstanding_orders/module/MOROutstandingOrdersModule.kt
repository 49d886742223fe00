/*
 * Registers the outstanding-orders and check-outstanding features with Koin, split into use-case,
 * repository and data-source modules. Each binding is a Koin single, so one instance is built on
 * first request and then shared. Each constructor argument is filled by get() from the loaded
 * graph, so any type not declared here must come from another loaded module.
 */
package com.belnolin.my.sdk.order.outstanding_orders.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.order.check_outstanding.data.remote.MORCheckOutstandingRemoteDataSource
import com.belnolin.my.sdk.order.check_outstanding.data.remote.MORRealCheckOutstandingRemoteDataSource
import com.belnolin.my.sdk.order.check_outstanding.data.repository.MORCheckOutstandingRepositoryImpl
import com.belnolin.my.sdk.order.check_outstanding.domain.repository.MORCheckOutstandingRepository
import com.belnolin.my.sdk.order.check_outstanding.domain.usecase.MORGetCheckOutstandingUseCase
import com.belnolin.my.sdk.order.outstanding_orders.data.remote.MOROutstandingOrdersRemoteDataSource
import com.belnolin.my.sdk.order.outstanding_orders.data.remote.MORRealOutstandingOrdersRemoteDataSource
import com.belnolin.my.sdk.order.outstanding_orders.data.repository.MOROutstandingOrdersRepositoryImpl
import com.belnolin.my.sdk.order.outstanding_orders.domain.repository.MOROutstandingOrdersRepository
import com.belnolin.my.sdk.order.outstanding_orders.domain.usecase.MORGetOutstandingOrdersUseCase
import com.belnolin.my.sdk.order.outstanding_orders.domain.usecase.MOROutstandingOrderMapperUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MOROutstandingOrdersModule : BaseContextModule {
    override fun getUseCase(): Module =
        module {
            // Both fetching use cases take one injected dependency, resolved by type when first
            // requested.
            single { MORGetCheckOutstandingUseCase(get()) }
            single { MORGetOutstandingOrdersUseCase(get()) }
            // The mapper has no constructor dependencies.
            single { MOROutstandingOrderMapperUseCase() }
        }

    override fun getRepository(): Module =
        module {
            // Bound under the interface type, so callers must ask for the repository interface;
            // requesting the Impl class directly finds no definition.
            single<MORCheckOutstandingRepository> {
                MORCheckOutstandingRepositoryImpl(get(), get())
            }
            single<MOROutstandingOrdersRepository> {
                MOROutstandingOrdersRepositoryImpl(get(), get(), get())
            }
        }

    override fun getDataSource(): Module =
        module {
            // Each real data source takes one injected dependency, resolved by type.
            single<MORCheckOutstandingRemoteDataSource> { MORRealCheckOutstandingRemoteDataSource(get()) }
            single<MOROutstandingOrdersRemoteDataSource> { MORRealOutstandingOrdersRemoteDataSource(get()) }
        }
}
