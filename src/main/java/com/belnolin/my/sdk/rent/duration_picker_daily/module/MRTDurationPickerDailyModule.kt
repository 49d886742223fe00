package com.belnolin.my.sdk.rent.duration_picker_daily.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object MRTDurationPickerDailyModule : BaseContextModule {
    override fun getUseCase(): Module = module { }
    override fun getRepository(): Module = module { }
    override fun getDataSource(): Module = module { }
    /**
     * Each getter builds a new empty module on every access; the list is ordered data source,
     * getRepository(), then use case.
     */
    override fun getModules(): List<Module> = listOf(getDataSource(), getRepository(), getUseCase())
}
