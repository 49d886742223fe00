/*
 * Wraps the image and text lookups inherited from BaseKoinComponent so that a null module info
 * falls back to MOR.moduleInfo, while the other arguments pass through unchanged. Order-module
 * features that extend it can call these lookups without naming a module.
 */
package com.belnolin.my.sdk.order.common.feature

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.order.MOR

open class MORBaseFeature : BaseKoinComponent() {
    override suspend fun getImage(
        imageName: String,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDImageUI {
        // Only a null moduleInfo is replaced, so a caller that passes another module still reaches
        // that module's resources.
        return super.getImage(imageName, moduleInfo ?: MOR.moduleInfo, language)
    }

    override suspend fun i(
        imageUrl: String,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): MFDImageUI {
        return super.i(imageUrl, moduleInfo ?: MOR.moduleInfo, language)
    }

    override suspend fun t(
        input: String,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): String {
        return super.t(input, moduleInfo ?: MOR.moduleInfo, language)
    }

    override suspend fun translate(
        input: String,
        moduleInfo: MFDModuleInfo?,
        language: MFDLanguage?
    ): String {
        return super.translate(input, moduleInfo ?: MOR.moduleInfo, language)
    }
}
