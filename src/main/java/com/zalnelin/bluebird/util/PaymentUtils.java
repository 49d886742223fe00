package com.zalnelin.bluebird.util;

import android.content.Context;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.validator.CardValidator;

import java.util.ArrayList;
import java.util.List;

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

    public static boolean isCash(String paymentMethod) {
        return CASH.equals(paymentMethod);
    }

    public static boolean isEcvPayment(String paymentMethod) {
        return ECV.equals(paymentMethod);
    }

    public static String getPaymentName(Context context, String paymentMethod) {
        return isCash(paymentMethod) ? context.getString(R.string.payment_cash) : paymentMethod;
    }

    /** The card brand's drawable of a card number. */
    public static int getCardIcon(String cardNumber) {
        switch (CardValidator.getCardType(cardNumber)) {
            case AMEX:
                return R.drawable.payment_amex;
            case MASTER_CARD:
                return R.drawable.payment_masterpass_short;
            case VISA:
                return R.drawable.payment_visa;
            case JCB:
                return R.drawable.payment_jcb;
            default:
                return R.drawable.logo_credit_card;
        }
    }

    /** A trip without a payment method of its own was paid in cash. */
    public static int getDefaultPaymentIcon(int serviceTypeId, String currencyCode) {
        return R.drawable.payment_cash_mini;
    }

    /** The rider's method that the booking was paid with; null when it is not among them. */
    public static PaymentMethod findPaymentMethod(Booking booking, List<PaymentMethod> paymentMethods) {
        if (paymentMethods == null) return null;
        for (PaymentMethod method : paymentMethods) {
            if (method.getId() != null && method.getId().equals(booking.getPaymentMethodId())) return method;
        }
        return null;
    }

    /** The booking's own method, else the first usable one, else none. */
    public static PaymentMethod selectDefaultPaymentMethod(Booking booking, List<PaymentMethod> paymentMethods) {
        PaymentMethod method = findPaymentMethod(booking, paymentMethods);
        if (method != null || paymentMethods == null) return method;
        for (PaymentMethod candidate : paymentMethods) {
            if (candidate.isUsable()) return candidate;
        }
        return null;
    }

    /** The methods an unpaid trip can be paid again with: all but cash. */
    public static List<PaymentMethod> buildItems(List<PaymentMethod> paymentMethods) {
        List<PaymentMethod> items = new ArrayList<>();
        if (paymentMethods != null) {
            for (PaymentMethod method : paymentMethods) {
                if (!method.isCash()) items.add(method);
            }
        }
        return items;
    }
}
