/*
 * Input filter that accepts only ASCII letters and spaces.
 */
package com.zalnelin.bluebird.utils

import android.text.InputFilter
import android.text.Spanned

class AlphabetInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val regex = "[a-zA-Z ]+".toRegex()
        for (i in start until end) {
            // One disallowed character drops the whole insertion: pasting "ab1" adds nothing.
            if (!source[i].toString().matches(regex)) {
                return ""
            }
        }
        return null
    }
}
