/*
 * Base for screens with a side drawer: it builds the menu rows from taxiMode, shows them in a
 * RecyclerView, and turns row taps, toolbar clicks and deep links into navigation to other
 * screens. initComponents injects the two count repositories, builds menuItems and the adapter,
 * and then subscribes to their count streams. Those streams write badges into menuItems and into
 * the toolbar indicator. menuItems is shared by the count updates and the switch entry, so its
 * fixed layout is assumed throughout: row 0 holds the booking count, row 2 the trip count, and
 * slot 8 the switch entry. Back presses close an open drawer first, and otherwise it takes two
 * presses to leave.
 */
package com.zalnelin.bluebird.base.drawer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.booking.BookingRepository;
import com.zalnelin.bluebird.booking.TripRepository;
import com.zalnelin.bluebird.booking.current.CurrentBookingsActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.callcenter.CallCenterActivity;
import com.zalnelin.bluebird.util.AppPreferences;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.info.InfoActivity;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.payment.method.PaymentMethodActivity;
import com.zalnelin.bluebird.referral.ReferralActivity;
import com.zalnelin.bluebird.setting.SettingActivity;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.BookingListActivity;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.BookingShuttleHomeActivity;
import com.zalnelin.bluebird.triphistory.TripHistoryActivity;
import com.zalnelin.bluebird.userprofile.detail.ProfileDetailActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseDrawerActivity extends BaseAuthorizedActivity {

    /**
     * Picks the menu layout and the branches in onItemActionRequested; it is read when the menu is
     * built, so a subclass must set it before initComponents runs.
     */
    protected boolean taxiMode = false;
    /**
     * Counts presses toward leaving; the Snackbar dismissal callback resets it to 0.
     */
    private int backPressCount = 0;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rv_side_menu)
    RecyclerView rvSideMenu;
    @BindView(R.id.tv_toolbar_indicator)
    TextView toolbarMenuIndicator;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Inject
    protected BookingRepository bookingCountProvider;
    @Inject
    protected TripRepository tripCountProvider;

    /**
     * Receives menuItems, and every count update hands the whole list back to it through setItems.
     */
    protected DrawerAdapter drawerAdapter;
    /**
     * Replaced by loadMenuItems; rows are addressed by fixed index, 0 and 2 for counts and 8 for
     * the switch entry.
     */
    private List<DrawerItem> menuItems = new ArrayList<>();
    protected boolean globalAnnouncementShown;

    @Override
    public void initComponents() {
        // Injection has to come first because the count bindings below use the injected
        // repositories, and the menu has to be built before the adapter receives it.
        AndroidInjection.inject(this);

        loadMenuItems();
        initSideMenuLayout();
        initSideMenuAdapter();
        setStatusBarColor();
        bindBookingCount();
        bindShuttleCount();
        bindToolbarIndicator();

        readExtras();
    }

    private void loadMenuItems() {
        menuItems = DrawerMenu.buildMenu(taxiMode);
    }

    private void initSideMenuLayout() {
        if (rvSideMenu != null) {
            rvSideMenu.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    private void initSideMenuAdapter() {
        drawerAdapter = new DrawerAdapter();
        drawerAdapter.setItems(menuItems);
        // On a tap the drawer closes, the row's action runs and the slide transition is requested;
        // position 8 starts its screen only 250 ms later.
        drawerAdapter.setOnItemClickListener(position -> {
            closeDrawer();
            onItemActionRequested(position);
            overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_leave_left);
        });
        if (rvSideMenu != null) {
            rvSideMenu.setAdapter(drawerAdapter);
        }
    }

    private void setStatusBarColor() {
        if (drawerLayout != null) {
            drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private void bindBookingCount() {
        // AutoDispose ties the subscription to this activity's lifecycle, disposing it at the end
        // event that matches the state at subscription; errors are only logged at info level.
        bookingCountProvider.observeCount()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::updateBookingCount, Timber::i);
    }

    /**
     * Subscribes with the same lifecycle handling; this stream is subscribed once here and again
     * inside combinedCount.
     */
    private void bindShuttleCount() {
        tripCountProvider.observeCount()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::updateTripCount, Timber::i);
    }

    private void bindToolbarIndicator() {
        combinedCount()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(this::setToolbarIndicator, Timber::i);
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Absent extras or a missing key leave the flag false.
            globalAnnouncementShown = bundle.getBoolean("is_global_announcement_showed", false);
        }
    }

    protected void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void onItemActionRequested(int position) {
        // Positions 1 to 8 map to fixed screens, while 0 and any other value fall to default,
        // which opens current bookings or, in taxi mode, the shuttle screen. Example: position 2
        // opens trip history normally but the booking list in taxi mode.
        switch (position) {
            case 1:
                openPaymentMethod();
                break;
            case 2:
                if (!taxiMode) {
                    openTripHistory();
                } else {
                    openBookingList();
                }
                break;
            case 3:
                openReferral();
                break;
            case 4:
                openProfileDetail();
                break;
            case 5:
                openSettings();
                break;
            case 6:
                openCallCenter();
                break;
            case 7:
                openInfo();
                break;
            case 8:
                // The switch entry runs after 250 ms on a Handler bound to this thread's looper;
                // in taxi mode it opens booking home, which also finishes this activity.
                new Handler().postDelayed(() -> {
                    if (!taxiMode) {
                        openBookingShuttle();
                    } else {
                        openBookingHome();
                    }
                }, 250);
                break;
            default:
                if (!taxiMode) {
                    openCurrentBookings();
                } else {
                    openBookingShuttle();
                }
        }
    }

    private Observable<Integer> combinedCount() {
        // combineLatest emits nothing until both counts have emitted once, and after that it emits
        // the sum on each change; distinctUntilChanged drops repeats. Example: 2 bookings and 1
        // trip give 3, and if bookings become 3 and trips 0 the sum is still 3, so no update
        // reaches the indicator. The raw trip count is used here even in taxi mode.
        return Observable.combineLatest(
                bookingCountProvider.observeCount(),
                tripCountProvider.observeCount(),
                (bookingCount, tripCount) -> bookingCount + tripCount
        ).distinctUntilChanged();
    }

    private void openCurrentBookings() {
        Flow.with(this)
                .start(CurrentBookingsActivity.class);
    }

    protected void openBookingShuttle() {
        Flow.with(this)
                .start(BookingShuttleHomeActivity.class);
        // The shuttle navigation event is tracked after the start is requested.
        AnalyticsTracker.getInstance().track(AnalyticsEvents.event("af_navigate_to_shuttle"));
    }

    protected void openPaymentMethod() {
        Flow.with(this)
                .start(PaymentMethodActivity.class);
    }

    private void openTripHistory() {
        Flow.with(this)
                .start(TripHistoryActivity.class);
    }

    private void openBookingList() {
        Flow.with(this)
                .start(BookingListActivity.class);
    }

    protected void openReferral() {
        AnalyticsTracker.getInstance().track(this, 1);
        Flow.with(this)
                .start(ReferralActivity.class);
    }

    private void openProfileDetail() {
        Flow.with(this)
                .start(ProfileDetailActivity.class);
    }

    private void openSettings() {
        // An empty Bundle is passed as extras.
        Bundle settingsExtras = new Bundle();
        Flow.with(this)
                .extras(settingsExtras)
                .start(SettingActivity.class);
    }

    private void openCallCenter() {
        Flow.with(this)
                .start(CallCenterActivity.class);
    }

    private void openInfo() {
        Flow.with(this)
                .start(InfoActivity.class);
    }

    /** A menu deep link (bluebird://menu) opens the drawer. */
    protected void openMenuDeepLink() {
        openDrawer();
    }

    /**
     * A page deep link (bluebird://page?name=...) opens the drawer's screen of that name: payment,
     * history, referral, profile, setting, callcenter or info. It is used once.
     */
    protected void openPageDeepLink() {
        String page = AppPreferences.getPageDeepLink();
        // Clearing happens before dispatch, so an unknown name is dropped too and is never
        // retried; a null value ends the method at the next line.
        AppPreferences.setPageDeepLink(null);
        if (page == null) return;
        // Names are matched exactly, and "history" opens trip history whatever taxiMode is.
        switch (page) {
            case "payment":
                openPaymentMethod();
                break;
            case "history":
                openTripHistory();
                break;
            case "referral":
                openReferral();
                break;
            case "profile":
                openProfileDetail();
                break;
            case "setting":
                openSettings();
                break;
            case "callcenter":
                openCallCenter();
                break;
            case "info":
                openInfo();
                break;
            default:
                break;
        }
    }

    private void openBookingHome() {
        Flow.with(this)
                .start(BookingHomeActivity.class);
        // Finishing removes this screen once booking home is requested, so back does not return
        // here.
        finish();
    }

    public void updateBookingCount(int count) {
        // Row 0 receives the booking count, so the list must hold at least one item; the whole
        // list is then handed back to the adapter to redraw.
        if (menuItems != null && drawerAdapter != null) {
            menuItems.get(0).setCount(count);
            drawerAdapter.setItems(menuItems);
        }
    }

    public void setToolbarIndicator(int count) {
        if (toolbarMenuIndicator != null) {
            // Text is set even for zero, but a count of 0 or less hides the indicator.
            toolbarMenuIndicator.setText(String.valueOf(count));
            toolbarMenuIndicator.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void updateTripCount(int count) {
        if (menuItems != null && drawerAdapter != null) {
            // In taxi mode row 2 stores 0, which the holder draws as no badge: with 4 trips, taxi
            // mode stores 0 and the other mode stores 4.
            int tripCount = !taxiMode ? count : 0;
            menuItems.get(2).setCount(tripCount);
            drawerAdapter.setItems(menuItems);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press without counting toward exit.
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            handleBackPress();
        }
    }

    protected boolean isDrawerOpen() {
        // False when the layout is not bound.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private void handleBackPress() {
        backPressCount++;
        // The first press shows a short Snackbar, and a second press before it is dismissed
        // reaches finishAffinity. Without the inherited toolbar, the first press already finishes.
        if (backPressCount == 1 && toolbar != null) {
            Snackbar.make(toolbar, R.string.press_back_exit, Snackbar.LENGTH_SHORT)
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            super.onDismissed(transientBottomBar, event);
                            // Dismissal of any kind restarts the two-press count.
                            backPressCount = 0;
                        }
                    })
                    .show();
        } else {
            finishAffinity();
        }
    }

    @Override
    public void showProfile(User user) {
        // Runs in order: name and avatar, then the switch entry, then any pending message; user
        // must be non-null.
        bindUser(user);
        addSwitchMenuItem();
        handlePendingMessage();
    }

    private void bindUser(User user) {
        if (tvName != null && !TextUtils.isEmpty(user.getName())) {
            tvName.setText(user.getName());
        }
        String avatarUrl = user.getAvatarUrl();
        if (ivAvatar != null && !TextUtils.isEmpty(avatarUrl)) {
            // Memory and disk caching are both off, so each bind loads the URL again while the
            // placeholder shows.
            Glide.with(this)
                    .load(avatarUrl)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(R.drawable.image_holder_user)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivAvatar);
        }
    }

    // Slot 8 holds the entry that switches between taxi and shuttle.
    protected void addSwitchMenuItem() {
        // The size guard stops repeated showProfile calls from inserting a second entry. add at
        // index 8 needs at least 8 items, so the insert succeeds only on a menu of exactly 8,
        // which then becomes 9.
        if (menuItems.size() < 9) {
            if (!taxiMode) {
                menuItems.add(8, DrawerMenu.SHUTTLE.create());
            } else {
                menuItems.add(8, DrawerMenu.TAXI.create());
            }
            drawerAdapter.notifyDataSetChanged();
        }
    }

    private void handlePendingMessage() {
        // The message is shown only when non-empty, but message and extra are cleared every time,
        // so a pending message is shown at most once.
        boolean isMessagePending = !TextUtils.isEmpty(AppPreferences.getPendingMessage());
        if (isMessagePending) {
            MessageToaster.show(this, AppPreferences.getPendingMessage());
        }
        AppPreferences.setPendingMessage(null);
        AppPreferences.setPendingExtra(null);
    }

    protected void removeSwitchMenuItem() {
        // Only a menu with more than 8 items has a slot-8 entry to remove.
        if (menuItems.size() > 8) {
            menuItems.remove(8);
            drawerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.rl_profile)
    protected void viewUserProfile() {
        // The drawer is closed before the profile screen is requested.
        closeDrawer();
        openProfileDetail();
    }

    @OnClick(R.id.iv_toolbar_menu)
    protected void onHomeIconClicked() {
        openDrawer();
        trackMenuOpened();
    }

    protected void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void trackMenuOpened() {
        // Logs a menu-open event with category, label and action taken from string resources, and
        // a value of 0.
        analytics.trackEvent(getString(R.string.create_booking_category),
                getString(R.string.go_to_menu_label), getString(R.string.go_to_menu_action), 0L);
    }

    protected void lockDrawer() {
        if (drawerLayout != null) {
            // LOCKED_CLOSED keeps the drawer closed against swipe gestures; unlockDrawer restores
            // UNLOCKED.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    protected void unlockDrawer() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
