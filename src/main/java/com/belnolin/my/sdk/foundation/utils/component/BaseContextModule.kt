/*
 * Implementers supply three Koin modules that getModules collects into one read-only list.
 */
package com.belnolin.my.sdk.foundation.utils.component

import org.koin.core.module.Module

interface BaseContextModule {
    fun getDataSource(): Module
    fun getRepository(): Module
    fun getUseCase(): Module

    /**
     * List order is data source, repository, use case.
     */
    fun getModules(): List<Module> = mutableListOf<Module>().apply {
        getDataSource().let { add(it) }
        getRepository().let { add(it) }
        getUseCase().let { add(it) }
    }.toList()
}
