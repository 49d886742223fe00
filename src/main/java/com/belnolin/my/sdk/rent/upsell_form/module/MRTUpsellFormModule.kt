/*
 * Registers Koin singletons for the upsell form in three layers: a remote data source built on the
 * HTTP client, a repository that combines it with AuthRepository, and two use cases that share
 * that repository. getModules returns the three layers as a read-only list in data-source,
 * repository, use-case order.
 */
package com.belnolin.my.sdk.rent.upsell_form.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.upsell_form.data.ds.MRTRealUpsellFormRemoteDataSource
import com.belnolin.my.sdk.rent.upsell_form.data.ds.MRTUpsellFormRemoteDataSource
import com.belnolin.my.sdk.rent.upsell_form.data.repository.MRTUpsellFormRepositoryImpl
import com.belnolin.my.sdk.rent.upsell_form.domain.repository.MRTUpsellFormRepository
import com.belnolin.my.sdk.rent.upsell_form.domain.usecase.MRTChooseUpsellFleetUseCase
import com.belnolin.my.sdk.rent.upsell_form.domain.usecase.MRTGetUpsellFormUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRTUpsellFormModule : BaseContextModule {

    override fun getUseCase(): Module = module {
        // Both use cases resolve the same repository singleton, so any state it holds is shared
        // between them.
        single { MRTGetUpsellFormUseCase(get<MRTUpsellFormRepository>()) }
        single { MRTChooseUpsellFleetUseCase(get<MRTUpsellFormRepository>()) }
    }

    override fun getRepository(): Module = module {
        // Bound under the interface type so the get<MRTUpsellFormRepository>() calls in getUseCase
        // resolve here.
        single<MRTUpsellFormRepository> {
            MRTUpsellFormRepositoryImpl(get<AuthRepository>(), get<MRTUpsellFormRemoteDataSource>())
        }
    }

    override fun getDataSource(): Module = module {
        // MRGHttpClient is not declared in this object, so another loaded module must provide it
        // before this single is first created.
        single<MRTUpsellFormRemoteDataSource> { MRTRealUpsellFormRemoteDataSource(get<MRGHttpClient>()) }
    }

    /**
     * Koin resolves singles on first use, so this list order only sets the order of the returned
     * modules.
     */
    override fun getModules(): List<Module> = arrayListOf<Module>().apply {
        add(getDataSource())
        add(getRepository())
        add(getUseCase())
    }.toList()
}
