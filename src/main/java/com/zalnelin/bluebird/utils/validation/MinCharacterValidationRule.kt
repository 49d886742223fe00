/*
 * Passes text whose length reaches minCharacter; a minimum of zero passes even empty text.
 */
package com.zalnelin.bluebird.utils.validation

class MinCharacterValidationRule(private val minCharacter: Int) : ValidationRule {
    override fun validate(value: String): Boolean = value.length >= minCharacter
}
