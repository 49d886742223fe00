/*
 * Base class for use cases, applying the same null-module fallback to MEZ.moduleInfo. The fallback
 * covers only getImage and translate.
 */
package com.belnolin.my.sdk.ezride.utils.component

import com.belnolin.my.sdk.ezride.MEZ
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent

/**
 * i and t are not overridden here. Calls to them from a use case keep BaseKoinComponent's own
 * handling of a null module.
 */
open class MEZBaseUseCase : BaseKoinComponent() {

    override suspend fun getImage(imageIconName: String, module: MFDModuleInfo?, language: MFDLanguage?) =
        super.getImage(imageIconName, module ?: MEZ.moduleInfo, language)

    override suspend fun translate(text: String, module: MFDModuleInfo?, language: MFDLanguage?) =
        super.translate(text, module ?: MEZ.moduleInfo, language)

}
