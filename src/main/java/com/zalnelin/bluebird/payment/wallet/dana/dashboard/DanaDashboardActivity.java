/*
 * Fills the shared wallet dashboard with DANA's gateway type, logo and name.
 */
package com.zalnelin.bluebird.payment.wallet.dana.dashboard;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.payment.wallet.WalletDashboardActivity;
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum;

/**
 * The rider's DANA wallet: its balance at the gateway.
 */
public class DanaDashboardActivity extends WalletDashboardActivity {
    @Override
    protected String walletType() {
        // The type comes from the payment method enum, so it matches the gateway's DANA type used
        // elsewhere.
        return PaymentMethodEnum.DANA.getType();
    }

    @Override
    protected int logoResId() {
        return R.drawable.dana_logo;
    }

    @Override
    protected String walletName() {
        return getString(R.string.payment_method_dana);
    }
}
