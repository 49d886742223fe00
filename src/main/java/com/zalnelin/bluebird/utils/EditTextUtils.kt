/*
 * Groups a text-field helper in a stateless singleton object.
 */
package com.zalnelin.bluebird.utils

import android.widget.EditText

object EditTextUtils {
    fun disableCopyPasteOperations(editText: EditText) {}
}
