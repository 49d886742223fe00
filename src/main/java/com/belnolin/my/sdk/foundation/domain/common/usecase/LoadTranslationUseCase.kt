/*
 * Gathers resource translations for every module listed in MFD.allModuleInfo, in one language,
 * into a single list.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation
import com.belnolin.my.sdk.foundation.domain.common.repository.CommonRepository

class LoadTranslationUseCase(private val commonRepository: CommonRepository) {

    suspend operator fun invoke(language: MFDLanguage): List<MFDTranslation> {
        val data = mutableListOf<MFDTranslation>()

        // distinct() drops equal module entries so no module's translations are added twice; the
        // result keeps the module order and each module's own order.
        MFD.allModuleInfo.distinct()
            .forEach { readableModule ->
                data.addAll(commonRepository.getTranslateFromResource(readableModule, language))
            }

        return data.toList()
    }
}
