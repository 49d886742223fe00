package com.zalnelin.bluebird.customview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zalnelin.bluebird.validator.CardValidator;

public class CardNumberEditText extends AppCompatEditText implements TextWatcher {

	private int digitCount;
	private int maxLength;
	private String pattern;
	private CardNumberChangeListener listener;

	public CardNumberEditText(Context context) {
		super(context);
		registerTextWatcher();
	}

	private void registerTextWatcher() {
		this.addTextChangedListener(this);
	}

	public CardNumberEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerTextWatcher();
	}

	public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		registerTextWatcher();
	}

	public void setOnCardNumberChangesListener(CardNumberChangeListener listener) {
		this.listener = listener;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		String cardNumber = s.toString();

		updateFormat(cardNumber);
		if(!isFormatValid(s)) {
			char[] digits = extractDigits(s, digitCount);
			String updatedCardNumber = formatDigits(digits);
			s.replace(0, s.length(), updatedCardNumber);
		}

		notifyListener(s.toString());
	}

	private void updateFormat(String cardNumber) {
		switch(CardValidator.getCardType(cardNumber)) {
			case AMEX:
				digitCount = 15;
				maxLength = 17;
				pattern = "---- ------ -----";
				break;
			default:
				digitCount = 16;
				maxLength = 19;
				pattern = "---- ---- ---- ----";
				break;
		}
	}

	private boolean isFormatValid(Editable s) {
		boolean ret = s.length() <= maxLength;
		for(int i = 0 ; i < s.length() ; i++) {
			if(i > 0 && i < pattern.length() && pattern.charAt(i) == ' ') {
				ret = ret & (' ' == s.charAt(i));
			} else {
				ret = ret & Character.isDigit(s.charAt(i));
			}
		}
		return ret;
	}

	private String formatDigits(char[] digits) {
		StringBuilder builder = new StringBuilder();

		for(int i = 0, j = 0; i < maxLength ; i++) {
			if(j < digits.length && digits[j] != '\u0000') {
				if(i < pattern.length() && pattern.charAt(i) == ' ') {
					builder.append(' ');
				} else {
					builder.append(digits[j]);
					j++;
				}
			}
		}
		return builder.toString();
	}

	private char[] extractDigits(Editable s, int digitCount) {
		char[] digits = new char[digitCount];
		for(int i = 0, j = 0 ; i < s.length() && j < digits.length ; i++) {
			char c = s.charAt(i);
			if(Character.isDigit(c)) {
				digits[j] = c;
				j++;
			}
		}
		return digits;
	}

	private void notifyListener(String cardNumber) {
		StringBuilder builder = new StringBuilder(cardNumber);

		for(int i = cardNumber.length(); i < maxLength ; i++) {
			if(i < pattern.length() && pattern.charAt(i) == ' ') {
				builder.append(' ');
			} else {
				builder.append('-');
			}
		}

		if(listener != null) {
			listener.onCardNumberChanged(cardNumber, builder.toString(), cardNumber.length() == maxLength);
		}
	}

	public interface CardNumberChangeListener {
		void onCardNumberChanged(String cardNumber, String placeholder, boolean complete);
	}

}
