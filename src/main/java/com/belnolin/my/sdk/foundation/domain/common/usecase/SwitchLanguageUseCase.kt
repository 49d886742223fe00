/*
 * Switches the in-memory translations to the given language: it first empties the stored list,
 * loads that language's translations, then stores the loaded list.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.repository.CommonRepository

class SwitchLanguageUseCase internal constructor(
    private val commonRepository: CommonRepository,
    private val loadTranslationUseCase: LoadTranslationUseCase
) {
    suspend operator fun invoke(language: MFDLanguage) {
        // Cleared first, so the stored list is empty, not the old language's, while the suspending
        // load runs.
        commonRepository.setTranslateFromMemory(listOf())
        val translate =loadTranslationUseCase(language)
        commonRepository.setTranslateFromMemory(translate)
    }
}
