/*
 * Checks an "MM/YY" expiry string for Saripaar against the device clock. It checks, in order: the
 * string is not empty, it is exactly 5 characters, it matches the pattern, the month is 1 to 12,
 * and the year and month fall within a 15-year window. Each failure is logged and returns false.
 */
package com.zalnelin.bluebird.validator;

import timber.log.Timber;
import androidx.annotation.Keep;
import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

import java.util.Calendar;

/**
 * Check formatter for credit card
 */
@Keep
public class ExpiresDateRule extends AnnotationRule<ExpiresDate, String> {
    String pattern = "\\d{2}\\/\\d{2}";

    protected ExpiresDateRule(ExpiresDate rule) {
        super(rule);
    }

    @Override
    public boolean isValid(String expiresDate) {
        if (TextUtils.isEmpty(expiresDate)) {
            Timber.d("Text empty");
        } else if (expiresDate.length() != 5) {
            Timber.d("To short " + expiresDate.length());
        } else {
            Timber.d(expiresDate);
            if (!expiresDate.matches(pattern)) {
                Timber.d("Wrong pattern");
            } else {
                int month = Integer.parseInt(expiresDate.substring(0, 2));
                if (month < 1 || month > 12){
                    Timber.d("Wrong month");
                } else {
                    int year = Integer.parseInt(expiresDate.substring(3));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // Only the last two digits of the current year are compared, because the input
                    // year has only two digits.
                    int nowYear = calendar.get(Calendar.YEAR)%100;
                    if (year < nowYear) {
                        Timber.d("Less than current year");
                    } else if (year > nowYear + 15) {
                        Timber.d("Year is too far");
                    } else if (year == nowYear && month < calendar.get(Calendar.MONTH) + 1) {
                        Timber.d("Less than current month");
                    } else if (year == nowYear + 15 && month > calendar.get(Calendar.MONTH)+1) {
                        Timber.d("More than 8 years when depend on month");
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
