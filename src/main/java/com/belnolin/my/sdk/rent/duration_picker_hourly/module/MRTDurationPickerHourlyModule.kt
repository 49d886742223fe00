/*
 * Registers the hourly duration picker with Koin as three empty modules, listed data source first,
 * then repository, then use case.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object MRTDurationPickerHourlyModule : BaseContextModule {
    override fun getUseCase(): Module = module {}
    override fun getRepository(): Module = module {}
    override fun getDataSource(): Module = module {}

    override fun getModules(): List<Module> = buildList {
        add(getDataSource())
        add(getRepository())
        add(getUseCase())
    }
}
