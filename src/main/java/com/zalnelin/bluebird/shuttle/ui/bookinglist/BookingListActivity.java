/*
 * Hosts the booking list screen: a ViewPager with three BookingListFragment tabs, for booked,
 * completed and cancelled bookings, under a SmartTabLayout. On setup it first injects dependencies
 * through Dagger, then builds the pager. When started with the "cancel_order" extra it moves to
 * the cancelled tab. The session passed to setSession is kept and returned by initLoadingDialog,
 * where BaseBookingFragment reads the user id, so it must be set before the fragments load.
 */
package com.zalnelin.bluebird.shuttle.ui.bookinglist;

import android.content.Intent;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.adapter.BookingPagerAdapter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BookingListActivity extends BaseAuthorizedActivity implements HasAndroidInjector {
    /**
     * Returned by androidInjector so that fragments inside this activity can be injected by
     * Dagger.
     */
    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    @BindView(R.id.tab_layout) SmartTabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    /**
     * Both values are 300 ms, so the timer finishes about 300 ms after it starts and onTick has
     * nothing to do.
     */
    int tickInterval = 300;
    int countdownDuration = 300;

    private User session;

    @Override
    public void initComponents() {
        // Injection runs before the pager is built, so the injector is ready when the tab
        // fragments are created.
        AndroidInjection.inject(this);
        registerNetworkReceiver();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_booking_list;
    }

    @Override
    public void clearText(TextView tvBookingList) {
        // Sets the given TextView to the order-list title and gives the toolbar a close icon.
        tvBookingList.setText(getString(R.string.my_order_item));
        ToolbarHelper.with(getToolbar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();
    }

    public void registerNetworkReceiver() {
        BookingPagerAdapter adapter = new BookingPagerAdapter(this,
                getPages());
        // A limit of 3 keeps up to three pages alive on each side, so with three tabs the pager
        // destroys no fragment when the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // opened after cancelling an order: switch to the third tab shortly after start
        if (getIntent().getBooleanExtra("cancel_order", false)) {
            new CountDownTimer(countdownDuration, tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Index 2 is the cancelled tab, the third entry built by getPages.
                    viewPager.setCurrentItem(2);
                }
            }.start();
        }
        // Slides the screen in from the right as it opens.
        overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_leave_left);
    }

    /** The tabs: bookings in progress, completed and cancelled (the third, opened after a cancel). */
    private List<BookingPagerAdapter.Page> getPages() {
        return Arrays.asList(
                new BookingPagerAdapter.Page(R.string.booked_title, BookingListFragment.newInstance(BookingListFragment.BOOKED)),
                new BookingPagerAdapter.Page(R.string.completed_title, BookingListFragment.newInstance(BookingListFragment.COMPLETED)),
                new BookingPagerAdapter.Page(R.string.cancelled_title, BookingListFragment.newInstance(BookingListFragment.CANCELLED)));
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first. If the manifest names a parent, navigating up with
        // CLEAR_TOP and SINGLE_TOP brings back the existing parent instance and removes the
        // activities above it, instead of starting a new parent.
        finish();
        if (NavUtils.getParentActivityIntent(this) != null) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            NavUtils.navigateUpTo(this, upIntent);
        }
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    @Override
    public void setSession(User session) {
        this.session = session;
    }

    /**
     * Returns the session stored by setSession, or null if none has been set yet.
     */
    public User initLoadingDialog() {
        return session;
    }
}
