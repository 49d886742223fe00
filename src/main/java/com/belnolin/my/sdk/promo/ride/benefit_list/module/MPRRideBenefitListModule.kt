/*
 * Koin wiring for the ride benefit list feature: one module binds a remote data source built on
 * the shared HTTP client, one binds a repository that combines the auth repository with that data
 * source, and one registers four use cases that all take that repository. Every binding is a
 * single, so each container builds one instance on first request and then reuses it.
 * AuthRepository and MRGHttpClient are not declared here, so another loaded module must provide
 * them.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.module

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.promo.ride.benefit_list.data.ds.remote.MPRRideBenefitListRemoteDataSource
import com.belnolin.my.sdk.promo.ride.benefit_list.data.ds.remote.MPRRideBenefitListRemoteDataSourceImpl
import com.belnolin.my.sdk.promo.ride.benefit_list.data.repository.MPRRideBenefitListRepositoryImpl
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.repository.MPRRideBenefitListRepository
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideApplyBenefitUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideCancelBenefitUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideGetBenefitListUseCase
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.usecase.MPRRideSubmitPromoCodeUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The use case module works only if the data source and repository modules are loaded into the
 * same container, since each layer resolves the one below it.
 */
object MPRRideBenefitListModule : BaseContextModule {

	override fun getDataSource(): Module = module {
		// Registered under the interface type only, so a lookup by the implementation class would
		// not find it.
		single<MPRRideBenefitListRemoteDataSource> { MPRRideBenefitListRemoteDataSourceImpl(get<MRGHttpClient>()) }
	}

	override fun getRepository(): Module = module {
		single<MPRRideBenefitListRepository> {
			// The data source comes from the interface binding in getDataSource, which gives the
			// repository the same single instance.
			MPRRideBenefitListRepositoryImpl(get<AuthRepository>(), get<MPRRideBenefitListRemoteDataSource>())
		}
	}

	override fun getUseCase(): Module = module {
		// Use cases are registered under their own class types and all receive the same repository
		// single.
		single { MPRRideGetBenefitListUseCase(get<MPRRideBenefitListRepository>()) }
		single { MPRRideApplyBenefitUseCase(get<MPRRideBenefitListRepository>()) }
		single { MPRRideCancelBenefitUseCase(get<MPRRideBenefitListRepository>()) }
		single { MPRRideSubmitPromoCodeUseCase(get<MPRRideBenefitListRepository>()) }
	}

	// Same list as getModules(); its getter takes another JVM name so the two do not clash.
	@get:JvmName("modulesList")
	val modules: List<Module> get() = listOf(getDataSource(), getRepository(), getUseCase())
}
