/*
 * Checks a card-number string for Saripaar. It checks, in order: the string is not empty, it holds
 * only digits and spaces, CardValidator recognises its type, it is long enough, and it passes the
 * Luhn check. The first failing step is logged and the method returns false.
 */
package com.zalnelin.bluebird.validator;

import timber.log.Timber;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Check formatter for credit card
 */
@SuppressWarnings("WeakerAccess")
@Keep
public class CreditCardNumberRule extends AnnotationRule<CreditCardNumber, String> {
    /**
     * Spaces are allowed, so every check after this one sees the raw string with its spaces still
     * in it.
     */
    String pattern = "[0-9 ]+";

    protected CreditCardNumberRule(CreditCardNumber rule) {
        super(rule);
    }

    @Override
    public boolean isValid(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            Timber.d("Text empty");
        } else if (!cardNumber.matches(pattern)) {
            Timber.d("Pattern didn't match with " + pattern);
        } else if (CardValidator.getCardType(cardNumber) == CardValidator.CardType.UNSUPPORTED) {
            Timber.d("Unsupport this card");
        } else if (CardValidator.getCardType(cardNumber) == CardValidator.CardType.AMEX
                ? cardNumber.length() < 17 : cardNumber.length() < 19) {
            Timber.d("Too short");
        } else if (!luhnTest(cardNumber)) {
            Timber.d("Check digit fail!!!!!");
        } else {
            return true;
        }
        return false;
    }

    public static boolean luhnTest(String number) {
        //luhn algorithm
        int s1 = 0, s2 = 0;
        // Strips whitespace and reverses the digits, so index 0 is the check digit. With
        // "79927398713": the even indexes sum to 42, the odd indexes give 2+7+6+4+9=28, and 70 %
        // 10 == 0, so it passes.
        String reverse = new StringBuffer(number.replaceAll("\\s+", "")).reverse().toString();
        for (int i = 0; i < reverse.length(); i++) {
            int digit = Character.digit(reverse.charAt(i), 10);
            if (i % 2 == 0) {//this is for odd digits, they are 1-indexed in the algorithm
                s1 += digit;
            } else {//add 2 * digit for 0-4, add 2 * digit - 9 for 5-9
                s2 += 2 * digit;
                if (digit >= 5) {
                    s2 -= 9;
                }
            }
        }
        return (s1 + s2) % 10 == 0;
    }

}
