/*
 * Passes text holding any non-whitespace character; empty or all-space text fails.
 */
package com.zalnelin.bluebird.utils.validation

class NotBlankValidationRule : ValidationRule {
    override fun validate(value: String): Boolean = value.isNotBlank()
}
