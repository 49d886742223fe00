package com.belnolin.my.sdk.rent.duration_picker.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule

import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRTDurationPickerModule : BaseContextModule {

    override val useCase: Module
        get() = module {
        }

    override val repository: Module
        get() = module {
        }

    override val dataSource: Module
        get() = module {
        }

    /**
     * Each getter builds a fresh Module on every access. All three are empty, so these modules
     * register no definitions.
     */
    val modules: List<Module>
        get() = listOf(
            dataSource,
            repository,
            useCase,
        )
}
