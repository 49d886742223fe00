package com.belnolin.my.sdk.ezride.domain.common.usecase

import com.belnolin.my.sdk.ezride.utils.component.MEZBaseUseCase

/**
 * Use case for sanitizing a car number.
 *
 * This use case removes all whitespace from the provided car number and converts it
 * to uppercase.
 *
 * ### Logic Flow:
 * - Accepts a car number as a string input.
 * - Removes any whitespace within the car number.
 * - Converts the car number to uppercase.
 * - Returns the sanitized car number.
 *
 */
class SanitizeCarNumberUseCase: MEZBaseUseCase() {

    operator fun invoke(carNumber: String): String {
        // Example: " b 1234\txy" becomes "B1234XY". \s+ also strips tabs and newlines, and
        // uppercase() ignores the device locale.
        return carNumber.replace("\\s+".toRegex(), "").uppercase()
    }

}
