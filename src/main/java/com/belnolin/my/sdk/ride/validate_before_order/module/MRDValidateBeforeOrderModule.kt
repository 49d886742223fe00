/*
 * Registers the pre-order validation chain with Koin, one module per layer: data source,
 * repository, then use case. Each is a single, so one instance is shared per container, and get()
 * resolves dependencies when that instance is first created.
 */
package com.belnolin.my.sdk.ride.validate_before_order.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.ride.validate_before_order.data.remote.MRDValidateBeforeOrderDataSource
import com.belnolin.my.sdk.ride.validate_before_order.data.remote.MRDValidateBeforeOrderRemoteDataSource
import com.belnolin.my.sdk.ride.validate_before_order.data.repository.MRDValidateBeforeOrderRepositoryImpl
import com.belnolin.my.sdk.ride.validate_before_order.domain.repository.MRDValidateBeforeOrderRepository
import com.belnolin.my.sdk.ride.validate_before_order.domain.usecase.MRDValidateBeforeOrderUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRDValidateBeforeOrderModule : BaseContextModule {

    override fun getDataSource(): Module {
        return module {
            // Bound to the interface type, which is the type the repository's get() for
            // remoteDataSource looks up.
            single<MRDValidateBeforeOrderDataSource> {
                MRDValidateBeforeOrderRemoteDataSource(mrgHttpClient = get())
            }
        }
    }

    override fun getRepository(): Module {
        return module {
            single<MRDValidateBeforeOrderRepository> {
                // No definition here provides authRepository, so another loaded module must, or
                // creating this single fails.
                MRDValidateBeforeOrderRepositoryImpl(
                    authRepository = get(),
                    remoteDataSource = get(),
                )
            }
        }
    }

    override fun getUseCase(): Module {
        return module {
            // Registered under its concrete class, the type the feature's inject() requests.
            single {
                MRDValidateBeforeOrderUseCase(repository = get())
            }
        }
    }
}
