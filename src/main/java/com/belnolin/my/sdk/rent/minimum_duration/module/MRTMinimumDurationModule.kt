/*
 * Supplies the Koin modules for the minimum-duration feature through the BaseContextModule layers;
 * the three layer blocks declare no definitions.
 */
package com.belnolin.my.sdk.rent.minimum_duration.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule

import org.koin.core.module.Module
import org.koin.dsl.module

object MRTMinimumDurationModule : BaseContextModule {

    override fun getUseCase(): Module =
        module {
        }

    override fun getRepository(): Module =
        module {
        }

    override fun getDataSource(): Module =
        module {
        }

    /**
     * Orders the layers as data source, repository, then use case, and returns a read-only copy of
     * the list.
     */
    override fun getModules(): List<Module> {
        val modules: MutableList<Module> = mutableListOf()
        modules.add(getDataSource())
        modules.add(getRepository())
        modules.add(getUseCase())

        return modules.toList()
    }
}
