package com.zalnelin.bluebird.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Rupiah amounts and counts as shown: whole numbers with "." between thousands (12500 is
 * "12.500"). Also the leading and trailing digits of a card number.
 */
public final class CurrencyFormatter {
    private CurrencyFormatter() {
    }

    public static String format(double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,##0", symbols).format(amount);
    }

    /** A numeric text is formatted; any other text is given back as it is. */
    public static String format(String amount) {
        if (amount == null) return "";
        try {
            return format(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** A text pattern (as String.format takes it) filled with a value. */
    public static String format(String pattern, String value) {
        return String.format(pattern, value);
    }

    public static String getPrefix(String cardNumber, int length) {
        String digits = cardNumber.replaceAll("\\D", "");
        return digits.substring(0, Math.min(length, digits.length()));
    }

    public static String getSuffix(String cardNumber, int length) {
        String digits = cardNumber.replaceAll("\\D", "");
        return digits.substring(Math.max(0, digits.length() - length));
    }
}
