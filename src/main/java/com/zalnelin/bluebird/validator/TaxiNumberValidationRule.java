package com.zalnelin.bluebird.validator;

import android.content.Context;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.QuickRule;
import com.zalnelin.bluebird.R;

/**
 * A taxi's number as painted on the car: its fleet letters, then its digits (e.g. "B1234",
 * "BS12").
 */
public class TaxiNumberValidationRule extends QuickRule<EditText> {

    @Override
    public boolean isValid(EditText view) {
        return view.getText().toString().trim().matches("[A-Za-z]+\\d+");
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.taxi_number_error_format);
    }
}
