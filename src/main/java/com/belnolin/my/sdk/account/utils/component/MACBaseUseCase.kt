/*
 * Gives getAnimation, getImage and translate the same null-info fallback to MAC.moduleInfo. Each
 * override then delegates to BaseKoinComponent with all other arguments untouched.
 */
package com.belnolin.my.sdk.account.utils.component

import com.belnolin.my.sdk.account.MAC
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent

open class MACBaseUseCase: BaseKoinComponent() {

    /**
     * The provider is forwarded exactly as given, and only info is defaulted. The result is
     * whatever super.getAnimation returns.
     */
    override suspend fun getAnimation(
        name: String,
        provider: MFDAnimationProvider,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ) = super.getAnimation(
        name,
        provider,
        info ?: MAC.moduleInfo,
        language
    )

    override suspend fun getImage(
        name: String,
        info: MFDModuleInfo?,
        language: MFDLanguage?
    ) = super.getImage(
        name,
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
