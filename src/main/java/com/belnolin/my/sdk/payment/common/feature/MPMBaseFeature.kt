package com.belnolin.my.sdk.payment.common.feature

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.payment.MPM

/**
 * Base feature for Payment module
 *
 * Falls back to [MPM.moduleInfo] when no module is given.
 */
open class MPMBaseFeature : BaseKoinComponent() {

    /**
     * Only a null module is replaced; an explicit one, even another module's, passes through
     * unchanged, so super never receives null from here.
     */
    override suspend fun t(
        text: String,
        module: MFDModuleInfo?,
        defaultLanguage: MFDLanguage?,
    ): String = super.t(text, module ?: MPM.moduleInfo, defaultLanguage)

    override suspend fun translate(
        text: String,
        module: MFDModuleInfo?,
        defaultLanguage: MFDLanguage?,
    ): String = super.translate(text, module ?: MPM.moduleInfo, defaultLanguage)

    /**
     * A null result from super is returned as is; the fallback covers only the module, not a
     * missing image.
     */
    override suspend fun i(
        imageKey: String,
        module: MFDModuleInfo?,
        defaultLanguage: MFDLanguage?,
    ): MFDImageUI = super.i(imageKey, module ?: MPM.moduleInfo, defaultLanguage)

    override suspend fun getImage(
        imageKey: String,
        module: MFDModuleInfo?,
        defaultLanguage: MFDLanguage?,
    ): MFDImageUI = super.getImage(imageKey, module ?: MPM.moduleInfo, defaultLanguage)
}
