/*
 * Declares the Koin singletons for the hourly rent form. These are a remote data source built on
 * an injected HTTP client, a repository built on that data source and an auth repository, and two
 * use cases that each take the repository. getModules returns the data source, repository and use
 * case modules as one read-only list so they can be loaded together.
 */
package com.belnolin.my.sdk.rent.form_hourly.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.rent.form_hourly.data.datasources.MRTFormHourlyRemoteDataSource
import com.belnolin.my.sdk.rent.form_hourly.data.datasources.MRTRealFormHourlyRemoteDataSource
import com.belnolin.my.sdk.rent.form_hourly.data.repositories.MRTFormHourlyRepositoryImpl
import com.belnolin.my.sdk.rent.form_hourly.domain.repositories.MRTFormHourlyRepository
import com.belnolin.my.sdk.rent.form_hourly.domain.usecases.MRTUpdateDurationUseCase
import com.belnolin.my.sdk.rent.form_hourly.domain.usecases.MRTValidatePreorderUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

object MRTFormHourlyModule: BaseContextModule {

    override fun getModules(): List<Module> {
        return mutableListOf<Module>().apply {
            add(getDataSource())
            add(getRepository())
            add(getUseCase())
        }.toList()
    }

    override fun getUseCase(): Module {
        return module {
            single {
                MRTValidatePreorderUseCase(
                    repository = get()
                )
            }

            single {
                MRTUpdateDurationUseCase(
                    repository = get()
                )
            }
        }
    }

    override fun getRepository(): Module {
        return module {
            // Bound to the interface type, so each use case's get() for repository resolves to
            // this implementation. No module in this object defines authRepository.
            single<MRTFormHourlyRepository> {
                MRTFormHourlyRepositoryImpl(
                    authRepository = get(),
                    dataSource = get()
                )
            }
        }
    }

    override fun getDataSource(): Module {
        return module {
            // Registered under the interface type so the repository's get() for dataSource finds
            // it. No module in this object defines mrgHttpClient.
            single<MRTFormHourlyRemoteDataSource> {
                MRTRealFormHourlyRemoteDataSource(
                    mrgHttpClient = get()
                )
            }
        }
    }

}
