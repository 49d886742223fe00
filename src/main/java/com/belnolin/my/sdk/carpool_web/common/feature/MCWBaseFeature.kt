/*
 * Base for carpool web features that supplies this SDK's module info whenever a caller passes
 * null, so image and text lookups use MCW by default. Each override passes the key and language to
 * the shared Koin component unchanged and replaces only a missing info argument.
 */
package com.belnolin.my.sdk.carpool_web.common.feature

import com.belnolin.my.sdk.carpool_web.MCW
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.component.BaseKoinComponent

open class MCWBaseFeature: BaseKoinComponent() {

    override suspend fun getImage(key: String, info: MFDModuleInfo?, language: MFDLanguage?): MFDImageUI {

        // An explicit info, even one for another module, is passed on as given.
        return super.getImage(key, info = info ?: MCW.moduleInfo, language)
    }

    override suspend fun i(key: String, info: MFDModuleInfo?, language: MFDLanguage?): MFDImageUI {

        return super.i(key, info = info ?: MCW.moduleInfo, language)
    }

    override suspend fun t(key: String, info: MFDModuleInfo?, language: MFDLanguage?): String {

        return super.t(key, info = info ?: MCW.moduleInfo, language)
    }

    override suspend fun translate(key: String, info: MFDModuleInfo?, language: MFDLanguage?): String {

        return super.translate(key, info = info ?: MCW.moduleInfo, language)
    }
}
