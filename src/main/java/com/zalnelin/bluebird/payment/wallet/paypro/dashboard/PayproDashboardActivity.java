/*
 * Supplies the PayPro wallet's type, logo and display name to WalletDashboardActivity, which asks
 * for them through the three overrides below.
 */
package com.zalnelin.bluebird.payment.wallet.paypro.dashboard;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.payment.wallet.WalletDashboardActivity;
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum;

/**
 * The rider's PayPro wallet: its balance at the gateway.
 */
public class PayproDashboardActivity extends WalletDashboardActivity {
    @Override
    protected String walletType() {
        // The enum entry's type string identifies PayPro; the logo below comes from the same
        // entry.
        return PaymentMethodEnum.PAYPRO.getType();
    }

    @Override
    protected int logoResId() {
        return PaymentMethodEnum.PAYPRO.getDrawableId();
    }

    @Override
    protected String walletName() {
        return getString(R.string.payment_method_paypro);
    }
}
