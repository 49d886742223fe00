package com.belnolin.my.sdk.rent.common.feature

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.rent.MRT

/**
 * Falls back to the rent module's info when no module info is given.
 */
open class MRTBaseFeature : BaseKoinComponent() {

    /**
     * A null info falls back to the rent module's info, so lookups default to this module's
     * resources.
     */
    override suspend fun getImage(key: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.getImage(key, info ?: MRT.moduleInfo, language)

    override suspend fun i(key: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.i(key, info ?: MRT.moduleInfo, language)

    override suspend fun t(text: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.t(text, info ?: MRT.moduleInfo, language)

    /**
     * This overload also falls back to the rent module's info when info is null.
     */
    override suspend fun t(text: String, textA: String, textB: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.t(text, textA, textB, info ?: MRT.moduleInfo, language)

    override suspend fun translate(text: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.translate(text, info ?: MRT.moduleInfo, language)

}
