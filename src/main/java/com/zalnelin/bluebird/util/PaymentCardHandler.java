/*
 * Picks the add-payment screen that fits the option's kind and starts it for a result. The extras
 * carry the asking screen's source, the option itself and, when isPaypro holds, the stored phone.
 */
package com.zalnelin.bluebird.util;

import android.app.Activity;
import android.os.Bundle;

import com.ykhdzr.flow.Flow;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.payment.creditcard.CreditCardActivity;
import com.zalnelin.bluebird.payment.ecv.AddEcvActivity;
import com.zalnelin.bluebird.payment.tripvoucher.AddTripVoucherActivity;
import com.zalnelin.bluebird.payment.wallet.dana.activation.DanaActivationActivity;
import com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview.LinkAjaActivationWebViewActivity;
import com.zalnelin.bluebird.payment.wallet.paypro.pin.PayproPinActivity;

/**
 * Opens the screen that adds a kind of payment (card, e-voucher, trip voucher or a wallet) for
 * a result, telling it which screen asked (the source) so it can return there.
 */
public final class PaymentCardHandler {
    private PaymentCardHandler() {
    }

    public static void openAddPayment(PaymentOption option, Activity activity, String source) {
        Class<? extends Activity> screen = screenFor(option);
        // If screenFor maps the option to no screen, the method returns here: nothing is started
        // and no error is raised.
        if (screen == null) return;
        Bundle extras = new Bundle();
        extras.putString("source_add_payment", source);
        extras.putParcelable("support_payment_method", option);
        if (option.isPaypro()) extras.putString("phone", AppSettings.getPhone(activity));
        // Every screen is started under the same request code, so the code alone does not tell the
        // caller which screen finished.
        Flow.with(activity)
            .extras(extras)
            .requestCode(PaymentOption.REQUEST_CODE_ACTIVATION)
            .start(screen);
    }

    /**
     * The checks run in this order and the first that holds wins; null means the option has no add
     * screen.
     */
    private static Class<? extends Activity> screenFor(PaymentOption option) {
        if (option.isCreditCard()) return CreditCardActivity.class;
        if (option.isEvoucher()) return AddEcvActivity.class;
        if (option.isTripVoucher()) return AddTripVoucherActivity.class;
        if (option.isDana()) return DanaActivationActivity.class;
        if (option.isTcash()) return LinkAjaActivationWebViewActivity.class;
        if (option.isPaypro()) return PayproPinActivity.class;
        return null;
    }
}
