/*
 * Registers the trip-purpose dependencies with Koin as singletons: a remote data source, a
 * repository and a use case. Each definition fills its constructor arguments with get(), which
 * Koin resolves by type from the other registered definitions. getModules gathers the three
 * modules so they can be loaded together.
 */
package com.belnolin.my.sdk.rent.trip_purpose.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.rent.trip_purpose.data.datasources.MRTRealTripPurposeRemoteDataSource
import com.belnolin.my.sdk.rent.trip_purpose.data.datasources.MRTTripPurposeRemoteDataSource
import com.belnolin.my.sdk.rent.trip_purpose.data.repositories.MRTTripPurposeRepositoryImpl
import com.belnolin.my.sdk.rent.trip_purpose.domain.repositories.MRTTripPurposeRepository
import com.belnolin.my.sdk.rent.trip_purpose.domain.usecases.MRTGetLastTripPurposeUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

object MRTTripPurposeModule : BaseContextModule {
    override fun getUseCase(): Module = module {
        // The single constructor argument is resolved by type from the loaded modules.
        single { MRTGetLastTripPurposeUseCase(get()) }
    }

    override fun getRepository(): Module = module {
        // Bound to the interface type, so anything asking for MRTTripPurposeRepository receives
        // this implementation. Both arguments are resolved by type.
        single<MRTTripPurposeRepository> { MRTTripPurposeRepositoryImpl(get(), get()) }
    }

    override fun getDataSource(): Module = module {
        // Bound to the interface, so consumers depend on MRTTripPurposeRemoteDataSource rather
        // than on the concrete class.
        single<MRTTripPurposeRemoteDataSource> { MRTRealTripPurposeRemoteDataSource(get()) }
    }

    /**
     * Builds the list in the order data source, repository, use case. toList hands callers a
     * read-only list.
     */
    override fun getModules() = mutableListOf<Module>().apply {
        this.add(getDataSource())
        this.add(getRepository())
        this.add(getUseCase())
    }.toList()
}
