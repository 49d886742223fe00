/*
 * Shows a trip-history screen with a tab strip over a swipeable pager. After injection in
 * initComponents, setupToolbar creates the pager adapter so it exists before being attached to the
 * ViewPager, and the tab strip is then linked to the pager. A boolean launch extra can preselect
 * the second tab. setBadgeCount writes a formatted badge onto that same tab.
 */
package com.zalnelin.bluebird.triphistory;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.customview.BadgedTabLayout;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class TripHistoryActivity extends BaseActivity implements TripHistoryView, HasAndroidInjector {

    /**
     * Injected by AndroidInjection.inject and returned from androidInjector, so fragments hosted
     * here are injected from it.
     */
    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;
    @BindView(R.id.tab_layout) BadgedTabLayout tlTripHistory;
    @BindView(R.id.view_pager) ViewPager vpTripHistory;

    private TripHistoryPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tab;
    }

    /**
     * Order matters: injection runs first, and setupToolbar must create pagerAdapter before
     * setAdapter, or the pager gets a null adapter and shows no pages.
     */
    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        setupToolbar();
        vpTripHistory.setAdapter(pagerAdapter);
        tlTripHistory.setupWithViewPager(vpTripHistory);
        // Long badge text is shortened with an ellipsis in the middle, keeping its start and end
        // visible.
        tlTripHistory.setBadgeTruncateAt(TextUtils.TruncateAt.MIDDLE);
        // Open directly on the unpaid tab when requested by the caller
        if (registerNetworkReceiver())
            tlTripHistory.getTabAt(1).select();
    }

    private void setupToolbar() {
        pagerAdapter = new TripHistoryPagerAdapter(this, getSupportFragmentManager());
    }

    /**
     * Returns false when the intent has no extras, and Bundle.getBoolean also gives false when the
     * key is absent. The caller then needs at least two pages, since getTabAt(1) returns null
     * otherwise.
     */
    private boolean registerNetworkReceiver() {
        Bundle bundle = getIntent().getExtras();
        return bundle != null ? bundle.getBoolean("select_unpaid_tab") : false;
    }

    /**
     * Sets the passed view to the history title string and gives the action bar the close icon as
     * its navigation icon.
     */
    @Override
    public void clearText(TextView textView) {
        textView.setText(R.string.history_item);
        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    /**
     * The null check covers calls made while the views are unbound, because unbind sets
     * tlTripHistory to null. The badge always goes on tab index 1.
     */
    @Override
    public void setBadgeCount(int badgeCount) {
        if (tlTripHistory != null)
            tlTripHistory.setBadgeText(1, CurrencyFormatter.format(badgeCount));
    }
}
