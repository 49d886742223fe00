/*
 * Feeds the trip history's pager two tabs: position 0 builds the paid-trips fragment and any other
 * position the unpaid one. Tab titles come from string resources through the held context.
 */
package com.zalnelin.bluebird.triphistory;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.triphistory.paid.PaidTripHistoryFragment;
import com.zalnelin.bluebird.triphistory.unpaid.UnpaidTripHistoryFragment;

/**
 * The trip history's two tabs: the paid trips first, the unpaid trips second (the tab whose badge
 * counts them).
 */
public class TripHistoryPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public TripHistoryPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behavior only the visible tab's fragment is resumed, and the other one stops
        // at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PaidTripHistoryFragment() : new UnpaidTripHistoryFragment();
    }

    @Override
    public int getCount() {
        // This count must stay in step with getItem and getPageTitle, which treat every position
        // but 0 as the unpaid tab.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.paid_title : R.string.unpaid_title);
    }
}
