/*
 * Declares the Koin singletons for recharge in three separate modules, which resolve in a chain:
 * the use case needs the repository, the repository needs an AuthRepository and the remote data
 * source, and the data source needs an MRGHttpClient.
 */
package com.belnolin.my.sdk.payment.recharge.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.payment.recharge.data.remote.MPMRealRechargeRemoteDataSource
import com.belnolin.my.sdk.payment.recharge.data.remote.MPMRechargeRemoteDataSource
import com.belnolin.my.sdk.payment.recharge.data.repository.MPMRechargeRepositoryImpl
import com.belnolin.my.sdk.payment.recharge.domain.repository.MPMRechargeRepository
import com.belnolin.my.sdk.payment.recharge.domain.usecase.MPMRechargeUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 充值 feature 模块
 *
 * 通过 [BaseContextModule] 声明用例、仓库与数据源的 Koin 绑定。
 * 仓库依赖 [AuthRepository]。
 */
object MPMRechargeModule : BaseContextModule {

    override fun getUseCase(): Module = module {
        single<MPMRechargeUseCase> {
            // The repository is resolved when this singleton is first built, so the repository
            // module must be loaded by then.
            MPMRechargeUseCase(repository = get<MPMRechargeRepository>())
        }
    }

    override fun getRepository(): Module = module {
        single<MPMRechargeRepository> {
            // AuthRepository has no binding in this object, so it must come from another loaded
            // Koin module or resolution fails.
            MPMRechargeRepositoryImpl(
                authRepository = get<AuthRepository>(),
                dataSource = get<MPMRechargeRemoteDataSource>()
            )
        }
    }

    override fun getDataSource(): Module = module {
        single<MPMRechargeRemoteDataSource> {
            // The data source is bound under its interface type, which is the type the
            // repository's get asks for.
            MPMRealRechargeRemoteDataSource(
                mrgHttpClient = get<MRGHttpClient>()
            )
        }
    }
}
