/*
 * Text field for a voucher code. It limits input to 12 characters and upper-cases it through input
 * filters set in every constructor. After each change it removes any character that is neither a
 * letter nor a digit.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

public class TripVoucherEditText extends AppCompatEditText {

    public TripVoucherEditText(Context context) {
        super(context);
        configureFilters();
    }

    private void configureFilters() {
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(12), new InputFilter.AllCaps()});
    }

    public TripVoucherEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureFilters();
    }

    public TripVoucherEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureFilters();
    }

    // Keeps only letters and digits in the entered text.
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < text.toString().length(); i++) {
            // Character.isLetter accepts letters from any script, not only A to Z.
            if (Character.isLetter(text.charAt(i))) {
                stringBuilder.append(text.charAt(i));
            }
            if (Character.isDigit(text.charAt(i))) {
                stringBuilder.append(text.charAt(i));
            }
        }
        // Because the comparison ignores case, only a removed character triggers a rewrite.
        // setText calls onTextChanged again, but that pass finds nothing to strip, so it stops.
        // For example, typing ab-12 gives ab12 with the cursor moved to its end.
        if (!text.toString().equalsIgnoreCase(stringBuilder.toString())) {
            setText(stringBuilder.toString());
            setSelection(stringBuilder.toString().length());
        }
    }

}
