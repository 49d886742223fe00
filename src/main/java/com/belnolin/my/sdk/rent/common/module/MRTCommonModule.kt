/*
 * Registers the rent feature's common objects with Koin as singletons, split into data-source,
 * repository and use-case modules that getModules returns together. Each dependency is fetched
 * with get<T>() only when Koin first builds the object, so declaration order inside a module does
 * not matter. AuthRepository and MRGHttpClient must be defined in another module loaded into the
 * same Koin context, or resolution fails at first use.
 */
package com.belnolin.my.sdk.rent.common.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.common.data.ds.memory.MRTCommonMemoryDataSource
import com.belnolin.my.sdk.rent.common.data.ds.remote.MRTCommonRemoteDataSource
import com.belnolin.my.sdk.rent.common.data.ds.remote.MRTRealCommonRemoteDataSource
import com.belnolin.my.sdk.rent.common.data.repository.MRTCommonRepositoryImpl
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTCalculateRentEndUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetConfigUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetFailoverAutofillUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetFailoverConfigUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetFailoverPreorderUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetInitialCoordinateUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTInitialUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTSetPreorderUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MRTCommonModule : BaseContextModule {
    override fun getDataSource(): Module =
        module {
            // Declared with single, so the repository and anything else that resolves this type
            // share one instance per Koin context, and with it the same in-memory state.
            single { MRTCommonMemoryDataSource() }
            // Bound under the interface type, so callers must request MRTCommonRemoteDataSource;
            // asking Koin for MRTRealCommonRemoteDataSource itself finds no definition.
            single<MRTCommonRemoteDataSource> { MRTRealCommonRemoteDataSource(get<MRGHttpClient>()) }
        }

    override fun getRepository(): Module =
        module {
            single<MRTCommonRepository> {
                MRTCommonRepositoryImpl(
                    get<AuthRepository>(),
                    get<MRTCommonRemoteDataSource>(),
                    get<MRTCommonMemoryDataSource>()
                )
            }
        }

    override fun getUseCase(): Module =
        module {
            // The failover use cases are declared further down, which still works because Koin
            // resolves them lazily when this singleton is first created.
            single { MRTInitialUseCase(get<MRTCommonRepository>(), get<MRTGetFailoverConfigUseCase>(), get<MRTGetFailoverAutofillUseCase>()) }
            single { MRTSetPreorderUseCase(get<MRTCommonRepository>()) }
            // The use-case graph has no cycles. If MRTInitialUseCase ever depended on this use
            // case, resolution would recurse endlessly.
            single { MRTGetPreorderUseCase(get<MRTCommonRepository>(), get<MRTInitialUseCase>(), get<MRTGetFailoverPreorderUseCase>(), get<MRTGetFailoverConfigUseCase>()) }
            single { MRTCalculateRentEndUseCase(get<MRTCommonRepository>(), get<MRTGetPreorderUseCase>()) }
            single { MRTGetFailoverConfigUseCase() }
            single { MRTGetFailoverPreorderUseCase() }
            single { MRTGetFailoverAutofillUseCase() }
            single { MRTGetConfigUseCase(get<MRTCommonRepository>(), get<MRTInitialUseCase>(), get<MRTGetFailoverConfigUseCase>()) }
            single { MRTGetInitialCoordinateUseCase(get<MRTCommonRepository>()) }
        }

    val services: Module
        get() = module {

        }

    /**
     * All four modules go into the list, so loading the list registers every definition above.
     */
    override fun getModules(): List<Module> = buildList {
        add(getDataSource())
        add(getRepository())
        add(getUseCase())
        add(services)
    }
}
