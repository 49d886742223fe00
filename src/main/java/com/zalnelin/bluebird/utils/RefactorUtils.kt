/*
 * Wraps if/else in helper calls. The inline ones run a lambda per branch, while getIfTrueThenElse
 * evaluates both values before choosing one.
 */
package com.zalnelin.bluebird.utils

object RefactorUtils {
    inline fun ifTrue(condition: Boolean, function: () -> Unit) {
        if (condition) {
            function()
        }
    }

    inline fun ifTrueThenElse(condition: Boolean, onTrue: () -> Unit, onElse: () -> Unit) {
        if (condition) {
            onTrue()
        } else {
            onElse()
        }
    }

    fun <T> getIfTrueThenElse(condition: Boolean, valuesTrue: T, valuesFalse: T): T {
        if (condition) {
            return valuesTrue
        }

        return valuesFalse
    }

}
