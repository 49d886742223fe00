/*
 * Registers the account classes with Koin: two data sources, a repository and a use case, each
 * built from constructor arguments that get() resolves by type. Every binding is a single, created
 * once and reused.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.data.account.datasource.memory.AccountMemoryDataSource
import com.belnolin.my.sdk.foundation.data.account.datasource.remote.AccountRemoteDataSource
import com.belnolin.my.sdk.foundation.data.account.repository.AccountRepositoryEntity
import com.belnolin.my.sdk.foundation.domain.account.repository.AccountRepository
import com.belnolin.my.sdk.foundation.domain.account.usecase.GetAccountUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.dsl.module

internal object AccountModule : BaseContextModule {

    override fun getUseCase() = module {
        single {
            GetAccountUseCase(
                get(),
                get()
            )
        }
    }

    override fun getRepository() = module {
        // Typed as AccountRepository so lookups by the interface resolve here;
        // AccountRepositoryEntity itself is not registered.
        single<AccountRepository> {
            AccountRepositoryEntity(
                get(),
                get()
            )
        }
    }

    override fun getDataSource() = module {
        single {
            AccountRemoteDataSource(get())
        }
        single {
            // Written without a constructor call, so the existing object instance is registered.
            AccountMemoryDataSource
        }
    }
}
