/*
 * Gives use cases a default module: getImage and translate substitute MST.moduleInfo for a null
 * info, then delegate to BaseKoinComponent. Unlike MSTBaseFeature, this class does not override i
 * or t. Calls to those two go straight to BaseKoinComponent without this fallback.
 */
package com.belnolin.my.sdk.shuttle.utils.component

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.shuttle.MST

open class MSTBaseUseCase : BaseKoinComponent() {
    override suspend fun getImage(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?,
    ) =
        super.getImage(text, info ?: MST.moduleInfo, language)

    override suspend fun translate(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?,
    ) =
        super.translate(text, info ?: MST.moduleInfo, language)
}
