/*
 * Registers the refund feature's objects with Koin, split into the use-case, repository and
 * data-source modules that BaseContextModule asks for. Every entry is a single, so Koin builds it
 * on first request and then returns that same instance. Each get() is resolved by type at that
 * moment from the loaded modules. All three modules, plus any they rely on, must be loaded before
 * a refund object is first requested, though their load order does not matter.
 */
package com.belnolin.my.sdk.shuttle.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.shuttle.data.refund.datasource.memory.MSTPreRefundMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.refund.datasource.remote.MSTRefundRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.refund.repository.MSTRefundRepositoryEntity
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTClearPreRefundDataUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTDoRefundUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTGetRefundDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTGetRefundReasonUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefreshButtonNextUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundCorporateUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundGetMakeSureUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTRefundUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetPreRefundDataUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundBankAccountNameUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundBankAccountNumberUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundBankUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.MSTSetRefundReasonUseCase
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.TransformGetRefundDetail
import com.belnolin.my.sdk.shuttle.domain.refund.usecase.TransformGetRefundReason
import org.koin.core.module.Module
import org.koin.dsl.module

object RefundModule : BaseContextModule {

    override fun getUseCase(): Module {
        return module {
            // A use case built with get() takes its dependencies from the graph. A missing
            // definition fails only when that use case is first created, not when the module
            // loads.
            single { MSTGetRefundReasonUseCase(get(), get()) }
            single { TransformGetRefundReason() }
            // These two use cases are built with no injected dependencies.
            single { MSTRefundUseCase() }
            single { MSTRefundCorporateUseCase() }
            single { MSTGetRefundDetailUseCase(get(), get()) }
            single { TransformGetRefundDetail() }
            single { MSTSetPreRefundDataUseCase(get()) }
            single { MSTClearPreRefundDataUseCase(get())}
            single { MSTDoRefundUseCase(get())}
            single { MSTRefundGetMakeSureUseCase(get()) }
            single { MSTRefreshButtonNextUseCase(get())}
            single { MSTSetRefundBankUseCase(get())}
            single { MSTSetRefundReasonUseCase(get())}
            single { MSTSetRefundBankAccountNameUseCase(get())}
            single { MSTSetRefundBankAccountNumberUseCase(get())}
        }
    }

    override fun getRepository(): Module {
        return module {
            // Bound to the MSTRefundRepository interface, so callers asking for the interface
            // receive this entity. Its three arguments are matched by type.
            single<MSTRefundRepository> { MSTRefundRepositoryEntity(get(), get(), get()) }
        }
    }

    override fun getDataSource(): Module {
        return module {
            single { MSTRefundRemoteDataSource(get()) }
            single {
                // Referenced without parentheses, so this is a Kotlin object. The single only
                // exposes that one instance for injection, and its state outlives any Koin
                // context.
                MSTPreRefundMemoryDataSource
            }
        }
    }
}
