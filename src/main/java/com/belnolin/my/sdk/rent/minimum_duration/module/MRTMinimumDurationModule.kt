package com.belnolin.my.sdk.rent.minimum_duration.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule

import org.koin.core.module.Module
import org.koin.dsl.module

object MRTMinimumDurationModule : BaseContextModule {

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
     * Each getter builds a new, currently empty Koin module on every read. The returned list is a
     * fresh read-only copy each call.
     */
    fun getModules(): List<Module> {
        val modules: MutableList<Module> = mutableListOf()
        modules.add(dataSource)
        modules.add(repository)
        modules.add(useCase)

        return modules.toList()
    }
}
