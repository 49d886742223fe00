/*
 * Declares the auth feature's Koin dependency graph in three layered modules: use cases depend on
 * the AuthRepository and UserInfoRepository interfaces, the repository implementations depend on
 * data sources, and the remote data source depends on the HTTP client. Every definition is a
 * single, so each type resolves to one shared instance per Koin container. Cross-layer get() calls
 * resolve only when the modules supplying those types are loaded together.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.data.auth.datasource.cache.TokenCacheDataSource
import com.belnolin.my.sdk.foundation.data.auth.datasource.memory.TokenMemoryDataSource
import com.belnolin.my.sdk.foundation.data.auth.datasource.memory.UserInfoMemoryDataSource
import com.belnolin.my.sdk.foundation.data.auth.datasource.remote.AuthRemoteDataSource
import com.belnolin.my.sdk.foundation.data.auth.repository.AuthEntityRepository
import com.belnolin.my.sdk.foundation.data.auth.repository.UserInfoEntityRepository
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.auth.repository.UserInfoRepository
import com.belnolin.my.sdk.foundation.domain.auth.usecase.ClearAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.GetAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.GetUserInfoUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.MigrateAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.SetAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.SetUserInfoUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.SignInUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

internal object AuthModule : BaseContextModule {

    override fun getUseCase(): Module =
        module {
            single {
                SignInUseCase(get<AuthRepository>())
            }

            single {
                // Declared before its dependencies; Koin resolves get() lazily when this single is
                // first requested, so declaration order within the module does not matter.
                MigrateAuthTokenUseCase(get<GetAuthTokenUseCase>(), get<SetAuthTokenUseCase>())
            }

            single {
                GetAuthTokenUseCase(get<AuthRepository>())
            }

            single {
                SetAuthTokenUseCase(get<AuthRepository>())
            }

            single {
                ClearAuthTokenUseCase(get<AuthRepository>())
            }

            single {
                SetUserInfoUseCase(get<UserInfoRepository>())
            }

            single {
                GetUserInfoUseCase(get<UserInfoRepository>())
            }
        }

    override fun getRepository(): Module =
        module {
            // The type argument binds the implementation to the AuthRepository interface that the
            // use cases request; without it the definition would be keyed by AuthEntityRepository
            // and get<AuthRepository>() would fail.
            single<AuthRepository> {
                AuthEntityRepository(
                    get<AuthRemoteDataSource>(),
                    get<TokenMemoryDataSource>(),
                    get<TokenCacheDataSource>(),
                )
            }

            single<UserInfoRepository> {
                UserInfoEntityRepository(get<UserInfoMemoryDataSource>())
            }
        }

    override fun getDataSource(): Module =
        module {
            single {
                // Koin throws on first resolution if no loaded module defines MRGHttpClient.
                AuthRemoteDataSource(get<MRGHttpClient>())
            }

            single {
                // Referenced without a constructor call, so the single hands out that object
                // itself rather than a new instance.
                TokenMemoryDataSource
            }

            single {
                TokenCacheDataSource
            }

            single {
                UserInfoMemoryDataSource
            }
        }

}
