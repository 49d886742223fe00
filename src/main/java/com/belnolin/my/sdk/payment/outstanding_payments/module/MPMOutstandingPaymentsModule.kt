/*
 * Registers Koin singletons for the outstanding-payments feature in three layers: the use case
 * depends on the repository interface, the repository implementation takes the auth repository and
 * the remote data source, and the remote data source wraps the HTTP client. Each definition
 * resolves its dependencies through get() when it is first created, so all three modules must be
 * loaded together with whatever provides AuthRepository and MRGHttpClient.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.payment.outstanding_payments.data.remote.MPMOutstandingPaymentsRemoteDataSource
import com.belnolin.my.sdk.payment.outstanding_payments.data.remote.MPMRealOutstandingPaymentsRemoteDataSource
import com.belnolin.my.sdk.payment.outstanding_payments.data.repository.MPMOutstandingPaymentsRepositoryImpl
import com.belnolin.my.sdk.payment.outstanding_payments.domain.repository.MPMOutstandingPaymentsRepository
import com.belnolin.my.sdk.payment.outstanding_payments.domain.usecase.MPMGetOutstandingPaymentsUseCase
import org.koin.dsl.module

/**
 * 待处理支付模块
 * 提供待处理支付相关的依赖注入
 */
internal object MPMOutstandingPaymentsModule : BaseContextModule {

    override fun getUseCase() = module {
        single<MPMGetOutstandingPaymentsUseCase> {
            // The use case is bound to the repository interface, so changing the implementation in
            // getRepository needs no change here.
            MPMGetOutstandingPaymentsUseCase(get<MPMOutstandingPaymentsRepository>())
        }
    }

    override fun getRepository() = module {
        single<MPMOutstandingPaymentsRepository> {
            // AuthRepository is not defined in this object; another loaded module must provide it,
            // or resolution fails when the repository is first requested.
            MPMOutstandingPaymentsRepositoryImpl(
                get<AuthRepository>(),
                get<MPMOutstandingPaymentsRemoteDataSource>()
            )
        }
    }

    override fun getDataSource() = module {
        single<MPMOutstandingPaymentsRemoteDataSource> {
            // Binds the network-backed implementation to the interface for every consumer of the
            // data source.
            MPMRealOutstandingPaymentsRemoteDataSource(get<MRGHttpClient>())
        }
    }
}
