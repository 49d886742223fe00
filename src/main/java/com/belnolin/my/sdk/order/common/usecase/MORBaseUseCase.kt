/*
 * Gives order-module use cases the same module fallback as the feature base: animation, image and
 * translation lookups replace a null module info with MOR.moduleInfo before delegating to
 * BaseKoinComponent.
 */
package com.belnolin.my.sdk.order.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.order.MOR

open class MORBaseUseCase : BaseKoinComponent() {
    override suspend fun getAnimation(
        animationName: String,
        provider: MFDAnimationProvider,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDAnimationUI {
        // The provider and language go through exactly as given, so a null language stays null
        // here. Only moduleInfo gets a default.
        return super.getAnimation(animationName, provider, moduleInfo ?: MOR.moduleInfo, language)
    }

    override suspend fun getImage(
        imageName: String,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDImageUI {
        return super.getImage(imageName, moduleInfo ?: MOR.moduleInfo, language)
    }

    override suspend fun translate(
        input: String,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): String {
        return super.translate(input, moduleInfo ?: MOR.moduleInfo, language)
    }
}
