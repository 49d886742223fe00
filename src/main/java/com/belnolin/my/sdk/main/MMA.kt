/*
 * Singleton SDK entry for the main module, reporting module info "mma"/"main" and exposing
 * MPLFeature.
 */
package com.belnolin.my.sdk.main

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.place.MPLFeature

object MMA : BaseSDK {
    val feature = MPLFeature
    override val moduleInfo get() = MFDModuleInfo("mma", "main")
}
