/*
 * EditText that reports a masked preview of the CVV typed so far to a listener on each text
 * change.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CvvEditText extends AppCompatEditText {

	private CvvChangeListener listener;

	public CvvEditText(Context context) {
		super(context);
	}

	public CvvEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CvvEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnCvvChangesListener(CvvChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
		StringBuilder builder = new StringBuilder(s.toString());
		// The max-ems setting serves as the CVV length. With max ems 3 and input "12" the listener
		// gets "••-". Input at or over that length gets no dashes, and non-digit characters pass
		// through unmasked.
		int placeholderLength = getMaxEms() - builder.length();
		StringBuilder input = new StringBuilder(builder.toString().replaceAll("\\d", "\u2022"));
		for(int i = 0 ; i < placeholderLength ; i++) {
			input.append("-");
		}
		if(listener != null) {
			listener.onCvvChanged(input.toString());
		}
	}

	public interface CvvChangeListener {
		void onCvvChanged(String placeholder);
	}

}
