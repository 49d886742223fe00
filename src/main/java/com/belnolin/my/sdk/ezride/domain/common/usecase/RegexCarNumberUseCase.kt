package com.belnolin.my.sdk.ezride.domain.common.usecase

import com.belnolin.my.sdk.ezride.utils.component.MEZBaseUseCase

/**
 * Tells whether a sanitized car number has the form of a plate number: one or two area letters,
 * one to four digits and up to three letters, e.g. "B1234XY".
 */
class RegexCarNumberUseCase : MEZBaseUseCase() {

    operator fun invoke(carNumber: String): Boolean {
        return carNumber.matches("^[A-Z]{1,2}\\d{1,4}[A-Z]{0,3}$".toRegex())
    }

}
