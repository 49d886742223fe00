/*
 * Wires the rent home screen's dependencies into Koin as three modules: use cases, repository and
 * data sources. Each home use case takes the config use case, which none of these modules defines,
 * so another loaded module must supply it. The common repository is built from the auth repository
 * plus the remote and in-memory sources defined in getDataSource.
 */
package com.belnolin.my.sdk.rent.home.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.common.data.ds.memory.MRTCommonMemoryDataSource
import com.belnolin.my.sdk.rent.common.data.ds.remote.MRTCommonRemoteDataSource
import com.belnolin.my.sdk.rent.common.data.ds.remote.MRTRealCommonRemoteDataSource
import com.belnolin.my.sdk.rent.common.data.repository.MRTCommonRepositoryImpl
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetConfigUseCase
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableDateUseCase
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableDurationUseCase
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableHourAndMinutesUseCase
import org.koin.dsl.module

object MRTHomeModule : BaseContextModule {

    /**
     * Each call builds a new Module; `single` makes Koin keep one instance per container, created
     * on first request.
     */
    override fun getUseCase(): org.koin.core.module.Module {
        return module {
            single<MRTGetAvailableDateUseCase> {
                MRTGetAvailableDateUseCase(get<MRTGetConfigUseCase>())
            }

            single<MRTGetAvailableHourAndMinutesUseCase> {
                MRTGetAvailableHourAndMinutesUseCase(get<MRTGetConfigUseCase>())
            }

            single<MRTGetAvailableDurationUseCase> {
                MRTGetAvailableDurationUseCase(get<MRTGetConfigUseCase>())
            }
        }
    }

    override fun getRepository(): org.koin.core.module.Module {
        return module {
            // Koin resolves these lookups only when the repository is first requested, so
            // getDataSource's module can be loaded after this one as long as both are loaded by
            // then.
            single<MRTCommonRepository> {
                MRTCommonRepositoryImpl(
                    get<AuthRepository>(),
                    get<MRTCommonRemoteDataSource>(),
                    get<MRTCommonMemoryDataSource>(),
                )
            }
        }
    }

    override fun getDataSource(): org.koin.core.module.Module {
        return module {
            single<MRTCommonMemoryDataSource> {
                MRTCommonMemoryDataSource()
            }

            // Requests for the interface get the HTTP-backed implementation, and the MRGHttpClient
            // has to be registered in another module.
            single<MRTCommonRemoteDataSource> {
                MRTRealCommonRemoteDataSource(get<MRGHttpClient>())
            }
        }
    }
}
