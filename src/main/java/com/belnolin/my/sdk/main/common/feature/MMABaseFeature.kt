/*
 * Base feature class that forwards image and text lookups to BaseKoinComponent and puts in the
 * main module's info whenever a caller passes null. Subclasses therefore look up resources under
 * "mma" by default.
 */
package com.belnolin.my.sdk.main.common.feature

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.main.MMA

open class MMABaseFeature : BaseKoinComponent() {
    /**
     * A non-null info is passed on as given, and only null falls back to MMA.moduleInfo. Language
     * is passed through unchanged.
     */
    override suspend fun getImage(text: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.getImage(text, info ?: MMA.moduleInfo, language)

    override suspend fun i(text: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.i(text, info ?: MMA.moduleInfo, language)

    override suspend fun t(text: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.t(text, info ?: MMA.moduleInfo, language)

    override suspend fun translate(text: String, info: MFDModuleInfo?, language: MFDLanguage?) =
        super.translate(text, info ?: MMA.moduleInfo, language)
}
