/*
 * Bundles the Koin modules for the rent webview feature, with one module each for the data-source,
 * repository and use-case layers. None of the three declares any bindings. getModules gathers them
 * into one list.
 */
package com.belnolin.my.sdk.rent.webview.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

internal object MRTWebViewModule : BaseContextModule {
    override fun getUseCase(): Module =
        module {}

    override fun getRepository(): Module =
        module {}

    override fun getDataSource(): Module =
        module {}

    /**
     * The list goes data source, repository, use case. toList returns a read-only copy of the
     * builder list.
     */
    override fun getModules(): List<Module> = mutableListOf<Module>().apply {
            add(getDataSource())
            add(getRepository())
            add(getUseCase())
        }.toList()
}
