/*
 * Shows a pager of cards built from the PaymentMethod list passed in the launching intent, with a
 * dot-style tab strip kept in step with the pager. initComponents first injects the presenter,
 * then reads the list from the extras, then hands it to a CardVoucherPagerAdapter and links the
 * tabs and the pager in both directions. The list lives in paymentMethods and is read only during
 * that setup.
 */
package com.zalnelin.bluebird.payment.tripvoucher.details;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class TripVoucherDetailActivity extends BaseActivity implements TripVoucherDetailContract.View {
    
    @BindView(R.id.tab_dots)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @Inject
    TripVoucherDetailPresenter presenter;
    private List<PaymentMethod> paymentMethods;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        // This must run before registerNetworkReceiver, which passes paymentMethods to the
        // adapter. In the reverse order the adapter would receive null.
        setupToolbar();
        registerNetworkReceiver();
    }

    private void setupToolbar() {
        Bundle param = getIntent().getExtras();
        if (param != null) {
            paymentMethods = param.getParcelableArrayList("payment_methods");
            ToolbarHelper.with(getSupportActionBar())
                    .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.md_nav_back))
                    .apply();
        }
    }

    private void registerNetworkReceiver() {
        CardVoucherPagerAdapter adapter = new CardVoucherPagerAdapter(getSupportFragmentManager());
        adapter.setPaymentMethods(paymentMethods);

        viewPager.setAdapter(adapter);

        // With exactly one card the dots are hidden. A null list or a list of several cards keeps
        // them visible.
        if (paymentMethods != null && paymentMethods.size() == 1) tabLayout.setVisibility(View.GONE);

        // Posted, so the tabs are created from the adapter on a later pass of the UI thread after
        // this setup returns. Passing true makes the tabs rebuild whenever the adapter's data
        // changes.
        tabLayout.post(() -> tabLayout.setupWithViewPager(viewPager, true));

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager. The page-change listener added above handles the
                // other direction.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trip_voucher_details;
    }

    @Override
    public void clearText(TextView textView) {
        textView.setText(R.string.trip_voucher_detail_title);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }
}
