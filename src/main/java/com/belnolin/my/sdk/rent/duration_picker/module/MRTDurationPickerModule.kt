/*
 * Supplies the duration picker's Koin modules; the use case, repository and data source modules
 * hold no definitions, so registering them adds nothing to the graph.
 */
package com.belnolin.my.sdk.rent.duration_picker.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule

import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRTDurationPickerModule : BaseContextModule {

    override fun getUseCase(): Module =
        module {
        }

    override fun getRepository(): Module =
        module {
        }

    override fun getDataSource(): Module =
        module {
        }

    override fun getModules(): List<Module> = listOf(
            getDataSource(),
            getRepository(),
            getUseCase(),
        )
}
