/*
 * Shows a wallet's balance for whichever subclass supplies the type, logo and name. initComponents
 * reads the phone extra, fills the logo and heading, shows the spinner and asks the injected
 * presenter for the balance. The presenter answers through the DashboardView callbacks below,
 * which hide the spinner or loading and toast errors.
 */
package com.zalnelin.bluebird.payment.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardContract;
import com.zalnelin.bluebird.payment.wallet.linkaja.dashboard.LinkAjaDashboardPresenter;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.MessageToaster;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * A linked wallet's dashboard, as the LinkAja one: the wallet's logo and the rider's balance
 * there, loaded from the gateway. The wallet is opened with the rider's phone ("phone").
 */
public abstract class WalletDashboardActivity extends BaseActivity implements LinkAjaDashboardContract.DashboardView {
    @Inject
    LinkAjaDashboardPresenter presenter;

    protected String phoneNumber;
    private TextView tvBalance;
    private ProgressBar pbBalanceLoading;

    /** The wallet's type at the gateway. */
    protected abstract String walletType();

    protected abstract int logoResId();

    protected abstract String walletName();

    @Override
    public void initComponents() {
        // Injection comes first, since presenter is used further down.
        AndroidInjection.inject(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, or without "phone", phoneNumber stays null.
        if (extras != null) phoneNumber = extras.getString("phone");
        ((ImageView) findViewById(R.id.iv_logo)).setImageResource(logoResId());
        ((TextView) findViewById(R.id.tv_your_balance))
                .setText(String.format(getString(R.string.your_balance), walletName()));
        tvBalance = findViewById(R.id.tv_balance);
        pbBalanceLoading = findViewById(R.id.pb_balance_loading);
        // The spinner stays until showBalance or showBalanceError hides it.
        pbBalanceLoading.setVisibility(View.VISIBLE);
        presenter.setWalletType(walletType());
        presenter.loadBalance();
    }

    @Override
    public int getLayoutResId() {
        // Every subclass shares this layout, which must hold the four views looked up in
        // initComponents.
        return R.layout.activity_link_aja_dashboard;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showBalance(double balance) {
        pbBalanceLoading.setVisibility(View.GONE);
        // String.valueOf of a double always carries a decimal part, so 15000.0 reaches the
        // formatter as "15000.0" before the currency label is appended.
        tvBalance.setText(String.format("%s %s", CurrencyFormatter.format(String.valueOf(balance)),
                getString(R.string.idr_label)));
    }

    @Override
    public void showBalanceError(String message) {
        pbBalanceLoading.setVisibility(View.GONE);
        MessageToaster.show(this, message);
    }

    @Override
    public void showRemoveResult(boolean deleted) {
        hideLoading();
        // The screen closes only when the wallet was removed; otherwise it stays, with loading
        // hidden.
        if (deleted) finish();
    }

    @Override
    public void showLoadError(String message) {
        hideLoading();
        MessageToaster.show(this, message);
    }
}
