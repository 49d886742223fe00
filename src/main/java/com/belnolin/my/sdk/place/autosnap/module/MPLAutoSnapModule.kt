/*
 * Registers Koin singletons for the auto-snap feature in three layers: two remote data sources
 * built on the shared HTTP client, a repository combining them with the auth repository, and a use
 * case over the repository. Each getter returns its own module, so all three, plus bindings for
 * AuthRepository and MRGHttpClient, must be loaded before the use case is resolved.
 */
package com.belnolin.my.sdk.place.autosnap.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.autosnap.data.remote.MPLAreaManagementAutoSnapRemoteDataSource
import com.belnolin.my.sdk.place.autosnap.data.remote.MPLAutoSnapRemoteDataSource
import com.belnolin.my.sdk.place.autosnap.data.remote.MPLRealAreaManagementAutoSnapRemoteDataSource
import com.belnolin.my.sdk.place.autosnap.data.remote.MPLRealAutoSnapRemoteDataSource
import com.belnolin.my.sdk.place.autosnap.data.repository.MPLAutoSnapRepositoryImpl
import com.belnolin.my.sdk.place.autosnap.domain.repository.MPLAutoSnapRepository
import com.belnolin.my.sdk.place.autosnap.domain.usecase.MPLGetAutoSnapUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MPLAutoSnapModule : BaseContextModule {

    override fun getUseCase(): Module =
        module {
            // The untyped get() is resolved from the constructor's parameter type.
            single { MPLGetAutoSnapUseCase(get()) }
        }

    override fun getRepository(): Module =
        module {
            // Bound under the interface type only, so lookups must request MPLAutoSnapRepository
            // rather than the implementation.
            single<MPLAutoSnapRepository> {
                MPLAutoSnapRepositoryImpl(
                    get<AuthRepository>(),
                    get<MPLAutoSnapRemoteDataSource>(),
                    get<MPLAreaManagementAutoSnapRemoteDataSource>()
                )
            }
        }

    override fun getDataSource(): Module =
        module {
            single<MPLAutoSnapRemoteDataSource> {
                MPLRealAutoSnapRemoteDataSource(get<MRGHttpClient>())
            }
            // Both data sources share the one MRGHttpClient singleton.
            single<MPLAreaManagementAutoSnapRemoteDataSource> {
                MPLRealAreaManagementAutoSnapRemoteDataSource(get<MRGHttpClient>())
            }
        }
}
