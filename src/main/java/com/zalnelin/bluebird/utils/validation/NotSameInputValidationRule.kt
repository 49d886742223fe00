package com.zalnelin.bluebird.utils.validation

/**
 * Passes when the value equals the other input, e.g. a password and its confirmation.
 */
class NotSameInputValidationRule(private val otherInput: String) : ValidationRule {
    override fun validate(value: String): Boolean = value == otherInput
}
