/*
 * Feeds the info screen's view pager a new fragment for each tab and a localized title for each,
 * using the context only to read the title strings.
 */
package com.zalnelin.bluebird.info;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.info.others.OtherFragment;
import com.zalnelin.bluebird.info.promo.PromoFragment;

/**
 * The info screen's two tabs: promotions, then other information.
 */
public class InfoPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public InfoPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the page on screen is resumed, while the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PromoFragment() : new OtherFragment();
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem and getPageTitle, which treat every position other than 0
        // as the second tab.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.promo : R.string.others);
    }
}
