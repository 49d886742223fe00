/*
 * Keeps the referral field's UI and flags in step with its text: each edit drops any earlier
 * validation, switches the text colour and clear icon depending on whether the field is empty, and
 * then recomputes whether the register button is enabled.
 */
package com.zalnelin.bluebird.ui.pages.register

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zalnelin.bluebird.databinding.RegisterFragmentBinding
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget

class ReferralTextWatcher(
    private val fragment: RegisterFragment,
    private val viewModel: RegisterViewModel,
    private val widget: InputTextViewWidget,
    private val binding: RegisterFragmentBinding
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
        // Any edit makes the earlier referral check stale, so validity is cleared and the applied
        // code is reset to empty.
        fragment.isReferralValid = false
        fragment.referralApplied = ""
        if (charSequence.isNullOrEmpty()) {
            fragment.setReferralUseTextColor(true)
            viewModel.isCheckReferral = true
            widget.clearIcon().visibility = View.INVISIBLE
        } else {
            fragment.setReferralUseTextColor(false)
            viewModel.isCheckReferral = false
            widget.clearIcon().visibility = View.VISIBLE
        }
        widget.hideMessage()
        widget.imgChecklist().visibility = View.GONE
        fragment.setReferralShowHideButtonUse(true)
        // Runs last, so it sees every flag set above.
        binding.btnRegister.isEnabled = fragment.checkingIsValid()
    }
}
