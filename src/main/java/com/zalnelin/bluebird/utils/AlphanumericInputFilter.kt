/*
 * Input filter that accepts only ASCII letters and digits, with no spaces.
 */
package com.zalnelin.bluebird.utils

import android.text.InputFilter
import android.text.Spanned

class AlphanumericInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val regex = "[a-zA-Z0-9]".toRegex()
        for (i in start until end) {
            // Each character is tested alone; returning null keeps the insertion, and "" drops all
            // of it.
            if (!source[i].toString().matches(regex)) {
                return ""
            }
        }
        return null
    }
}
