/*
 * Drives the passcode screen for one booking, which it reads with the current location from the
 * launching intent; with no booking it finishes at once. The booking's state picks what is shown:
 * the passcode, a confirm dialog, or a completed-booking dialog. On each resume it asks the
 * presenter to check the booking, and the presenter's callbacks replace the shared booking field
 * and either open the booking-states screen or run the state display again. For easy-ride bookings
 * a 30-second countdown enables a retry menu item, and a retry tap asks the presenter for a new
 * passcode while a retrieving view is shown.
 */
package com.zalnelin.bluebird.passcode;

import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.state.BookingStatesActivity;
import com.zalnelin.bluebird.customview.rich.RetrievedPasscodeView;
import com.zalnelin.bluebird.customview.rich.RetrievingPasscodeView;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.dialog.booking.BookingConfirmDialog;
import com.zalnelin.bluebird.dialog.booking.EasyRideConfirmDialog;
import com.zalnelin.bluebird.dialog.booking.retry.RetryGate;
import com.zalnelin.bluebird.dialog.booking.retry.RetryRequest;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.util.ActivityNavigator;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.easyride.EasyRideActivity;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.location.BookingLocation;

import dagger.android.AndroidInjection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PasscodeActivity extends BaseActivity implements RetrievedPasscodeView.OkClickListener, PasscodeContract.Callback {

    @Inject
    PasscodePresenter presenter;
    @Inject
    RetryGate retryGate;
    @BindView(R.id.view_retrieved_passcode)
    RetrievedPasscodeView retrievedPasscodeView;
    @BindView(R.id.view_retrieving_passcode)
    RetrievingPasscodeView retrievingPasscodeView;
    private AlertDialog loadingDialog;
    private EasyRideConfirmDialog easyRideDialog;
    private Booking booking;
    private BookingLocation currentLocation;
    private CountDownTimer countDownTimer;
    private MenuItem retryMenuItem;

    /**
     * True only when a booking is held and its id is nonzero; this gates the presenter check made
     * on every resume.
     */
    private boolean unregisterNetworkReceiver() {
        return booking != null && booking.getId() != 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_passcode;
    }

    @Override
    public void clearText(TextView textView) {
        ToolbarHelper.with(getToolbar()).clearTitle().apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        readIntentExtras();
        // A missing "booking_model" extra finishes the activity before any view is set up, and the
        // return keeps the countdown start from reading a null booking.
        if (booking != null) {
            setupRetrievedView();
            showPasscodeState();
            if (booking.isEasyRide()) {
                setTitleText(getString(R.string.easy_ride_activity_label));
            }
        } else {
            finish();
            return;
        }
        startCountdownIfNeeded();
    }

    /**
     * Called at start and again after every presenter update or failed retry, so an easy-ride
     * booking gets a fresh 30-second wait after each reply.
     */
    private void startCountdownIfNeeded() {
        if (booking.isEasyRide()) startCountdown();
    }

    private void readIntentExtras() {
        booking = getIntent().getParcelableExtra("booking_model");
        currentLocation = getIntent().getParcelableExtra("current_location");
    }

    private void setupRetrievedView() {
        retrievedPasscodeView.setup(booking.isEasyRide());
        retrievedPasscodeView.setOnButtonClickListener(this);
        retrievedPasscodeView.show();
    }

    /**
     * Completed is tested before confirmation-required, and the passcode text is set only when
     * neither holds.
     */
    private void showPasscodeState() {
        if (booking.isCompleted()) {
            handleCompletedBooking();
        } else if (booking.isConfirmationRequired()) {
            showRetryGateDialog();
        } else {
            showPasscode();
        }
    }

    private void refreshPasscodeState() {
        showPasscodeState();
    }

    private void showPasscode() {
        retrievedPasscodeView.setPasscode(booking.getPasscode());
    }

    /**
     * For easy ride the navigator entry for this booking id is cleared before the dialog, and
     * confirming cancels the booking and opens the easy-ride screen.
     */
    private void handleCompletedBooking() {
        if (booking.isEasyRide()) {
            ActivityNavigator.clear(this, booking.getId());
            showEasyRideDialog();
        } else {
            showRetryRequestDialog();
        }
    }

    private void showEasyRideDialog() {
        EasyRideConfirmDialog dialog = EasyRideConfirmDialog.newInstance();
        dialog.setOnConfirmListener(this::proceedToEasyRide);
        dialog.show(getFragmentManager());
    }

    private void proceedToEasyRide() {
        cancelBooking(booking.getId());
        openEasyRide();
    }

    /**
     * The gate is asked with a request built from the booking id and 2, and the showing is
     * recorded with markShown only after the dialog is shown. The dialog is built once, kept in a
     * field and reused, and its confirm opens the booking-states screen.
     */
    private void showRetryRequestDialog() {
        RetryRequest retryRequest = new RetryRequest(booking.getId(), 2);
        if (canShowRetryDialog(retryRequest)) {
            if (easyRideDialog == null) {
                easyRideDialog = EasyRideConfirmDialog.newInstance();
                easyRideDialog.setOnConfirmListener(this::openBookingStates);
            }
            easyRideDialog.show(getFragmentManager());
            retryGate.markShown(retryRequest);
        }
    }

    private boolean canShowRetryDialog(RetryRequest retryRequest) {
        return retryGate.canShow(retryRequest);
    }

    private void showRetryGateDialog() {
        BookingConfirmDialog dialog = BookingConfirmDialog.newInstance();
        dialog.setOnConfirmListener(this::continueBooking);
        dialog.show(getFragmentManager());
    }

    /**
     * The timer is built once and restarted by start(), running 30 s in 1 s ticks. Each tick
     * splits the time left into minutes and remaining seconds, e.g. 25,400 ms gives 0 and 25, and
     * only logs the formatted text; finishing enables retry.
     */
    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(30L),
                    TimeUnit.SECONDS.toMillis(1L)) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String text = getResources().getString(
                            R.string.timer_format,
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    Timber.d(text);
                }

                @Override
                public void onFinish() {
                    enableRetry();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * retryMenuItem is assigned in onCreateOptionsMenu, so enabling or disabling it relies on the
     * menu having been created.
     */
    private void enableRetry() {
        retryMenuItem.setEnabled(true);
    }

    private void disableRetry() {
        retryMenuItem.setEnabled(false);
    }

    private void showRetrieving() {
        retrievingPasscodeView.show();
    }

    private void hideRetrieving() {
        retrievingPasscodeView.hide();
    }

    /**
     * A nonzero-id booking is checked with its id and status, and the answer comes back through
     * onBookingLoaded.
     */
    private void hasPresenter() {
        if (unregisterNetworkReceiver()) {
            presenter.checkBooking(booking.getId(), booking.getStatus());
        }
    }

    private void cancelBooking(long id) {
        // The presenter is cleared before the cancel call is issued.
        this.presenter.clear();
        this.presenter.cancelBooking(id);
        trackNonEasyRide();
    }

    /**
     * The current location is passed on, CLEAR_TOP is set, and this screen finishes before the
     * analytics event is tracked.
     */
    private void openEasyRide() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("current_location", currentLocation);
        Flow.with(this)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .extras(bundle)
                .start(EasyRideActivity.class);
        finish();
        AnalyticsTracker.getInstance().track(this, 4);
    }

    private void trackNonEasyRide() {
        if (!booking.isEasyRide()) {
            AnalyticsTracker.getInstance().track(this, 4);
        }
    }

    private void continueBooking() {
        if (booking.isEasyRide()) {
            openEasyRide();
        } else {
            openBookingHome();
        }
    }

    private void openBookingHome() {
        Flow.with(this)
                .start(BookingHomeActivity.class);
        finish();
    }

    /**
     * The booking is passed on as "booking_model", and this activity is not finished here.
     */
    private void openBookingStates() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking_model", booking);

        Flow.with(this)
                .extras(bundle)
                .start(BookingStatesActivity.class);
    }

    /**
     * Retry stays disabled and the retrieving view stays up until onBookingUpdated or
     * onRetryFailed hides it and restarts the countdown.
     */
    private void recreateIfLanguageChanged() {
        disableRetry();
        showRetrieving();
        presenter.retryPasscode(booking.getId());
    }

    /**
     * Started bookings leave for the booking-states screen, and any other state runs the passcode
     * display again.
     */
    private void routeBookingState() {
        if (booking.isStarted()) {
            openBookingStates();
        } else {
            showPasscodeState();
        }
    }

    @Override
    public void onBookingLoaded(Booking booking) {
        // A result that arrives while the activity is not resumed is dropped, so the booking field
        // is not replaced and no navigation happens.
        if (isResumed()) {
            this.booking = booking;
            routeBookingState();
        }
    }

    @Override
    public void onBookingUpdated(Booking booking) {
        // Unlike onBookingLoaded, this is applied whatever the lifecycle state.
        this.booking = booking;
        hideRetrieving();
        startCountdownIfNeeded();
        routeBookingState();
    }

    /**
     * The old booking is kept: the error is shown in a toast and the current state is displayed
     * again.
     */
    @Override
    public void onRetryFailed(String errorMessage) {
        MessageToaster.show(PasscodeActivity.this, errorMessage);
        hideRetrieving();
        startCountdownIfNeeded();
        refreshPasscodeState();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops a later onFinish from touching the menu item after
        // destruction.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_retry, menu);
        retryMenuItem = menu.findItem(R.id.actions_retry);
        // Easy-ride bookings see retry disabled until the countdown ends, and for any other
        // booking the item is hidden entirely.
        if (booking.isEasyRide()) {
            disableRetry();
        } else {
            hideRetryMenu();
        }
        return true;
    }

    private void hideRetryMenu() {
        retryMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actions_retry) {
            recreateIfLanguageChanged();
            KeyboardUtils.hideKeyboard(this);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelConfirmed() {
        finishWithCancelResult();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced: back is ignored while the retrieving view is
        // visible, and otherwise it opens the booking-states screen.
        if (!retrievingPasscodeView.isVisible()) openBookingStates();
    }

    @Override
    public void onOkClick() {
        openBookingStates();
    }

    /**
     * The cancel confirmation and a passcode error both end here, returning RESULT_OK with the
     * booking's cancel-payment message under "last_payment_cancel_booking".
     */
    private void finishWithCancelResult() {
        ActivityNavigator.clear(this, booking.getId());
        Intent intent = new Intent();
        intent.putExtra("last_payment_cancel_booking", booking.getCancelPaymentMessage(this));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPasscodeError(String errorMessage) {
        finishWithCancelResult();
    }
}
