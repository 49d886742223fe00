/*
 * TextWatcher that reports every change to the new-password confirmation text to the fragment from
 * onTextChanged. Its before and after callbacks do nothing.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.text.Editable
import android.text.TextWatcher

class NewPasswordConfirmTextWatcher(private val fragment: ChangePasswordFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.onNewPasswordConfirmationChangeListener(s)
    }
}
