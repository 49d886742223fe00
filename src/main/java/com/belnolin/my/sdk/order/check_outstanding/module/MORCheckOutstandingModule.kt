/*
 * Declares Koin modules that wire the outstanding-check chain of use case, repository and remote
 * data source. Each constructor argument is resolved from the Koin scope by its parameter type
 * when the definition is first built. Every binding is a single, so each type is created once per
 * Koin application and then shared.
 */
package com.belnolin.my.sdk.order.check_outstanding.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.order.check_outstanding.data.remote.MORCheckOutstandingRemoteDataSource
import com.belnolin.my.sdk.order.check_outstanding.data.remote.MORRealCheckOutstandingRemoteDataSource
import com.belnolin.my.sdk.order.check_outstanding.data.repository.MORCheckOutstandingRepositoryImpl
import com.belnolin.my.sdk.order.check_outstanding.domain.repository.MORCheckOutstandingRepository
import com.belnolin.my.sdk.order.check_outstanding.domain.usecase.MORGetCheckOutstandingUseCase
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 *  Create Module with Koin
 */

object MORCheckOutstandingModule: BaseContextModule {

    override fun getUseCase() = module {
        single { createUseCase(this) }
    }

    private fun createUseCase(scope: Scope): MORGetCheckOutstandingUseCase {
        // If no definition matching the parameter type is loaded, Koin throws when this single is
        // first requested, not when the module is declared.
        return MORGetCheckOutstandingUseCase(
            scope.get()
        )
    }

    override fun getRepository() = module {
        single { createRepository(this) }
    }

    private fun createRepository(scope: Scope): MORCheckOutstandingRepository {
        return MORCheckOutstandingRepositoryImpl(
            scope.get(),
            scope.get()
        )
    }

    override fun getDataSource() = module {
        // Koin singles are lazy by default: this data source is built on first request, not when
        // the module loads.
        single { createDataSource(this) }
    }

    private fun createDataSource(scope: Scope): MORCheckOutstandingRemoteDataSource {
        return MORRealCheckOutstandingRemoteDataSource(
            scope.get()
        )
    }
}
