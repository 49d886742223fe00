/*
 * Passes only text that Android's email address pattern matches in full.
 */
package com.zalnelin.bluebird.utils.validation

import android.util.Patterns

class EmailValidationRule : ValidationRule {
    override fun validate(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
