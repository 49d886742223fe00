/*
 * TextWatcher that passes every change to the password text to the fragment from onTextChanged.
 * The before and after callbacks stay empty.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.onPasswordChangeListener(s)
    }
}
