/*
 * Feedback text field that keeps its parent's leading space-or-comma stripping and limits input to
 * 144 characters.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class FeedbackEditText extends NoFirstSpaceOrCommaEditText {
    public FeedbackEditText(Context context) {
        super(context);
        setLengthLimit();
    }

    private void setLengthLimit() {
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(144);
        // setFilters replaces the whole filter array, so filters set from XML attributes are
        // replaced by this single limit.
        this.setFilters(new InputFilter[]{filter});
    }

    public FeedbackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLengthLimit();
    }

    public FeedbackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLengthLimit();
    }
}
