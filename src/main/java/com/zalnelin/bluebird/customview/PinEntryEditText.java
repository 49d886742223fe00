/*
 * An edit text for entering a PIN, whose length limit and completion check share maxLength.
 * setMaxLength replaces the input filters with a single length filter, so the text can't grow past
 * the limit. onTextChanged calls the listener each time the text's length equals it.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * PIN field: its max length is the PIN length, and the listener is told the PIN once that many
 * characters are entered. setError(true) marks the field as wrong (activated state).
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    /**
     * Default PIN length of 4, applied by every constructor after the superclass setup.
     */
    private int maxLength = 4;
    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditText(Context context) {
        super(context);
        setMaxLength(maxLength);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLength(maxLength);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLength(maxLength);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // setFilters replaces every filter set before, including any the layout attributes gave.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setError(boolean error) {
        setActivated(error);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.onPinEnteredListener = onPinEnteredListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on each change that leaves exactly maxLength characters. With a full 4-digit PIN,
        // deleting a digit doesn't fire, but typing it again does.
        if (onPinEnteredListener != null && text.length() == maxLength) {
            onPinEnteredListener.onPinEntered(text);
        }
    }
}
