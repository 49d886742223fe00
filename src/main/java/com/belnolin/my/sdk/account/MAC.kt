/*
 * Serves as the account SDK entry point, reporting its module identity and merging the common and
 * favorite-place Koin modules into one list.
 */
package com.belnolin.my.sdk.account

import com.belnolin.my.sdk.account.favorite_place.module.MACFavoritePlaceModule
import com.belnolin.my.sdk.account.module.CommonModule
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import org.koin.core.module.Module

object MAC : BaseSDK {
    override val moduleInfo: MFDModuleInfo
        get() = MFDModuleInfo("mac", "account")

    override fun getModules(): List<Module> {
        mutableListOf<Module>().apply {
            // Common modules are added first, so they come before the favorite-place modules in
            // the returned list.
            addAll(CommonModule.getModules())
            addAll(MACFavoritePlaceModule.getModules())
        }.also {
            return it.toList()
        }
    }

    val feature = MACFeature
}
