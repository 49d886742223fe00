/*
 * EditText that formats an expiry date as MM/YY while typing and reports a placeholder preview and
 * a completion flag to a listener. Each change strips non-digits, pads the month with a leading
 * zero where needed and inserts the slash. It writes the result back if it differs from the shown
 * text, then builds the placeholder from the formatted text.
 */
package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ExpiresEditText extends AppCompatEditText {

	private ExpiresChangeListener listener;

	public ExpiresEditText(Context context) {
		super(context);
	}

	public ExpiresEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpiresEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnExpiresChangesListener(ExpiresChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A positive count means characters were inserted. Deletions therefore don't pad a lone
		// digit, can leave the slash off, and never report completion.
		final boolean isAdded = count > 0;
		final String s1 = s.toString();

		String input = s1.replaceAll("[^0-9]", "");
		// The lone-digit pad runs before the month check, so typing "5" becomes "05" and then
		// passes as a valid month.
		input = padSingleDigit(input, isAdded);
		input = padInvalidMonth(input);
		input = formatMonthInput(input, start, isAdded);
		updateText(input, s1);

		// Add placeholder
		String placeholder = buildPlaceholder(input);

		if(listener != null) {
			listener.onExpiresChanged(placeholder, isAdded && input.length() == 5);
		}
	}

	/**
	 * Typed characters appear at their formatted positions, with M, Y or a dash elsewhere: "0"
	 * gives "0-/YY" and "05/2" gives "05/2-".
	 */
	private String buildPlaceholder(String input) {
		StringBuilder builder = new StringBuilder();

		int length = input.length();

		if (length > 0)
			builder.append(input.charAt(0));
		else builder.append("M");


		if (length > 1)
			builder.append(input.charAt(1));
		else if (length > 0)
			builder.append("-");
		else builder.append("M");

		builder.append("/");

		if (length > 3)
			builder.append(input.charAt(3));
		else
			builder.append("Y");

		if (length > 4)
			builder.append(input.charAt(4));
		else if (length > 3)
			builder.append("-");
		else
			builder.append("Y");

		return builder.toString();
	}

	/**
	 * setText runs onTextChanged again. That second pass finds the text already formatted and
	 * stops here. The caret is capped at 5, the length of MM/YY.
	 */
	private void updateText(String input, String s1) {
		if (!s1.equals(input)) {
			setText(input);
			setSelection(input.length() <= 5 ? input.length() : 5);
		}
	}

	private String formatMonthInput(String input, int start, boolean isAdded) {
		if (input.length() >= 2) {
			final StringBuilder sb = new StringBuilder();
			final String month = monthPrefix(input);

			if (month.equals("0")) {
				sb.append("0");
			} else {
				sb.append(month);
			}

			if (input.length() == 2 && (start == 3 || start == 2) && !isAdded) {
				sb.append("");
			} else {
				sb.append("/");
			}

			if (input.length() > 2) {
				sb.append(input.substring(2, input.length()));
			} else {
				sb.append("");
			}
			input = sb.toString();
		}
		return input;
	}

	private String padSingleDigit(String input, boolean isAdded) {
		if (isAdded && input.length() == 1 && Integer.parseInt(input.substring(0, 1)) > 1) {
			input = "0" + input;
		}
		return input;
	}

	private String padInvalidMonth(String input) {
		// For example, "13" becomes "013", which then formats as "01/3".
		if (input.length() >= 2 && Integer.parseInt(monthPrefix(input)) > 12) {
			input = "0" + input;
		}
		return input;
	}

	private String monthPrefix(String input) {
		String month = "0";

		if (input.length() >= 2)
			month = input.substring(0, 2);

		return month;
	}

	public interface ExpiresChangeListener {
		void onExpiresChanged(String placeholder, boolean complete);
	}

}
