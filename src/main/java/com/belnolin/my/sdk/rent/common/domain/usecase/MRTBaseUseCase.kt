/*
 * Base class for the rent use cases that supplies this module's info whenever a caller leaves it
 * out of the inherited translate, image and animation lookups.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.rent.MRT

open class MRTBaseUseCase : BaseKoinComponent() {
    /**
     * A null info falls back to MRT.moduleInfo, and an explicit info is forwarded unchanged; key
     * and language are passed through as given.
     */
    override suspend fun translate(key: String, info: MFDModuleInfo?, language: MFDLanguage?): String {
        return super.translate(key, info ?: MRT.moduleInfo, language)
    }

    override suspend fun getImage(resource: String, info: MFDModuleInfo?, language: MFDLanguage?): MFDImageUI {
        return super.getImage(resource, info ?: MRT.moduleInfo, language)
    }

    /**
     * Same fallback as translate; slot, provider and language go through untouched.
     */
    override suspend fun getAnimation(
        slot: String,
        provider: MFDAnimationProvider,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDAnimationUI {
        return super.getAnimation(slot, provider, info ?: MRT.moduleInfo, language)
    }
}
