/*
 * Wires the benefit-list feature into Koin. The HTTP client feeds the remote data source, that
 * source and the auth repository build the repository, and each of the four use cases receives
 * that repository. Every binding is a single, so all use cases share one repository and one data
 * source instance. getModules returns the three modules in the order data source, repository, use
 * case.
 */
package com.belnolin.my.sdk.promo.benefit_list.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.promo.benefit_list.data.ds.remote.MPRBenefitListRemoteDataSource
import com.belnolin.my.sdk.promo.benefit_list.data.ds.remote.MPRBenefitListRemoteDataSourceImpl
import com.belnolin.my.sdk.promo.benefit_list.data.repository.MPRBenefitListRepositoryImpl
import com.belnolin.my.sdk.promo.benefit_list.domain.repository.MPRBenefitListRepository
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRApplyBenefitUseCase
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRCancelBenefitUseCase
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRGetBenefitListUseCase
import com.belnolin.my.sdk.promo.benefit_list.domain.usecase.MPRSubmitPromoCodeUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MPRBenefitListModule : BaseContextModule {
    override fun getUseCase(): Module {
        return module {
            single {
                MPRGetBenefitListUseCase(get<MPRBenefitListRepository>())
            }
            single {
                MPRApplyBenefitUseCase(get<MPRBenefitListRepository>())
            }
            single {
                MPRCancelBenefitUseCase(get<MPRBenefitListRepository>())
            }
            single {
                MPRSubmitPromoCodeUseCase(get<MPRBenefitListRepository>())
            }
        }
    }

    override fun getRepository(): Module {
        return module {
            // Bound to the interface type so that the get<MPRBenefitListRepository>() lookups in
            // getUseCase resolve to this implementation.
            single<MPRBenefitListRepository> {
                MPRBenefitListRepositoryImpl(get<AuthRepository>(), get<MPRBenefitListRemoteDataSource>())
            }
        }
    }

    override fun getDataSource(): Module {
        return module {
            // Exposed as the interface so the repository binding's
            // get<MPRBenefitListRemoteDataSource>() finds it.
            single<MPRBenefitListRemoteDataSource> {
                MPRBenefitListRemoteDataSourceImpl(get<MRGHttpClient>())
            }
        }
    }

    override fun getModules(): List<Module> {
        return mutableListOf<Module>().apply {
            // Koin resolves get() when a single is first created, so all three modules must be
            // loaded together; the list order mirrors the dependency chain.
            add(getDataSource())
            add(getRepository())
            add(getUseCase())
        }.toList()
    }
}
