/*
 * Registers the payment picker dependencies with Koin as singletons in three layers: the use case
 * depends on the repository interface, and the repository depends on the remote data source
 * interface. getModules returns the three layers as separate modules. AuthRepository and
 * MRGHttpClient are resolved with get and must be available in the same Koin context when these
 * singletons are first created.
 */
package com.belnolin.my.sdk.rent.payment_picker.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.rent.payment_picker.data.datasources.MRTPaymentPickerRemoteDataSource
import com.belnolin.my.sdk.rent.payment_picker.data.datasources.MRTRealPaymentPickerRemoteDataSource
import com.belnolin.my.sdk.rent.payment_picker.data.repositories.MRTPaymentPickerRepositoryImpl
import com.belnolin.my.sdk.rent.payment_picker.domain.repositories.MRTPaymentPickerRepository
import com.belnolin.my.sdk.rent.payment_picker.domain.usecases.MRTGetPaymentSelectionUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin dependency injection module for payment picker components.
 * Provides data sources, repositories, and use cases for payment method selection.
 */
object MRTPaymentPickerModule : BaseContextModule {

    override fun getUseCase(): Module =
        module {
            single { MRTGetPaymentSelectionUseCase(get<MRTPaymentPickerRepository>()) }
        }

    override fun getRepository(): Module =
        module {
            // Bound under the interface type so that get<MRTPaymentPickerRepository>() in the use
            // case definition resolves to this implementation.
            single<MRTPaymentPickerRepository> {
                MRTPaymentPickerRepositoryImpl(get<AuthRepository>(), get<MRTPaymentPickerRemoteDataSource>())
            }
        }

    override fun getDataSource(): Module =
        module {
            // Registered under the interface type because the repository definition asks for
            // MRTPaymentPickerRemoteDataSource. A binding of only the concrete class would not
            // match that request.
            single<MRTPaymentPickerRemoteDataSource> {
                MRTRealPaymentPickerRemoteDataSource(get<MRGHttpClient>())
            }
        }

    /**
     * Returns complete list of payment picker modules for Koin initialization.
     */
    override fun getModules(): List<Module> =
        listOf(
            getDataSource(),
            getRepository(),
            getUseCase()
        )
}
