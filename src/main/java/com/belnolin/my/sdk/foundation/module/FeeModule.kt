/*
 * Registers fee classes with Koin in three layers: a remote data source built on the
 * MRGHttpClient, a repository combining the AuthRepository with that data source, and use cases
 * built from Koin lookups. Each instance is created only when first requested, so a missing
 * dependency fails at that point.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.data.fee.datasource.remote.FeeRemoteDataSource
import com.belnolin.my.sdk.foundation.data.fee.repository.FeeRepositoryImpl
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.fee.repository.FeeRepository
import com.belnolin.my.sdk.foundation.domain.fee.usecase.GetFeeByMultipleTypeUseCase
import com.belnolin.my.sdk.foundation.domain.fee.usecase.GetFeeByTypeUseCase
import com.belnolin.my.sdk.foundation.domain.fee.usecase.GetOverTimeFeeUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency Injection module for Fee operations.
 *
 * Registers the fee data source, repository and use cases, all as singletons.
 */
object FeeModule : BaseContextModule {
    override fun getUseCase(): Module =
        module {
            // Each bare get() resolves by the type of the constructor's parameter.
            single { GetFeeByTypeUseCase(get()) }
            single { GetOverTimeFeeUseCase(get()) }
            single { GetFeeByMultipleTypeUseCase(get()) }
        }

    override fun getRepository(): Module =
        module {
            // The explicit type argument binds the instance under the FeeRepository interface;
            // without it, only FeeRepositoryImpl could be requested.
            single<FeeRepository> {
                FeeRepositoryImpl(
                    get<AuthRepository>(),
                    get<FeeRemoteDataSource>(),
                )
            }
        }

    override fun getDataSource(): Module =
        module {
            // This is registered under its concrete type, which matches the lookup the repository
            // makes.
            single {
                FeeRemoteDataSource(
                    get<MRGHttpClient>(),
                )
            }
        }
}
