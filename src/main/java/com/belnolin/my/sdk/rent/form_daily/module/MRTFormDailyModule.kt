/*
 * Registers the daily-form feature with Koin as three lazily created singletons: a remote data
 * source, a repository on top of it, and a use case on top of the repository. Each definition
 * fills its constructor through get(), so the chain resolves at first request. getModules bundles
 * all three for loading together.
 */
package com.belnolin.my.sdk.rent.form_daily.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.rent.form_daily.data.datasources.MRTFormDailyRemoteDataSource
import com.belnolin.my.sdk.rent.form_daily.data.datasources.MRTRealFormDailyRemoteDataSource
import com.belnolin.my.sdk.rent.form_daily.data.repositories.MRTFormDailyRepositoryImpl
import com.belnolin.my.sdk.rent.form_daily.domain.repositories.MRTFormDailyRepository
import com.belnolin.my.sdk.rent.form_daily.domain.usecases.MRTGetDailyPackageUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MRTFormDailyModule : BaseContextModule {
    override fun getUseCase(): Module =
        module(createdAtStart = false) {
            single {
                MRTGetDailyPackageUseCase(
                    repository = get(),
                )
            }
        }

    override fun getRepository(): Module =
        module(createdAtStart = false) {
            // Bound to the interface type so the use case's get() finds it; authRepository must
            // come from another loaded module.
            single<MRTFormDailyRepository> {
                MRTFormDailyRepositoryImpl(
                    authRepository = get(),
                    dataSource = get(),
                )
            }
        }

    override fun getDataSource(): Module =
        module(createdAtStart = false) {
            // mrgHttpClient is not declared here and must be supplied elsewhere.
            single<MRTFormDailyRemoteDataSource> {
                MRTRealFormDailyRemoteDataSource(
                    mrgHttpClient = get(),
                )
            }
        }

    /**
     * Each call builds fresh Module objects.
     */
    override fun getModules(): List<Module> {
        return listOf(
            getDataSource(),
            getRepository(),
            getUseCase(),
        )
    }
}
