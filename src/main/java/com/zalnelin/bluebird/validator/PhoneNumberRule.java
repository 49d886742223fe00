package com.zalnelin.bluebird.validator;

import android.content.Context;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.QuickRule;
import com.zalnelin.bluebird.R;

/**
 * A phone number typed after its country code: digits only, at least 7 of them, and with the
 * country code no longer than an international number may be (15 digits).
 */
public class PhoneNumberRule extends QuickRule<EditText> {
    private final String countryCode;

    public PhoneNumberRule(int sequence, String countryCode) {
        super(sequence);
        this.countryCode = countryCode;
    }

    @Override
    public boolean isValid(EditText view) {
        String number = view.getText().toString().trim();
        String codeDigits = countryCode == null ? "" : countryCode.replaceAll("\\D", "");
        return number.matches("\\d{7,}") && codeDigits.length() + number.length() <= 15;
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.phone_number_error_format);
    }
}
