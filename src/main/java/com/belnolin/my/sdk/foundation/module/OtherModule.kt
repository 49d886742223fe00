/*
 * Registers Koin definitions in three layers: data sources, a repository and the use cases for
 * listing, reading and setting language and country code. Each definition is a singleton. Its
 * constructor arguments come from get(), which Koin resolves by parameter type when the instance
 * is first created. So every module supplying those types must be loaded before any of these is
 * first requested, or resolution fails.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.data.other.datasource.memory.OtherMemoryDataSource
import com.belnolin.my.sdk.foundation.data.other.datasource.remote.OtherRemoteDataSource
import com.belnolin.my.sdk.foundation.data.other.repository.OtherRepositoryImpl
import com.belnolin.my.sdk.foundation.domain.other.repository.OtherRepository
import com.belnolin.my.sdk.foundation.domain.other.usecase.GetCountryCodeListUseCase
import com.belnolin.my.sdk.foundation.domain.other.usecase.GetLanguageListUseCase
import com.belnolin.my.sdk.foundation.domain.other.usecase.GetSelectedCountryCodeUseCase
import com.belnolin.my.sdk.foundation.domain.other.usecase.GetSelectedLanguageUseCase
import com.belnolin.my.sdk.foundation.domain.other.usecase.SetSelectedCountryCodeUseCase
import com.belnolin.my.sdk.foundation.domain.other.usecase.SetSelectedLanguageUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object OtherModule : BaseContextModule {
    override fun getDataSource(): Module =
        module {
            // The lambda returns an object declaration, so every resolution yields that one shared
            // instance.
            single { OtherMemoryDataSource }
            single { OtherRemoteDataSource(get()) }
        }

    override fun getRepository(): Module =
        module {
            // Registered under the interface type only, so requesting OtherRepositoryImpl directly
            // would not resolve.
            single<OtherRepository> { OtherRepositoryImpl(get(), get()) }
        }
    override fun getUseCase(): Module =
        module {
            // Each use case is built once and then reused by all injection sites.
            single { GetLanguageListUseCase(get()) }
            single { GetSelectedLanguageUseCase(get()) }
            single { SetSelectedLanguageUseCase(get()) }
            single { GetCountryCodeListUseCase(get()) }
            single { GetSelectedCountryCodeUseCase(get ()) }
            single{SetSelectedCountryCodeUseCase (get ())}
        }
}
