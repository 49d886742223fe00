package com.zalnelin.bluebird.utils.validation

/**
 * A check on one form field's text; the view models map a failed rule to an error string.
 */
interface ValidationRule {
    fun validate(value: String): Boolean
}
