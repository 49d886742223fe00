package com.belnolin.my.sdk.foundation.utils.component

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetAnimationUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetImageUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.TranslateUseCase
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * `BaseKoinComponent` is an open class that serves as a base component
 * for classes that need to perform translation operations, utilizing the Koin
 * dependency injection framework.
 *
 * This class provides a convenient way to handle text translation by injecting
 * a `TranslateUseCase` instance and offering a method to perform translation
 * based on provided module information and language.
 *
 * ## Features
 * - Dependency injection of a translation use case via Koin.
 * - Asynchronous translation method for converting text based on various parameters.
 *
 * ### Usage
 * This class can be extended by other components that require translation
 * functionality, allowing for a consistent approach to handling localized text.
 *
 * @constructor The default constructor for `BaseKoinComponent`.
 */
open class BaseKoinComponent : KoinComponent {
    /**
     * An object that handles the translation use case.
     */
    val translateUseCase: TranslateUseCase by inject()
    /**
     * Both are resolved lazily by Koin on first access. The bindings must be registered before any
     * image or animation lookup, not before construction.
     */
    val getImageUseCase: GetImageUseCase by inject()
    val getAnimationUseCase: GetAnimationUseCase by inject()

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
    open suspend fun translate(text: String, info: MFDModuleInfo? = null, language: MFDLanguage? = null): String {
        // Null arguments are resolved on every call rather than captured at construction, so later
        // changes to MFD.moduleInfo or the configured language take effect.
        return translateUseCase(text, info ?: MFD.moduleInfo, language ?: MFD.takeConfig().language)
    }

    /**
     * A result equal to the input text counts as "no translation found". The fallback then picks
     * `id` or `en` from the configured language, not from the `language` argument.
     */
    open suspend fun translate(text: String, en: String, id: String, info: MFDModuleInfo? = null, language: MFDLanguage? = null): String {
        // This dispatches to the overridable three-argument translate, so subclass overrides also
        // apply here.
        val translation = translate(text, info, language)
        val config = MFD.takeConfig()
        // Example: "home.title" coming back as "home.title" takes the fallback. A real translation
        // that happens to equal its key also takes the fallback.
        return when (translation == text) {
            true -> when (config.language) {
                MFDLanguage.ID -> id
                else -> en
            }
            false -> translation
        }
    }

    /**
     * Shorthand for [translate].
     */
    open suspend fun t(text: String, info: MFDModuleInfo? = null, language: MFDLanguage? = null): String {
        return translate(text, info, language)
    }

    /**
     * Shorthand for [translate] with fallback texts.
     */
    open suspend fun t(text: String, en: String, id: String, info: MFDModuleInfo? = null, language: MFDLanguage? = null): String {
        return translate(text, en, id, info, language)
    }

    open suspend fun getImage(text: String, info: MFDModuleInfo? = null, language: MFDLanguage? = null): MFDImageUI {
        return getImageUseCase(text, info ?: MFD.moduleInfo, language ?: MFD.takeConfig().language)
    }

    /**
     * Shorthand for [getImage].
     */
    open suspend fun i(text: String, info: MFDModuleInfo? = null, language: MFDLanguage? = null): MFDImageUI {
        return getImage(text, info, language)
    }

    /**
     * LOTTIE_JSON is the default provider for both getAnimation and its shorthand `a`.
     */
    open suspend fun getAnimation(text: String, type: MFDAnimationProvider = MFDAnimationProvider.LOTTIE_JSON, info: MFDModuleInfo? = null, language: MFDLanguage? = null): MFDAnimationUI {
        return getAnimationUseCase(text, type, info ?: MFD.moduleInfo, language ?: MFD.takeConfig().language)
    }

    /**
     * Shorthand for [getAnimation].
     */
    open suspend fun a(text: String, type: MFDAnimationProvider = MFDAnimationProvider.LOTTIE_JSON, info: MFDModuleInfo? = null, language: MFDLanguage? = null): MFDAnimationUI {
        return getAnimation(text, type, info, language)
    }

    /**
     * Picks the Indonesian or English text based on the configured language,
     * falling back to English when no configuration is set.
     */
    fun tm(id: String, en: String): String {
        // This is not suspending and uses no injected use case, so it can be called outside
        // coroutines.
        return when (MFD.config?.language) {
            MFDLanguage.ID -> id
            else -> en
        }
    }
}
