/*
 * Rejects a whole insertion when any inserted character is neither a digit nor '+', so pasting
 * "12a" inserts nothing. Returning null keeps the text exactly as typed.
 */
package com.zalnelin.bluebird.utils

import android.text.InputFilter
import android.text.Spanned

class NumericWithPlusInputFilter: InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (i in start until end) {
            if (!Character.isDigit(source[i]) && source[i] != '+') {
                return ""
            }
        }
        return null
    }
}
