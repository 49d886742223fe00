/*
 * Registers the nearby-place dependencies with Koin in three layers. The HTTP-backed remote data
 * source feeds the repository, which also takes AuthRepository. The repository feeds the landmark
 * use case, which joins the auto-snap use case in building the nearby use case.
 */
package com.belnolin.my.sdk.place.nearby.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.place.autosnap.domain.usecase.MPLGetAutoSnapUseCase
import com.belnolin.my.sdk.place.nearby.data.remote.MPLNearbyRemoteDataSource
import com.belnolin.my.sdk.place.nearby.data.remote.MPLRealNearbyRemoteDataSource
import com.belnolin.my.sdk.place.nearby.data.repository.MPLNearbyRepositoryImpl
import com.belnolin.my.sdk.place.nearby.domain.repository.MPLNearbyRepository
import com.belnolin.my.sdk.place.nearby.domain.usecase.MPLGetNearbyLandmarkUseCase
import com.belnolin.my.sdk.place.nearby.domain.usecase.MPLGetNearbyUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MPLNearbyModule : BaseContextModule {

    override fun getUseCase(): Module = module {
        // Koin creates one lazy instance per container, and MPLGetAutoSnapUseCase must also be
        // registered in that container.
        single {
            MPLGetNearbyUseCase(
                get<MPLGetNearbyLandmarkUseCase>(),
                get<MPLGetAutoSnapUseCase>(),
            )
        }

        single { MPLGetNearbyLandmarkUseCase(get<MPLNearbyRepository>()) }
    }

    override fun getRepository(): Module = module {
        // Bound to the interface type, so get<MPLNearbyRepository>() in the use-case module
        // resolves to this implementation.
        single<MPLNearbyRepository> {
            MPLNearbyRepositoryImpl(
                get<AuthRepository>(),
                get<MPLNearbyRemoteDataSource>(),
            )
        }
    }

    override fun getDataSource(): Module = module {
        // The repository asks for the interface, so this binding is the implementation it
        // receives.
        single<MPLNearbyRemoteDataSource> {
            MPLRealNearbyRemoteDataSource(get<MRGHttpClient>())
        }
    }
}
