/*
 * Base for place use cases. It overrides the animation, image and translation lookups from
 * BaseKoinComponent so that a null module info falls back to MPL.moduleInfo before delegating to
 * the superclass. The name, text, provider and language pass through unchanged.
 */
package com.belnolin.my.sdk.place.common.domain.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.place.MPL

open class MPLBaseUseCase : BaseKoinComponent() {

    /**
     * A non-null info is passed on as given, so a caller can still target another module.
     */
    override suspend fun getAnimation(
        name: String,
        provider: MFDAnimationProvider,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDAnimationUI = super.getAnimation(name, provider, info ?: MPL.moduleInfo, language)

    override suspend fun getImage(
        name: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDImageUI = super.getImage(name, info ?: MPL.moduleInfo, language)

    override suspend fun translate(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ): String = super.translate(text, info ?: MPL.moduleInfo, language)
}
