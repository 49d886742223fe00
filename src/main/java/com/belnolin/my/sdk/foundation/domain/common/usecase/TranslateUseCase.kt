/*
 * Resolves a translation key for a module. The repository's in-memory list acts as a cache, and
 * the list for the given language is loaded only when that cache is empty. Keys and module ids are
 * matched case-insensitively.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation
import com.belnolin.my.sdk.foundation.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.foundation.utils.extension.orDefault

class TranslateUseCase(
    private val commonRepository: CommonRepository,
    private val loadTranslationUseCase: LoadTranslationUseCase
) {

    suspend operator fun invoke(key: String, moduleInfo: MFDModuleInfo, language: MFDLanguage): String {
        val translations = commonRepository.getTranslateFromMemory()

        // A non-empty cache is used as is, so language only affects the first load.
        if (translations.isNotEmpty()) {
            return findTranslationByKey(key, moduleInfo, translations)
        }

        val translates = loadTranslationUseCase(language)
        commonRepository.setTranslateFromMemory(translates)
        // Reads back from memory after storing, so the lookup uses the same list later calls will
        // see.
        return findTranslationByKey(key, moduleInfo, commonRepository.getTranslateFromMemory())
    }

    private fun findTranslationByKey(key: String, moduleInfo: MFDModuleInfo, translations: List<MFDTranslation>): String {

        fun findTranslation(): MFDTranslation? {
            return translations.find {
                // For example, a key "Title" with prefix "HOME" matches a lookup of "title" for a
                // module id "home".
                it.key.lowercase() == key.lowercase() && it.prefix.lowercase() == moduleInfo.id.lowercase()
            }
        }

        // When nothing matches, the key string itself is returned.
        return findTranslation()?.translation.orDefault(key)
    }

}
