/*
 * Numeric-only edit text that removes a zero entered as the first character.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

public class NoFirstZeroEditText extends AppCompatEditText {
    public NoFirstZeroEditText(Context context) {
        super(context);
        setNumericInput();
    }

    private void setNumericInput(){
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public NoFirstZeroEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumericInput();
    }

    public NoFirstZeroEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumericInput();
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        int startPos = start;
        if (text.length() > 0) {
            StringBuilder strBuilder = new StringBuilder(text);
            // Only changes that start at index 0 are checked. Typing 0 in front of 12 gives 012
            // with start 0, so the zero is removed and 12 is left. A zero typed after the first
            // digit is kept.
            if (start==0 && text.charAt(start) == '0') {
                strBuilder.deleteCharAt(start);
                setText(strBuilder.toString());
                // startPos is 0 here, so the cursor lands at the start. setText re-enters this
                // method with start 0, which strips further leading zeros one at a time.
                setSelection(startPos);
            }
        }
    }
}
