/*
 * Supplies the Koin modules for the last-orders feature; the data-source and repository modules
 * are empty, so only the use-case module binds anything.
 */
package com.belnolin.my.sdk.order.last_orders.module

import com.belnolin.my.sdk.foundation.domain.order.usecase.GetLegacyOrdersUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.order.last_orders.domain.usecase.MORGetLastOrdersUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

object MORLastOrdersModule : BaseContextModule {
    override fun getModules(): List<Module> {
        return super.getModules()
    }

    override fun getDataSource(): Module {
        return module { }
    }

    override fun getRepository(): Module {
        return module { }
    }

    override fun getUseCase(): Module {
        return module {
            // This is registered as one shared instance that is created on first request. Its
            // GetLegacyOrdersUseCase is resolved at that moment, so another loaded module must
            // bind it.
            single {
                MORGetLastOrdersUseCase(
                    getLegacyOrdersUseCase = get<GetLegacyOrdersUseCase>()
                )
            }
        }
    }
}
