/*
 * Registers the order feature's use cases, repository and data sources with Koin, split across the
 * three provider methods that BaseContextModule requires. Every definition is a single, so each
 * type gets one shared instance in the Koin container. Koin builds that instance on first request
 * and reuses it afterwards. Constructor arguments are filled by get(), which looks them up by
 * parameter type in any module loaded into the same container. The use-case, repository and
 * data-source modules therefore only work together when all three are loaded; a type with no
 * definition fails at resolution time, not at load time.
 */
package com.belnolin.my.sdk.shuttle.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.shuttle.data.order.datasource.memory.OrderDetailMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.memory.PrePaymentMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.memory.SessionMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.order.datasource.remote.OrderRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.order.repository.OrderEntityRepository
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetPendingOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.shuttle.domain.order.usecase.CancelOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.ClearPassengerSeatUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.ClearPrePaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.CreateOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.CreateRescheduleOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.DeleteOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetActiveOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetChooseSeatUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetHistoryDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetOrderDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetPassengerDetailBottomSheetUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetPrePaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetReceiptUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetSummaryServiceDetailBottomSheetUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetSummaryUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetUnpaidGroupOrderDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetUnpaidOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetUnpaidPaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.IsErrorPaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.PayOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.ReOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.RescheduleOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.SetPassengerSeatUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.SetPrePaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformActiveOrderPaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformActiveOrderRelatedUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformActiveOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformHistoryDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformPassengerDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformReceiptUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformSummaryUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformUnpaidOrderCounterUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformUnpaidOrderUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformUnpaidPaymentUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.ClearSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A Kotlin object, so there is exactly one OrderModule, and each call to a getter builds a new
 * Module describing the same definitions.
 */
object OrderModule : BaseContextModule {
    /**
     * Declaration order inside this block does not matter to Koin, because dependencies are
     * resolved lazily when a use case is first requested.
     */
    override fun getUseCase(): Module {
        return module {
            // Each get() is matched to one constructor parameter by its declared type, so the
            // number of get() calls must equal the constructor's parameter count.
            single { UpdateSessionUseCase(get()) }

            single { GetSessionUseCase(get()) }

            single { GetPrePaymentUseCase(get()) }

            single { SetPrePaymentUseCase(get()) }

            single { ClearPrePaymentUseCase(get()) }

            // Three dependencies are resolved here. Adding or removing a constructor parameter
            // means editing this line, or the code no longer compiles.
            single { GetSummaryUseCase(get(), get(), get()) }

            // The Transform use cases take no arguments, so they are created with no lookups and
            // depend on nothing else in the container.
            single { TransformSummaryUseCase() }

            single { CreateOrderUseCase(get(), get(), get(), get()) }

            single { CreateRescheduleOrderUseCase(get(), get(), get(), get()) }

            single { GetUnpaidOrderUseCase(get(), get()) }

            single { GetSummaryServiceDetailBottomSheetUseCase() }

            single { TransformUnpaidPaymentUseCase() }

            single { GetUnpaidPaymentUseCase(get(), get(), get()) }

            single { TransformUnpaidOrderCounterUseCase() }

            single { TransformUnpaidOrderUseCase() }

            single { GetPassengerDetailBottomSheetUseCase(get(), get()) }

            single { TransformPassengerDetailUseCase() }

            single { GetHistoryDetailUseCase(get(), get()) }

            single { TransformHistoryDetailUseCase() }

            single { PayOrderUseCase(get()) }

            single { GetActiveOrderUseCase(get(), get()) }

            single { TransformActiveOrderUseCase() }

            single { GetOrderDetailUseCase(get()) }

            single { GetUnpaidGroupOrderDetailUseCase(get()) }

            // This use case lives in the common domain package but is registered here. Anything
            // that requests it resolves to this definition.
            single { GetPendingOrderUseCase(get()) }

            single { TransformActiveOrderPaymentUseCase() }

            single { TransformActiveOrderRelatedUseCase() }

            single { GetReceiptUseCase(get(), get()) }

            single { TransformReceiptUseCase() }

            single { DeleteOrderUseCase(get()) }

            single { GetChooseSeatUseCase(get(), get()) }

            single { SetPassengerSeatUseCase(get(), get(), get()) }

            single { ClearPassengerSeatUseCase(get(), get()) }

            // Ten dependencies are resolved by type in parameter order. ReOrderUseCase below has
            // the same count, and each line must track its own constructor separately.
            single { RescheduleOrderUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

            single { ReOrderUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

            single { ClearSessionUseCase(get()) }

            single { CancelOrderUseCase(get()) }

            single { IsErrorPaymentUseCase() }
        }
    }

    /**
     * Holds only the repository binding, which connects the use cases above to the data sources
     * below.
     */
    override fun getRepository(): Module {
        return module {
            // The single<OrderRepository> type argument registers the instance under the
            // interface. Use cases asking for OrderRepository receive this OrderEntityRepository.
            // A request for OrderEntityRepository by its concrete type finds no definition.
            single<OrderRepository> { OrderEntityRepository(get(), get(), get()) }
        }
    }

    override fun getDataSource(): Module {
        return module {
            // No parentheses here, because PrePaymentMemoryDataSource, SessionMemoryDataSource and
            // OrderDetailMemoryDataSource are Kotlin objects. Koin hands out that one process-wide
            // object, so reloading Koin does not give them fresh state.
            single { PrePaymentMemoryDataSource }
            // The only data source constructed by Koin. Its single dependency comes from whichever
            // loaded module provides that type.
            single { OrderRemoteDataSource(get()) }
            single { SessionMemoryDataSource }
            single { OrderDetailMemoryDataSource }
        }
    }
}
