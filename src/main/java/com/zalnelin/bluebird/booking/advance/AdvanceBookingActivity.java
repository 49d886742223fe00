/*
 * Shows the confirmation screen for an advance booking, with its pickup date and time. The booking
 * comes either as a parcelable extra or, when that is missing, from the presenter by order id,
 * which returns it through showBooking. The activity keeps hasBooking to record whether the
 * booking came in the intent. That flag decides what the success view's OK button does: it
 * finishes the screen, and first opens the booking home screen when the booking had to be loaded.
 */
package com.zalnelin.bluebird.booking.advance;

import com.ykhdzr.flow.Flow;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.customview.rich.AdvanceBookingSuccessView;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AdvanceBookingActivity extends BaseActivity implements AdvanceBookingContract.View{
    @BindView(R.id.view_advance_booking_success)
    AdvanceBookingSuccessView successView;
    private boolean hasBooking;
    private long orderId;
    private Booking booking;

    @Override public int getLayoutResId() {
        return R.layout.activity_advance;
    }

    @Inject
    AdvanceBookingPresenter presenter;

    @Override public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        // Injection must run first, because registerNetworkReceiver may call the injected
        // presenter.
        AndroidInjection.inject(this);
        // Despite its name, setupToolbar reads the intent extras, so booking and orderId are set
        // before registerNetworkReceiver checks them.
        setupToolbar();
        registerNetworkReceiver();
        successView.setOnOkClickListener(this::unregisterNetworkReceiver);
    }

    private void setupToolbar() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            booking = extras.getParcelable("booking_model");
            // getLong returns 0 when "order_id" is absent, so a missing id reaches loadBooking as
            // 0.
            orderId = extras.getLong("order_id");
            // hasBooking is fixed here from the intent alone and is not changed when showBooking
            // later fills booking.
            hasBooking = (booking != null);
        }
    }

    private void registerNetworkReceiver() {
        if (booking != null) {
            initLoadingDialog();
        } else {
            // The loaded booking comes back through showBooking, which fills the date and time
            // then.
            presenter.loadBooking(orderId);
        }
    }

    private void initLoadingDialog() {
        // Guards against a null booking from showBooking as well as from the intent.
        if (booking != null) {
            String pickupTime = hasPresenter();
            successView.setPickupDate(DateFormatter.toDisplayDate(pickupTime));
            successView.setPickupTime(DateFormatter.toDisplayTime(pickupTime));
        }
    }

    // Pickup time in milliseconds, taken from the date text or else from the timestamp in seconds
    private String hasPresenter() {
        // For example, with no date text and a pickup time of 90 seconds, this returns "90000",
        // which both DateFormatter calls then format.
        return !TextUtils.isEmpty(booking.getPickupDateTime()) ? DateFormatter.toMillisString(booking.getPickupDateTime()) : String.valueOf(TimeUnit.SECONDS.toMillis(booking.getPickupTimeSeconds()));
    }

    @Override
    public void clearText(TextView tv) {
        tv.setText(R.string.advanced_order);
        // The toolbar helper is applied with no options set.
        ToolbarHelper.with(getToolbar())
                .apply();
    }

    @Override public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    private void unregisterNetworkReceiver(){
        if(!hasBooking){
            // When the booking was loaded rather than passed in, the booking home screen is
            // started before this one finishes.
            openBookingHome();
        }
        finish();
    }

    private void openBookingHome() {
        Flow.with(this)
                .start(BookingHomeActivity.class);
    }

    /*
     *
     * Contract implementation
     *
     * */
    @Override public void showBooking(Booking booking) {
        this.booking = booking;
        initLoadingDialog();
    }

    @Override public void showError(String errorMsg) {
        MessageToaster.show(this, errorMsg);
    }

}
