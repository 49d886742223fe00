package com.zalnelin.bluebird.util;

import com.zalnelin.bluebird.R;

/**
 * Payment method codes and the checks made on them.
 */
public final class PaymentUtils {
    public static final String CASH = "cash";
    public static final String CREDIT_CARD = "cc";
    public static final String ECV = "ecv";
    public static final String TRIP_VOUCHER = "trip_voucher";
    public static final String DANA = "dana";
    public static final String LINK_AJA = "linkaja";
    public static final String PAYPRO = "paypro";
    public static final String TCASH = "tcash";

    private PaymentUtils() {
    }

    /** Dana, LinkAja and PayPro are paid from a wallet balance. */
    public static boolean isWalletPayment(String paymentMethod) {
        return DANA.equals(paymentMethod) || LINK_AJA.equals(paymentMethod) || PAYPRO.equals(paymentMethod);
    }

    /** The drawable of a payment method code. */
    public static int getIconRes(String code) {
        if (CREDIT_CARD.equals(code)) return R.drawable.logo_credit_card;
        if (ECV.equals(code) || TRIP_VOUCHER.equals(code)) return R.drawable.payment_ecv;
        if (DANA.equals(code)) return R.drawable.dana_logo;
        return R.drawable.payment_cash_mini;
    }
}
