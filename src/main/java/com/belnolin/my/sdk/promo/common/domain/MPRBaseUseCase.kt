/*
 * Supplies a base for promo use cases whose image, animation and translation lookups delegate to
 * BaseKoinComponent, substituting MPR.moduleInfo whenever the caller passes a null module info.
 */
package com.belnolin.my.sdk.promo.common.domain

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.promo.MPR

/**
 * Base class for use cases; resource lookups fall back to the promo module info
 */
open class MPRBaseUseCase : BaseKoinComponent() {
    /**
     * A non-null moduleInfo from the caller is used as given; only null falls back, and lang,
     * including null, is passed through unchanged.
     */
    override suspend fun getImage(imageName: String, moduleInfo: MFDModuleInfo?, lang: MFDLanguage?) =
        super.getImage(imageName, moduleInfo ?: MPR.moduleInfo, lang)

    /**
     * Same fallback as getImage; the animation provider is forwarded untouched.
     */
    override suspend fun getAnimation(animationName: String, animation: MFDAnimationProvider, moduleInfo: MFDModuleInfo?, lang: MFDLanguage?): MFDAnimationUI {
        return super.getAnimation(animationName, animation, moduleInfo ?: MPR.moduleInfo, lang)
    }

    override suspend fun translate(resKey: String, moduleInfo: MFDModuleInfo?, lang: MFDLanguage?): String {
        return super.translate(resKey, moduleInfo ?: MPR.moduleInfo, lang)
    }
}
