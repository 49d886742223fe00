/*
 * The welcome screen shown after sign-in. It greets the user, loads bookings and then routes to
 * shuttle home, booking home or booking states before finishing. The flow is: injection starts the
 * presenter, showUser fills in the text and asks for bookings, and onBookingsLoaded asks the
 * presenter for three results. Each result feeds a PublishSubject, and navigation waits until all
 * three subjects have emitted. PublishSubject does not replay, so a signal sent before
 * navigateNext subscribes never reaches it.
 */
package com.zalnelin.bluebird.welcome;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.booking.BookingRepository;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.state.BookingStatesActivity;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.BookingShuttleHomeActivity;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;


import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelcomeActivity extends BaseAuthorizedActivity
        implements WelcomeContract.WelcomeView {

    /**
     * Both TextViews are assigned by WelcomeActivity_ViewBinding.
     */
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    @Inject
    WelcomePresenter welcomePresenter;
    @Inject
    BookingRepository bookingRepository;

    /**
     * These fields are filled by presenter callbacks and read only once navigation fires.
     */
    private User user;
    private ArrayList<Booking> bookings;
    private boolean failedTransactionExists;
    private Booking currentBooking;

    /**
     * Readiness signals; each emits true once its result has been stored.
     */
    private PublishSubject<Boolean> bookingReady = PublishSubject.create();
    private PublishSubject<Boolean> failedTransactionReady = PublishSubject.create();
    private PublishSubject<Boolean> announcementReady = PublishSubject.create();

    @Override
    public void initComponents() {
        // Injection must come first because hasPresenter uses the injected welcomePresenter.
        AndroidInjection.inject(this);
        hasPresenter();
    }

    private void hasPresenter() {
        welcomePresenter.prepare();
        welcomePresenter.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public BasePresenter getPresenter() {
        return welcomePresenter;
    }

    @Override
    public void initLoadingDialog() {
        // Shows the session_invalid text through MessageToaster, with setupToolbar passed as its
        // listener.
        MessageToaster.withListener(this::setupToolbar).show(this, getString(R.string.session_invalid));
    }

    @Override
    public void onBookingsLoaded(List<Booking> bookings) {
        // The cast throws ClassCastException unless the presenter passes an ArrayList;
        // putParcelableArrayList needs one later.
        this.bookings = (ArrayList<Booking>) bookings;
        bookingRepository.saveBookings(bookings);
        // These three requests lead, through presenter callbacks, to the readiness signals that
        // the navigation waits for.
        welcomePresenter.loadCurrentBooking();
        welcomePresenter.checkFailedTransaction();
        welcomePresenter.checkAnnouncement();
    }

    @Override
    public void onBookingLoaded(Booking booking) {
        // The booking is stored before the signal so the subscriber reads the new value.
        this.currentBooking = booking;
        bookingReady.onNext(true);
    }

    @Override
    public void onFailedTransactionChecked(boolean exists) {
        this.failedTransactionExists = exists;
        failedTransactionReady.onNext(true);
    }

    @Override
    public void showUser(User user) {
        // Stored first because the two helpers below read user.
        this.user = user;
        unregisterNetworkReceiver();
        recreateIfLanguageChanged();
        welcomePresenter.loadBookings();
        // Subscribes to the combined signals; only signals emitted after this call count.
        navigateNext();
    }

    private void unregisterNetworkReceiver() {
        // A missing extra defaults to false, which shows the welcome_back text.
        boolean isSignUp = getIntent().getBooleanExtra("is_sign_up_new_user", false);
        tvWelcome.setText(getString(isSignUp ? R.string.welcome : R.string.welcome_back));
        tvUsername.setText(user.getName());
    }

    private void recreateIfLanguageChanged() {
        AnalyticsTracker.getInstance().setUserId(user.getId());
    }

    @Override
    public void registerNetworkReceiver() {
        // Supplies the announcement readiness signal.
        announcementReady.onNext(true);
    }

    private void navigateNext() {
        combineReadySignals()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(ready -> {
                    // Shuttle mode wins over any booking state; errors reach Timber at info level.
                    if (welcomePresenter.isShuttleMode()) {
                        openShuttleHome();
                    } else if (isBooking()) {
                        openBookingHome();
                    } else {
                        openBookingStates();
                    }
                }, Timber::i);
    }

    private Observable<Boolean> combineReadySignals() {
        // combineLatest emits only after all three subjects have emitted once, and only true is
        // ever sent. distinctUntilChanged turns a repeated true, such as a second announcement
        // signal, into no second navigation.
        return Observable.combineLatest(bookingReady, failedTransactionReady, announcementReady,
                (b1, b2, b3) -> b1 && b2 && b3)
                .distinctUntilChanged();
    }

    /**
     * True when there is no booking still in progress, which routes to booking home. For example,
     * id 0 gives true; an active, unexpired booking that is not finished-and-paid or
     * scheduled-and-confirmed gives false, which routes to booking states.
     */
    private boolean isBooking() {
        return (currentBooking.getId() == 0 || currentBooking.isCancelled() || !currentBooking.isActive()) ||
                (currentBooking.isFinished() && currentBooking.isPaid()) ||
                currentBooking.isExpired() ||
                (currentBooking.isScheduled() && currentBooking.isScheduleConfirmed());
    }

    private void openShuttleHome() {
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return to this
        // screen.
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(BookingShuttleHomeActivity.class);
        finish();
    }

    private void openBookingHome() {
        Bundle data = new Bundle();
        // The full booking list from onBookingsLoaded travels under "booking_models".
        data.putParcelableArrayList("booking_models", bookings);
        data.putBoolean("failed_transaction_exist", failedTransactionExists);
        data.putBoolean("is_global_announcement_showed",
                getIntent().getBooleanExtra("is_global_announcement_showed", false));
        // No task-clearing flags here, unlike the other two routes; only finish removes this
        // screen.
        Flow.with(this).extras(data).start(BookingHomeActivity.class);
        finish();
    }

    private void openBookingStates() {
        Bundle data = new Bundle();
        data.putParcelableArrayList("booking_models", bookings);
        data.putParcelable("booking_model", currentBooking);
        data.putBoolean("is_global_announcement_showed",
                getIntent().getBooleanExtra("is_global_announcement_showed", false));
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .extras(data).start(BookingStatesActivity.class);
        finish();
    }
}
