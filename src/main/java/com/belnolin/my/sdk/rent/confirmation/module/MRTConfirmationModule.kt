/*
 * Registers the confirmation feature's Koin singletons in three modules: a remote data source
 * built on the shared HTTP client, a repository that combines that data source with the auth
 * repository, and three use cases that each take the repository. getModules returns these modules
 * so they can be loaded together, and each get() call is resolved from whatever definitions Koin
 * has loaded when that singleton is first created.
 */
package com.belnolin.my.sdk.rent.confirmation.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.confirmation.data.datasources.MRTConfirmationRemoteDataSource
import com.belnolin.my.sdk.rent.confirmation.data.datasources.MRTRealConfirmationRemoteDataSource
import com.belnolin.my.sdk.rent.confirmation.data.repositories.MRTConfirmationRepositoryImpl
import com.belnolin.my.sdk.rent.confirmation.domain.repositories.MRTConfirmationRepository
import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTGetOrderConfirmationUseCase
import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTUpdatePickupTimeUseCase
import com.belnolin.my.sdk.rent.confirmation.domain.usecases.MRTValidateCreateOrderUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * DI module for MRT Confirmation feature
 *
 * This module depends on `AuthRepository` from the Auth module, which must be
 * registered in Koin for the confirmation repository to be created.
 */
object MRTConfirmationModule : BaseContextModule {

    /**
     * Each use case singleton is created once and fills its repository parameter through get(),
     * which finds the definition by type among the loaded modules.
     */
    override fun getUseCase(): Module {
        return module {
            // UseCases
            single {
                MRTValidateCreateOrderUseCase(
                    repository = get()
                )
            }

            single {
                MRTGetOrderConfirmationUseCase(
                    repository = get()
                )
            }

            single {
                MRTUpdatePickupTimeUseCase(
                    repository = get()
                )
            }
        }
    }

    /**
     * The binding is declared against the MRTConfirmationRepository interface, so lookups for the
     * interface get this implementation, while a lookup for MRTConfirmationRepositoryImpl itself
     * finds no definition.
     */
    override fun getRepository(): Module {
        return module {
            // Repository
            single<MRTConfirmationRepository> {
                MRTConfirmationRepositoryImpl(
                    authRepository = get(),
                    dataSource = get()
                )
            }
        }
    }

    override fun getDataSource(): Module {
        return module {
            // Bound as the interface, so replacing the implementation only needs a change here,
            // not in the repository.
            single<MRTConfirmationRemoteDataSource> {
                // Use real implementation
                MRTRealConfirmationRemoteDataSource(
                    mrgHttpClient = get()
                )
            }
        }
    }

    /**
     * The list runs from the data source through the repository to the use cases, the order in
     * which each layer depends on the one before it.
     */
    override fun getModules(): List<Module> {
        return listOf(
            getDataSource(),
            getRepository(),
            getUseCase(),
        )
    }
}
