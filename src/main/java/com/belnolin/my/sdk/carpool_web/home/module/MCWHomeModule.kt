/*
 * Builds the Koin modules for the home feature: a remote data source, a repository built from
 * three injected dependencies, and a use case built from one, each kept as a single shared
 * instance.
 */
package com.belnolin.my.sdk.carpool_web.home.module

import com.belnolin.my.sdk.carpool_web.home.data.datasources.MCWHomeRemoteDataSource
import com.belnolin.my.sdk.carpool_web.home.data.datasources.MCWRealHomeRemoteDataSource
import com.belnolin.my.sdk.carpool_web.home.data.repositories.MCWHomeRepositoryImpl
import com.belnolin.my.sdk.carpool_web.home.domain.repositories.MCWHomeRepository
import com.belnolin.my.sdk.carpool_web.home.domain.usecases.MCWGetWebViewConfigUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Creates home koin module and provide dependency inside required class.
 */
object MCWHomeModule: BaseContextModule {

    override fun getUseCase(): Module = module {
        single { MCWGetWebViewConfigUseCase(get()) }
    }

    override fun getRepository(): Module = module {
        // Registers under the interface type, so any get() asking for MCWHomeRepository receives
        // this implementation.
        single<MCWHomeRepository> { MCWHomeRepositoryImpl(get(), get(), get()) }
    }

    override fun getDataSource(): Module = module {
        single<MCWHomeRemoteDataSource> { MCWRealHomeRemoteDataSource(get()) }
    }

    /**
     * Returns the data source, repository and use case modules together, so the get() calls in
     * each definition can be resolved once all of them are loaded.
     */
    override fun getModules() = listOf(getDataSource(), getRepository(), getUseCase())
}
