/*
 * Screen that loads a referral through the injected presenter and shows its code, formatted
 * discount amount and remaining uses, or a retry layout on error. initComponents injects
 * dependencies, shows loading and asks the presenter to load; the presenter answers through
 * showReferral or showError, each of which hides loading and toggles the retry layout. The
 * received referral is kept so the share button can copy its code, record an analytics event and
 * open a share dialog built from that code.
 */
package com.zalnelin.bluebird.referral;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.dialog.share.ShareDialogFragment;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.util.ClipboardHelper;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.model.referral.Referral;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class ReferralActivity extends BaseActivity implements ReferralContract.ReferralView {

    @Inject
    ReferralPresenter presenter;

    @BindView(R.id.retry_layout)
    LinearLayout retryLayout;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_discount_code)
    TextView tvDiscountCode;
    @BindView(R.id.tv_remaining_usage)
    TextView tvRemainingUsage;

    /**
     * Set only by showReferral; the share handler and the share dialog read the code from it.
     */
    private Referral referral;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_referral;
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(R.string.referral_item);
        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        // Injection fills the presenter field, so it has to run before presenter.loadReferral.
        AndroidInjection.inject(this);
        showLoading();
        presenter.loadReferral();
    }

    @Override
    public void showReferral(Referral referral) {
        this.referral = referral;
        hideLoading();
        // Hides a retry layout left visible by an earlier showError, so a later successful load
        // clears the error state.
        retryLayout.setVisibility(View.GONE);
        bindReferral(referral);
    }

    @Override
    public void showError(String error) {
        hideLoading();
        // The error text is not displayed; only the retry layout signals failure.
        retryLayout.setVisibility(View.VISIBLE);
    }


    public void bindReferral(Referral referral) {
        tvDiscountCode.setText(referral.getCode());
        // The amount is turned into a string, passed through CurrencyFormatter, then followed by a
        // space and the currency label.
        tvDiscountAmount.setText(String.format("%s %s",
                CurrencyFormatter.format(String.valueOf(referral.getAmount())), getString(R.string.idr_label)));

        long remainingUsage = referral.getRemainingUsage();
        tvRemainingUsage.setText(String.valueOf(remainingUsage));
        // Only a count of exactly zero gets the error colour; any other value, negative ones
        // included, gets the primary colour.
        if (remainingUsage == 0) {
            tvRemainingUsage.setTextColor(ContextCompat.getColor(this, R.color.colorError));
        } else {
            tvRemainingUsage.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    @OnClick(R.id.share_btn)
    protected void shareReferralCode() {
        // A null or empty code shows a toast instead of copying and sharing.
        if (TextUtils.isEmpty(referral.getCode())) {
            MessageToaster.show(this, getString(R.string.empty_referral_code));
        } else {
            ClipboardHelper.copyToClipboard(this, ClipboardHelper.createClipData(referral.getCode()));
            AnalyticsTracker.getInstance().track(this, 2);
            showShareDialog();
        }
    }

    private void showShareDialog() {
        // The link is the fixed prefix followed by the raw code, without encoding.
        String url = "https://invite.example/" + referral.getCode();
        String message = getString(R.string.share_your_code_message);
        ShareDialogFragment.newInstance(getString(R.string.share_your_code_title),
                message, url, getString(R.string.share_fb_title)).showDialog(getFragmentManager());
    }
}
