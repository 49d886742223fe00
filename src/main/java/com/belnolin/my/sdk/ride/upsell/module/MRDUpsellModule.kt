/*
 * Registers the upsell Koin bindings as three modules: a data source backed by the HTTP client, a
 * repository combining the auth repository with that data source, and a use case over the
 * repository. Each binding is a single, so one instance is shared per container. The bindings
 * resolve one another through get, so modules providing AuthRepository and MRGHttpClient must also
 * be loaded.
 */
package com.belnolin.my.sdk.ride.upsell.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.ride.upsell.data.remote.MRDUpsellDataSource
import com.belnolin.my.sdk.ride.upsell.data.remote.MRDUpsellRemoteDataSource
import com.belnolin.my.sdk.ride.upsell.data.repository.MRDUpsellRepositoryImpl
import com.belnolin.my.sdk.ride.upsell.domain.repository.MRDUpsellRepository
import com.belnolin.my.sdk.ride.upsell.domain.usecase.MRDGetUpsellFleetScreenUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MRDUpsellModule : BaseContextModule {

    override fun getUseCase(): Module {
        return module {
            single {
                MRDGetUpsellFleetScreenUseCase(get<MRDUpsellRepository>())
            }
        }
    }

    override fun getRepository(): Module {
        return module {
            // Bound under the interface type, which is the type the use case binding requests.
            single<MRDUpsellRepository> {
                MRDUpsellRepositoryImpl(get<AuthRepository>(), get<MRDUpsellDataSource>())
            }
        }
    }

    override fun getDataSource(): Module {
        return module {
            single<MRDUpsellDataSource> {
                MRDUpsellRemoteDataSource(get<MRGHttpClient>())
            }
        }
    }
}
