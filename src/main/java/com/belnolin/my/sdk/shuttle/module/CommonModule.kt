/*
 * Registers the shuttle SDK's common dependencies with Koin in three modules: use cases, the
 * repository and data sources. Every definition is a `single`, so Koin creates one instance when
 * it is first requested and reuses it afterwards. Constructor arguments come from `get()`, which
 * resolves each parameter by its type from all loaded modules. The three modules therefore have to
 * be loaded together, along with whatever supplies their outside dependencies, before anything
 * here is requested.
 */
package com.belnolin.my.sdk.shuttle.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.shuttle.data.common.datasource.memory.BankMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.common.datasource.memory.ConfigMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.common.datasource.remote.CommonRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.common.repository.CommonEntityRepository
import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.shuttle.domain.common.usecase.ClearConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetBankListUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetCalendarDataUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetCalendarUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetDefaultAllServiceTypeUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetOperationalAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetPassengerListOptionUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetServiceTypeInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetServiceTypeUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetTncDataUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetTncUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.OnSelectedCalendarUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformBankListUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformCalendarUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformContactCenterUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformOrderServiceUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformPassengerListOptionUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformPassengersUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformServiceTypeInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformServiceTypeUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformTncUseCase
import com.belnolin.my.sdk.shuttle.domain.common.usecase.TransformTripInfoUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetInputTripPurposeUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetLastTripPurposeUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformInputTripPurposeUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Kotlin singleton; callers receive the three Koin modules through the BaseContextModule
 * overrides.
 */
object CommonModule: BaseContextModule {

    override fun getUseCase(): Module {
        // Transform-style use cases are built without arguments, while the others pull their
        // collaborators with `get()`. Each such parameter type needs a definition in some loaded
        // module, otherwise Koin throws when the use case is first resolved.
        return module {
            // Initialization
            single { GetConfigUseCase(get(), get()) }
            single { ClearConfigUseCase(get()) }
            single { TransformConfigUseCase() }
            single { TransformContactCenterUseCase() }

            // Calendar
            single { GetCalendarDataUseCase(get()) }
            single { TransformCalendarUseCase() }
            single { GetCalendarUseCase(get(), get()) }
            // Because of `single`, every injection site shares this one instance. Any state a use
            // case keeps stays alive until the Koin context is stopped.
            single { OnSelectedCalendarUseCase() }
            single { TransformPassengersUseCase() }
            single { TransformOrderServiceUseCase() }
            single { TransformTripInfoUseCase() }

            // Operational Area
            single { GetOperationalAreaUseCase(get(), get()) }

            // Passenger
            single { TransformPassengerListOptionUseCase() }
            single { GetPassengerListOptionUseCase(get(), get()) }

            // Service Type
            single { GetServiceTypeInfoUseCase(get(), get()) }
            single { TransformServiceTypeInfoUseCase() }
            single { GetServiceTypeUseCase(get(), get()) }
            single { GetDefaultAllServiceTypeUseCase() }
            single { TransformServiceTypeUseCase() }

            // Bank List
            single { GetBankListUseCase(get(), get(), get()) }
            single { TransformBankListUseCase() }

            // TNC
            single { GetTncDataUseCase(get()) }
            single { TransformTncUseCase() }
            single { GetTncUseCase(get(), get()) }

            //input trip purpose
            single { GetInputTripPurposeUseCase(get(), get()) }
            // The trip purpose use cases come from the order domain package but are registered
            // here, so they are available whenever this module is loaded.
            single { TransformInputTripPurposeUseCase() }

            //last trip purpose
            single { GetLastTripPurposeUseCase(get()) }

        }
    }

    override fun getRepository(): Module {
        return module {
            // The binding is declared under the `CommonRepository` interface, so consumers must
            // ask for that type. Asking for `CommonEntityRepository` by its concrete type does not
            // match this definition. Its three constructor arguments are resolved by type.
            single<CommonRepository> { CommonEntityRepository(get(), get(), get()) }
        }
    }

    override fun getDataSource(): Module {
        return module {
            // The remote source's single dependency must come from another module, since none of
            // the definitions here provides it.
            single { CommonRemoteDataSource(get()) }
            // Both memory sources are referenced without a constructor call, so Koin registers an
            // instance that already exists instead of creating one. Any data they hold is shared
            // with code that uses them directly, outside Koin.
            single { ConfigMemoryDataSource }
            single { BankMemoryDataSource }
        }
    }
}
