/*
 * Registers the order feature's remote data source, repository and use cases with Koin, each as a
 * `single`, split into three modules by layer. Every `get()` is resolved by the parameter's type
 * when its object is first requested, so the order of declarations does not matter, but each type
 * a constructor needs must be registered in some loaded module.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.data.order.datasource.remote.OrderRemoteDataSource
import com.belnolin.my.sdk.foundation.data.order.repository.OrderEntityRepository
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetActiveOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetHistoryOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetHomeActiveOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetInitialOrderTabStateUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetLegacyOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.GetShareTripUrlUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.TransformActiveOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.TransformHistoryOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.TransformLegacyActiveOrdersUseCase
import com.belnolin.my.sdk.foundation.domain.order.usecase.TransformLegacyHistoryOrdersUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object OrderModule : BaseContextModule {

    /**
     * A `single` is built once per Koin container, on its first request, and the same instance is
     * shared after that.
     */
    override fun getDataSource(): Module = module {
        single { OrderRemoteDataSource(get()) }
    }

    override fun getRepository(): Module = module {
        // The explicit type binds the implementation to the `OrderRepository` interface, so a
        // `get()` that expects `OrderRepository` receives this `OrderEntityRepository`.
        single<OrderRepository> { OrderEntityRepository(get(), get()) }
    }

    override fun getUseCase(): Module = module {
        single { GetHomeActiveOrdersUseCase(get(), get(), get()) }
        single { GetLegacyOrdersUseCase(get()) }
        single { GetActiveOrdersUseCase(get(), get(), get(), get()) }
        // The transform use cases take no constructor arguments, so their definitions need no
        // `get()` calls.
        single { TransformLegacyActiveOrdersUseCase() }
        single { TransformActiveOrdersUseCase() }
        single { GetInitialOrderTabStateUseCase(get()) }
        single { GetHistoryOrdersUseCase(get(), get(), get(), get()) }
        single { TransformHistoryOrdersUseCase() }
        single { TransformLegacyHistoryOrdersUseCase() }
        single { GetShareTripUrlUseCase(get()) }
    }
}
