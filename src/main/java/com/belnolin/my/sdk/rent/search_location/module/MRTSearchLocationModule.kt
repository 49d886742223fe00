/*
 * Registers the search-location dependencies with Koin as three modules: a remote data source
 * built on the shared HTTP client, a repository that combines it with the auth repository, and
 * three use cases built on that repository and the preorder use cases. Each binding is a single,
 * so a Koin container holds one instance of each.
 */
package com.belnolin.my.sdk.rent.search_location.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTSetPreorderUseCase
import com.belnolin.my.sdk.rent.search_location.data.ds.remote.MRTRealSearchLocationRemoteDataSource
import com.belnolin.my.sdk.rent.search_location.data.ds.remote.MRTSearchLocationRemoteDataSource
import com.belnolin.my.sdk.rent.search_location.data.repository.MRTSearchLocationRepositoryImpl
import com.belnolin.my.sdk.rent.search_location.domain.repository.MRTSearchLocationRepository
import com.belnolin.my.sdk.rent.search_location.domain.usecase.MRTChoosePlaceUseCase
import com.belnolin.my.sdk.rent.search_location.domain.usecase.MRTHistoryPlaceUseCase
import com.belnolin.my.sdk.rent.search_location.domain.usecase.MRTSearchLocationUseCase
import org.koin.dsl.module

object MRTSearchLocationModule : BaseContextModule {
    override fun getUseCase() = module {
        // History Place
        single {
            MRTHistoryPlaceUseCase(
                get<MRTSearchLocationRepository>(),
                get<MRTGetPreorderUseCase>()
            )
        }

        // Search Location
        single {
            MRTSearchLocationUseCase(
                get<MRTSearchLocationRepository>(),
                get<MRTGetPreorderUseCase>(),
                get<MRTHistoryPlaceUseCase>(),
            )
        }

        // Choose Place
        single {
            MRTChoosePlaceUseCase(
                get<MRTSearchLocationRepository>(),
                get<MRTGetPreorderUseCase>(),
                get<MRTSetPreorderUseCase>()
            )
        }
    }

    override fun getRepository() = module {
        // Bound to the interface type, so every get<MRTSearchLocationRepository>() in the use-case
        // module resolves to this one implementation.
        single<MRTSearchLocationRepository> {
            MRTSearchLocationRepositoryImpl(
                get<AuthRepository>(),
                get<MRTSearchLocationRemoteDataSource>()
            )
        }
    }

    override fun getDataSource() = module {
        single<MRTSearchLocationRemoteDataSource> {
            // Only this class performs network calls in this feature; replacing this binding
            // changes where every use case's data comes from.
            MRTRealSearchLocationRemoteDataSource(get<MRGHttpClient>())
        }
    }

    /**
     * Returned in layer order, data source, repository, then use cases, so callers load the whole
     * dependency chain from one list.
     */
    override fun getModules() = listOf(getDataSource(), getRepository(), getUseCase())
}
