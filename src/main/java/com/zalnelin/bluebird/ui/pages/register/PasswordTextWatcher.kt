/*
 * Sends every change of the password text to the fragment's onPasswordChangeListener, passing the
 * whole current text, which may be null; the before and after hooks do nothing.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(
    private val fragment: RegisterFragment
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        fragment.onPasswordChangeListener(charSequence)
    }

}
