/*
 * Base class for features whose image and text lookups should default to this SDK's module. Each
 * override forwards its arguments to BaseKoinComponent, replacing a null module with
 * MEZ.moduleInfo and passing language through unchanged.
 */
package com.belnolin.my.sdk.ezride.utils.component

import com.belnolin.my.sdk.ezride.MEZ
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent

open class MEZBaseFeature : BaseKoinComponent() {

    override suspend fun getImage(imageIconName: String, module: MFDModuleInfo?, language: MFDLanguage?) =
        super.getImage(imageIconName, module ?: MEZ.moduleInfo, language)

    /**
     * i and t get the same fallback as getImage and translate. Any of the four calls made without
     * a module therefore resolves against MEZ.moduleInfo, while an explicit module is passed
     * through as given.
     */
    override suspend fun i(imageIconName: String, module: MFDModuleInfo?, language: MFDLanguage?) =
        super.i(imageIconName, module ?: MEZ.moduleInfo, language)

    override suspend fun t(text: String, module: MFDModuleInfo?, language: MFDLanguage?) =
        super.t(text, module ?: MEZ.moduleInfo, language)

    override suspend fun translate(text: String, module: MFDModuleInfo?, language: MFDLanguage?) =
        super.translate(text, module ?: MEZ.moduleInfo, language)

}
