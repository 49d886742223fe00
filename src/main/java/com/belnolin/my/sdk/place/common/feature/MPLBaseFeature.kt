/*
 * Overrides the inherited lookup methods so that a null module info falls back to MPL.moduleInfo
 * before the call goes to BaseKoinComponent. The id or key and the language pass through
 * unchanged, and a module info that is not null is kept.
 */
package com.belnolin.my.sdk.place.common.feature

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.place.MPL

/**
 * Open so that feature objects such as MPLEditAddressFeature inherit this module fallback.
 */
open class MPLBaseFeature : BaseKoinComponent() {
    override suspend fun getImage(id: String, moduleInfo: MFDModuleInfo?, language: MFDLanguage?)  =
        super.getImage(id, moduleInfo ?: MPL.moduleInfo, language)

    override suspend fun i(id: String, moduleInfo: MFDModuleInfo?, language: MFDLanguage?) =
        super.i(id, moduleInfo ?: MPL.moduleInfo, language)

    override suspend fun t(id: String, moduleInfo: MFDModuleInfo?, language: MFDLanguage?) =
        super.t(id, moduleInfo ?: MPL.moduleInfo, language)

    override suspend fun translate(key: String, moduleInfo: MFDModuleInfo?, language: MFDLanguage?) =
        super.translate(key, moduleInfo ?: MPL.moduleInfo, language)
}
