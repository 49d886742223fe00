/*
 * Edit text that, after every text change, removes one leading space or comma by rewriting its
 * text and moving the cursor to the start.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

public class NoFirstSpaceOrCommaEditText extends AppCompatEditText {
    public NoFirstSpaceOrCommaEditText(Context context) {
        super(context);
    }

    public NoFirstSpaceOrCommaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFirstSpaceOrCommaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // setText fires onTextChanged again, so a run of leading characters such as ", " is
        // removed one character per pass until the first character is neither.
        removeLeadingSpaceOrComma(text.toString());
    }

    private void removeLeadingSpaceOrComma(String text) {
        if (text.length() > 0) {
            StringBuilder strBuilder = new StringBuilder(text);
            if (text.charAt(0) == ' ' || text.charAt(0) == ',') {
                strBuilder.deleteCharAt(0);
                setText(strBuilder.toString());
                // The cursor goes before the remaining text, because the rewrite would otherwise
                // reset its place.
                setSelection(0);
            }
        }
    }
}
