package com.belnolin.my.sdk.foundation.utils.component

import org.koin.core.module.Module

interface BaseContextModule {
    val dataSource : Module
    val repository : Module
    val useCase : Module

    /**
     * Returns data source, repository, then use case modules, in that order.
     */
    fun getModules(): List<Module> = mutableListOf<Module>().apply {
        dataSource.let { add(it) }
        repository.let { add(it) }
        useCase.let { add(it) }
    }.toList()
}
