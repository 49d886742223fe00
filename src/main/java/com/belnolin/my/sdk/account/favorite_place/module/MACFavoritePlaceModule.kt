/*
 * Koin modules for the favorite-place feature: a remote data source built on the HTTP client, a
 * repository combining auth, a resolved dependency and an in-memory store, and use cases that each
 * receive the repository or other bindings via get(). Every binding is a single, so all consumers
 * share one instance.
 */
package com.belnolin.my.sdk.account.favorite_place.module

import com.belnolin.my.sdk.account.favorite_place.data.memory.MACFavoritePlaceWrapperMemoryDataSource
import com.belnolin.my.sdk.account.favorite_place.data.remote.MACFavoritePlaceRemoteDataSource
import com.belnolin.my.sdk.account.favorite_place.data.remote.MACRealFavoritePlaceRemoteDataSource
import com.belnolin.my.sdk.account.favorite_place.data.repository.MACFavoritePlaceRepositoryImpl
import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACAddFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACClearFavoritePlaceMemoryUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACDeleteFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACGetFavoritePlacesUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACInvalidateFavoritePlaceUseCase
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACReorderFavoritePlaces
import com.belnolin.my.sdk.account.favorite_place.domain.usecases.MACUpdateFavoritePlaceUseCase
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

object MACFavoritePlaceModule : BaseContextModule {

    override fun getDataSource(): Module =
        module {
            single {
                // The cast makes Koin register this single under the interface type, so get()
                // calls asking for MACFavoritePlaceRemoteDataSource resolve; without it the
                // binding would exist only under the concrete class.
                MACRealFavoritePlaceRemoteDataSource(get<MRGHttpClient>()) as MACFavoritePlaceRemoteDataSource
            }
        }

    override fun getRepository(): Module =
        module {
            single {
                // The second argument is resolved by the parameter's declared type. The memory
                // data source is an object passed directly, not taken from Koin, so every
                // repository uses that one shared instance.
                MACFavoritePlaceRepositoryImpl(
                    get<AuthRepository>(),
                    get(),
                    MACFavoritePlaceWrapperMemoryDataSource
                ) as MACFavoritePlaceRepository
            }
        }

    override fun getUseCase(): Module =
        module {
            single { MACGetFavoritePlacesUseCase(get()) }
            single { MACAddFavoritePlaceUseCase(get()) }
            single { MACUpdateFavoritePlaceUseCase(get()) }
            single { MACDeleteFavoritePlaceUseCase(get()) }
            single { MACReorderFavoritePlaces(get()) }
            // Takes two dependencies, each resolved by its constructor parameter type, and both
            // must be bound in a loaded module when this single is first created.
            single { MACInvalidateFavoritePlaceUseCase(get(), get()) }
            single { MACClearFavoritePlaceMemoryUseCase(get()) }
        }
}
