/*
 * Shows one booking's driver, service, rating, cost and payment, and lets the user send a feedback
 * reason for it. initComponents injects the presenter, reads the order id and booking from the
 * intent, asks the presenter for the booking by id and attaches the form's listeners.
 * onBookingLoaded stores the returned booking, requests the feedback options and fills the header
 * views. onFeedbackOptionsLoaded hands the options to the form and then shows either the form or
 * the read-only feedback view. A submit from the form goes to the presenter, and the success
 * callback shows a dialog whose confirm button finishes the activity.
 */
package com.zalnelin.bluebird.feedback;

import timber.log.Timber;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.customview.rich.FeedbackView;
import com.zalnelin.bluebird.customview.rich.FormFeedbackView;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.feedback.FeedbackOption;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @Inject
    FeedbackPresenter presenter;

    @BindView(R.id.feedback)
    FeedbackView feedbackView;
    @BindView(R.id.form_feedback)
    FormFeedbackView formFeedbackView;
    @BindView(R.id.iv_driver_avatar)
    ImageView ivDriveAvatar;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_feedback_message)
    TextView tvFeedbackMessage;
    @BindView(R.id.tv_payment)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_star_rate)
    TextView tvStarRate;

    /**
     * Groups digits with the default locale's separator and prints no decimals, so 1250000 becomes
     * "1,250,000" in an English locale.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("#,###,###");

    /**
     * Starts as the intent's parcelable and is replaced by the booking the presenter returns;
     * submitFeedback and the visibility check read it.
     */
    private Booking booking;
    /**
     * Comes from the "order_id" extra, and is 0 when that extra is absent.
     */
    private long orderId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initComponents() {
        // Fills the @Inject presenter, so it must run before the calls below that use it.
        AndroidInjection.inject(this);
        // Reads the intent extras first, because the next call needs orderId.
        hasPresenter();
        unregisterNetworkReceiver();
        recreateIfLanguageChanged();
    }

    @Override
    public void clearText(TextView toolbarTitle) {
        toolbarTitle.setText(R.string.title_feedback);
        // Adds the back arrow to the action bar.
        ToolbarHelper.with(getSupportActionBar()).showBackButton().apply();
    }

    private void hasPresenter() {
        orderId = getIntent().getLongExtra("order_id", 0);
        booking = getIntent().getParcelableExtra("booking_model");
    }

    private void unregisterNetworkReceiver() {
        // The result arrives in onBookingLoaded or onBookingLoadFailed.
        presenter.loadBooking(orderId);
    }

    private void recreateIfLanguageChanged() {
        // Both listeners are method references to this activity, so the form calls back into
        // submitFeedback and scrollToBottom.
        formFeedbackView.setOnSubmitFeedbackListener(this::submitFeedback);
        formFeedbackView.setOnClickFeedbackListener(this::scrollToBottom);
    }

    @Override
    public void onBookingLoaded(Booking booking) {
        // Overwrites any booking taken from the intent, so later reads use the loaded copy.
        this.booking = booking;
        presenter.loadFeedbackOptions();
        // Options are requested before binding, but their callback reads the booking, which was
        // already stored one line earlier.
        bindBooking();
    }

    private void bindBooking() {
        // Loads the driver photo cropped to a circle, and uses the unknown-avatar drawable if
        // loading fails.
        Glide.with(this)
                .load(booking.getDriverPhotoUrl())
                .error(R.drawable.unknown_avatar)
                .transform(new CircleTransformation(this))
                .into(ivDriveAvatar);
        tvDriverName.setText(booking.getDriverName());
        tvServiceType.setText(String.format("%s • %s", booking.getServiceType(), booking.getServiceTypeName()));
        // Fills the driver_number_rate format string with the driver's rating.
        tvStarRate.setText(String.format(getString(R.string.driver_number_rate), booking.getDriverRating()));
        tvCost.setText(booking.getFormattedCost(this, priceFormat));
        tvPaymentMethod.setText(booking.getPaymentName());

        // Both feedback views get the same booking, so either can be shown once the options
        // arrive.
        formFeedbackView.setViewBooking(booking);
        feedbackView.setViewBooking(booking);
    }

    @Override
    public void onBookingLoadFailed(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public void onFeedbackOptionsLoaded(List<FeedbackOption> options) {
        formFeedbackView.setOptions(options);
        try {
            // The only failure here is a missing booking; it is logged, not shown, and the two
            // views keep their current visibility.
            updateFeedbackVisibility();
        } catch (IllegalStateException exception) {
            Timber.i(exception);
        }
    }

    private void updateFeedbackVisibility() {
        if (booking == null) {
            throw new IllegalStateException("Booking is null");
        }

        String feedbackMessage = booking.getFeedbackMessage();

        // A non-empty message means feedback already exists, so only the read-only view shows; a
        // null or "" message shows the form.
        if (feedbackMessage != null && !feedbackMessage.isEmpty()) {
            formFeedbackView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
        } else {
            formFeedbackView.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFeedbackOptionsLoadFailed(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public void onFeedbackSubmitted() {
        DialogBuilder.with(FeedbackActivity.this)
                .setTitle(getString(R.string.feedback_confirmation_title))
                .setMessage(getString(R.string.update_feedback_success_message))
                .setOnConfirmListener(this::finish)
                .show();
    }

    @Override
    public void onFeedbackSubmitFailed(String message) {
        // Hides the progress dialog before the error toast so the user can try again.
        hideProgressDialog();
        MessageToaster.show(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    private void scrollToBottom() {
        // Waits 200 ms on the UI thread, then scrolls the content to its bottom edge.
        nestedScrollView.postDelayed(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN), 200);
    }

    private void submitFeedback(String reason) {
        // Sends the booking's own order id, not the orderId field from the intent.
        presenter.submitFeedback(booking.getOrderId(), reason);
    }

    @Override
    public void onBackPressed() {
        // When the form holds a reason that can be submitted, leaving asks for confirmation first;
        // the dialog can be dismissed, and only its confirm button leaves the screen.
        if (formFeedbackView.canSubmit()) {
            DialogBuilder.with(this)
                    .setTitle(getString(R.string.back_feedback_confirmation_title))
                    .setMessage(getString(R.string.back_feedback_confirmation))
                    .setCancelable(true)
                    .setOnConfirmListener(() -> super.onBackPressed())
                    .show();
        } else {
            super.onBackPressed();
        }
    }
}
