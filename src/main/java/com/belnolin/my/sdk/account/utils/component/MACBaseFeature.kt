/*
 * Base class that fills in a default module for resource lookups. Each of its four overrides
 * (getImage, i, t and translate) replaces a null info with MAC.moduleInfo. It then calls the
 * BaseKoinComponent version, passing the name or text and the language through unchanged.
 */
package com.belnolin.my.sdk.account.utils.component

import com.belnolin.my.sdk.account.MAC
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent

open class MACBaseFeature: BaseKoinComponent() {

    /**
     * Only a null info falls back to MAC.moduleInfo, so a caller that passes a module gets that
     * module. The return type is inferred from super.getImage.
     */
    override suspend fun getImage(
        name: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ) = super.getImage(
        name,
        info ?: MAC.moduleInfo,
        language
    )

    override suspend fun i(
        name: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ) = super.i(
        name,
        info ?: MAC.moduleInfo,
        language
    )

    override suspend fun t(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ) = super.t(
        text,
        info ?: MAC.moduleInfo,
        language
    )

    override suspend fun translate(
        text: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ) = super.translate(
        text,
        info ?: MAC.moduleInfo,
        language
    )
}
