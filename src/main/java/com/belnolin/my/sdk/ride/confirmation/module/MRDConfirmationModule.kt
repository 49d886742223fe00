/*
 * Builds three Koin modules for ride confirmation, for the use case, the repository and the data
 * source, and each registers one lazily created singleton. Koin resolves every get() by type
 * across whichever modules are loaded together.
 */
package com.belnolin.my.sdk.ride.confirmation.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.ride.confirmation.data.remote.MRDConfirmationRemoteDataSource
import com.belnolin.my.sdk.ride.confirmation.data.remote.MRDRealConfirmationRemoteDataSource
import com.belnolin.my.sdk.ride.confirmation.data.repository.MRDConfirmationRepositoryImpl
import com.belnolin.my.sdk.ride.confirmation.domain.repository.MRDConfirmationRepository
import com.belnolin.my.sdk.ride.confirmation.domain.usecase.MRDCheckOutstandingUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MRDConfirmationModule : BaseContextModule {

    override fun getUseCase(): Module {
        return module {
            // The argument is resolved by Koin at first use, so a module providing it must be
            // loaded.
            single { MRDCheckOutstandingUseCase(get()) }
        }
    }

    override fun getRepository(): Module {
        return module {
            // Registered under the interface type, so lookups by the implementation class would
            // not find it.
            single<MRDConfirmationRepository> {
                MRDConfirmationRepositoryImpl(
                    get(),
                    get()
                )
            }
        }
    }

    override fun getDataSource(): Module {
        return module {
            single<MRDConfirmationRemoteDataSource> {
                // Bound to the interface, letting the repository receive it through get().
                MRDRealConfirmationRemoteDataSource(get())
            }
        }
    }
}
