/*
 * Base class for ride features that overrides the image and text lookups of BaseKoinComponent.
 * When a caller passes a null module info, the lookup falls back to the ride SDK's moduleInfo. A
 * non-null info and the language argument go to the parent unchanged.
 */
package com.belnolin.my.sdk.ride.common.feature

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent
import com.belnolin.my.sdk.ride.MRD

open class MRDBaseFeature: BaseKoinComponent() {
    /**
     * For example, getImage(key, null, lang) reaches the parent as getImage(key, MRD.moduleInfo,
     * lang).
     */
    override suspend fun getImage(key: String, info: MFDModuleInfo?, language: MFDLanguage?): MFDImageUI {
        return super.getImage(key, info ?: MRD.moduleInfo, language)
    }

    override suspend fun i(key: String, info: MFDModuleInfo?, language: MFDLanguage?): MFDImageUI {
        return super.i(key, info ?: MRD.moduleInfo, language)
    }

    /**
     * The text lookups apply the same fallback as the image lookups, so key resolution defaults to
     * the ride module.
     */
    override suspend fun t(key: String, info: MFDModuleInfo?, language: MFDLanguage?): String {
        return super.t(key, info ?: MRD.moduleInfo, language)
    }

    override suspend fun translate(key: String, info: MFDModuleInfo?, language: MFDLanguage?): String {
        return super.translate(key, info ?: MRD.moduleInfo, language)
    }
}
