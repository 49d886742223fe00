package com.belnolin.my.sdk.rent.duration_picker_daily.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object MRTDurationPickerDailyModule : BaseContextModule {
    override val useCase: Module get() = module { }
    override val repository: Module get() = module { }
    override val dataSource: Module get() = module { }
    /**
     * Each getter builds a new empty module on every access; the list is ordered data source,
     * repository, then use case.
     */
    val modules: List<Module> get() = listOf(dataSource, repository, useCase)
}
