/*
 * Overrides the image, i, t and translate lookups of BaseKoinComponent so that a null module info
 * falls back to MST.moduleInfo before delegating. Features built on this class therefore resolve
 * text and images against this module by default. The language argument is passed through
 * unchanged, null included.
 */
package com.belnolin.my.sdk.shuttle.utils.component

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.shuttle.MST

open class MSTBaseFeature : BaseKoinComponent() {
    /**
     * A caller-supplied info always wins; only null is replaced.
     */
    override suspend fun getImage(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?,
    ) =
        super.getImage(text, info ?: MST.moduleInfo, language)

    override suspend fun i(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?,
    ) =
        super.i(text, info ?: MST.moduleInfo, language)

    override suspend fun t(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?,
    ) =
        super.t(text, info ?: MST.moduleInfo, language)

    override suspend fun translate(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?,
    ) =
        super.translate(text, info ?: MST.moduleInfo, language)
}
