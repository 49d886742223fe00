package com.belnolin.my.sdk.foundation.utils.component

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo

open class MFDBaseFeature : BaseKoinComponent() {
    /**
     * Translates the provided text using the specified module information and language.
     * If module information is not provided, the default module information from
     * `MFD.moduleInfo` is used. If the language is not provided, the language
     * from the configuration in `MFD.takeConfig().language` is used.
     *
     * @param text The text to be translated.
     * @param info Optional module information that provides context for the translation.
     * @param language Optional language to translate the text into. If not provided,
     *                 the default language from configuration will be used.
     * @return A `String` containing the translated text.
     */
    override suspend fun translate(text: String, info: MFDModuleInfo?, language: MFDLanguage?): String {
        // The override cannot redeclare defaults, so the base's null defaults still apply to
        // callers. The three-argument `t` and the en/id fallback overload also route through here.
        // A null language is passed on for the base to resolve.
        return super.translate(text, info = info ?: MFD.moduleInfo, language = language)
    }
}
