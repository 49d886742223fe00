package com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The shuttle bookings' tabs: each page is a list of the rider's bookings in one state, under its
 * title.
 */
public class BookingPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<Page> pages;

    public BookingPagerAdapter(AppCompatActivity activity, List<Page> pages) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = activity;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(pages.get(position).titleResId);
    }

    /** A tab: its title and its list. */
    public static class Page {
        final int titleResId;
        final Fragment fragment;

        public Page(int titleResId, Fragment fragment) {
            this.titleResId = titleResId;
            this.fragment = fragment;
        }
    }
}
