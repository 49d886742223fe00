package com.belnolin.my.sdk.rent.webview.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * All three layers are empty modules. Each access to `modules` builds a fresh read-only list.
 */
internal object MRTWebViewModule : BaseContextModule {
    override val useCase: Module
        get() = module {}

    override val repository: Module
        get() = module {}

    override val dataSource: Module
        get() = module {}

    val modules: List<Module>
        get() = mutableListOf<Module>().apply {
            add(dataSource)
            add(repository)
            add(useCase)
        }.toList()
}
