/*
 * Decides whether a typed car number should enable the taxi-number check button. The input is
 * first run through the sanitize use case, and the result then goes to the regex use case. Both
 * use cases are resolved lazily from Koin.
 */
package com.belnolin.my.sdk.ezride.feature.home

import com.belnolin.my.sdk.ezride.domain.common.usecase.RegexCarNumberUseCase
import com.belnolin.my.sdk.ezride.domain.common.usecase.SanitizeCarNumberUseCase
import com.belnolin.my.sdk.ezride.utils.component.MEZBaseFeature
import org.koin.core.component.inject

object MEZHomeFeature : MEZBaseFeature() {

    val sanitizeCarNumberUseCase by inject<SanitizeCarNumberUseCase>()
    val regexCarNumberUseCase by inject<RegexCarNumberUseCase>()

    /**
     * Sanitizing must happen before the regex check. The returned Boolean is exactly the regex use
     * case's verdict on the sanitized text, so this method adds no handling of its own for empty
     * input.
     */
    fun isEnableCheckTaxiNumberButtonOnTyping(carNumber: String): Boolean {
        val carNumberExcludeHyphen = sanitizeCarNumberUseCase(carNumber)
        return regexCarNumberUseCase(carNumberExcludeHyphen)
    }

}
