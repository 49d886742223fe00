package com.belnolin.my.sdk.foundation.utils.component

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI

/**
 * `MFDBaseUseCase` is an open class that serves as a base use case
 * for translating text using the Koin dependency injection framework.
 *
 * This class extends `BaseKoinComponent` to allow dependency injection of
 * necessary components and provides a method to retrieve translated text
 * based on specified parameters.
 *
 * ## Features
 * - Dependency injection of translation-related components via Koin.
 * - Asynchronous translation method for converting text based on various parameters.
 *
 * ### Usage
 * This class can be extended by other translation use cases, which can utilize
 * the `translate` method to handle text translation.
 *
 * @constructor The default constructor for `MFDBaseUseCase`.
 */
open class MFDBaseUseCase : BaseKoinComponent() {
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
        // The override cannot declare its own defaults, so callers still get the base's null
        // defaults for info and language. The shorthand `t` and the en/id fallback overload both
        // reach this override. A null language is left for the base to resolve from the
        // configuration.
        return super.translate(text, info = info ?: MFD.moduleInfo, language = language)
    }

    /**
     * The shorthand `i` reaches this override. getAnimation is not overridden, so animation
     * lookups use the base behaviour directly. Null info falls back to MFD.moduleInfo here, and a
     * null language is resolved by the base.
     */
    override suspend fun getImage(text: String, info: MFDModuleInfo?, language: MFDLanguage?): MFDImageUI {
        return super.getImage(text, info = info ?: MFD.moduleInfo, language = language)
    }

}
