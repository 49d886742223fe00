/*
 * Checks AlphabetInputFilter on a real EditText under Robolectric: letters and spaces are kept,
 * and an appended digit is dropped.
 */
package com.zalnelin.bluebird.utils

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlphabetInputFilterTest {

    @Test
    fun nameFieldKeepsLettersAndRejectsAnInsertWithADigit() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        // The filter is installed before setText, so the initial text also passes through it and
        // must come back unchanged.
        field.filters = arrayOf(AlphabetInputFilter())
        field.setText("Budi Santoso")
        assertEquals("Budi Santoso", field.text.toString())
        // Appending runs the filter on the inserted text, and the assertion below expects the
        // field to stay exactly as it was.
        field.text.append("2")
        assertEquals("Budi Santoso", field.text.toString())
    }
}
