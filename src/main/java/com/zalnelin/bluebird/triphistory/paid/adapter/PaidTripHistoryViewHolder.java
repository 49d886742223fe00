/*
 * Fills one row of the paid trip history list from a Booking and wires that row's two actions back
 * to the screen. bind loads the driver photo, cropped to a circle, and the route image through
 * Glide, each with a placeholder while it loads. It then writes the time, driver name, destination
 * and service text, cost, status and trip purpose, and sets the visibility of the footer spinner
 * and the feedback button. Taps on delete and feedback pass the bound booking to the listeners
 * stored through setDeleteListener and setFeedbackListener. Those setters need to run before the
 * user can tap, because the click handlers call the stored listeners directly.
 */
package com.zalnelin.bluebird.triphistory.paid.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.triphistory.DeleteListener;
import com.zalnelin.bluebird.triphistory.FeedbackListener;

import java.text.DecimalFormat;

import me.grantland.widget.AutofitTextView;

public class PaidTripHistoryViewHolder extends BaseViewHolder<Booking> {
    @BindView(R.id.btn_delete_booking)
    AutofitTextView btnDeleteBooking;
    @BindView(R.id.footer_loading)
    View footerLoading;
    @BindView(R.id.iv_driver_avatar)
    ImageView ivDriverAvatar;
    @BindView(R.id.iv_route)
    ImageView ivRouteImage;
    @BindView(R.id.iv_feedback)
    ImageView ivfeedbackBtn;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_history_time)
    TextView tvHistoryTime;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_trip_purpose)
    TextView tvtripPurpose;

    private View itemView;
    private DeleteListener deleteListener;
    private FeedbackListener feedbackListener;
    /**
     * Used for Glide requests, string and colour lookups, and as the context the Booking
     * formatters are given.
     */
    private Context context;

    public PaidTripHistoryViewHolder(Context context, View itemView) {
        super(context, itemView);
        this.itemView = itemView;
        this.context = context;
    }

    @Override
    public void bind(Booking booking) {
        loadDriverAvatar(booking.getDriverPhotoUrl());
        loadRouteImage(booking.getRouteImageUrl());

        tvHistoryTime.setText(booking.getFormattedTime(context, booking.getCreatedAt()));

        setDriverName(booking.getDriverName());
        setServiceType(booking);
        setCost(booking);
        setStatus(booking);
        setFooterLoading(booking.isLoading());
        setActionStyles();

        setTripPurpose(booking.getTripPurpose());

        setClickListeners(booking);
    }

    private void loadDriverAvatar(String driverImageUrl) {
        // CircleTransformation is applied to the loaded photo, and unknown_avatar shows until the
        // load finishes or if it fails.
        Glide.with(context)
                .load(driverImageUrl)
                .transform(new CircleTransformation(context))
                .placeholder(R.drawable.unknown_avatar)
                .into(ivDriverAvatar);
    }

    private void loadRouteImage(String routeImageUrl) {
        Glide.with(context)
                .load(routeImageUrl)
                .placeholder(R.drawable.map_placeholder)
                .into(ivRouteImage);
    }

    private void setDriverName(String driverName) {
        tvDriverName.setText(driverName);
    }

    private void setServiceType(Booking booking) {
        // The text is blank only when both the destination name and the service type name are empty.
        // Otherwise the history_time format is filled with the destination name and the service
        // type name.
        if (TextUtils.isEmpty(booking.getDestinationName()) && TextUtils.isEmpty(booking.getServiceTypeName())){
            tvServiceType.setText("");
        } else {
            // If only one of the two values is empty, it is still passed to the format as it is;
            // for example, an empty destination with service "Regular" fills only the second slot.
            tvServiceType.setText(String.format(context.getString(R.string.history_time),
                    booking.getDestinationName(), booking.getServiceTypeName()));
        }
    }

    private void setCost(Booking booking) {
        // The pattern groups whole numbers by three with the default locale's separator and shows
        // no fraction digits, so 1234567 becomes "1,234,567" in an English locale.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        tvCost.setText(booking.getFormattedCost(context, formatter));
    }

    private void setStatus(Booking booking) {
        String status = booking.getStatusText(context);
        tvStatus.setText(status);

        // Cancellation is found by comparing the shown status text with the localized CANCELLED
        // label, so both must come from the same context. INVISIBLE hides the button but keeps its
        // space, so the row layout does not shift.
        if (Booking.Status.CANCELLED.getLabel(context).equals(status) || booking.isPaymentPending()) {
            ivfeedbackBtn.setVisibility(View.INVISIBLE);
        } else {
            ivfeedbackBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setFooterLoading(boolean isLoading) {
        // GONE removes the footer from the layout rather than only hiding it.
        if (isLoading)
            footerLoading.setVisibility(View.VISIBLE);
        else footerLoading.setVisibility(View.GONE);
    }

    /**
     * Background, cost colour, delete text and the enabled state are set again on every bind, so
     * no earlier change to these views carries over to the next booking.
     */
    private void setActionStyles() {
        tvHistoryTime.setBackground(ContextCompat.getDrawable(context, R.drawable.background_history_label));
        tvCost.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        btnDeleteBooking.setText(context.getString(R.string.hide_booking_history));
        btnDeleteBooking.setEnabled(true);
    }

    private void setTripPurpose(String tripPurpose) {
        if (!TextUtils.isEmpty(tripPurpose)) {
            tvtripPurpose.setText(tripPurpose);
            tvtripPurpose.setVisibility(View.VISIBLE);

        } else {
            tvtripPurpose.setVisibility(View.GONE);
        }
    }

    private void setClickListeners(Booking booking) {
        // Each lambda captures the booking given to this bind, and a later bind replaces both
        // listeners, so a tap always reports the row's current booking.
        btnDeleteBooking.setOnClickListener(v -> deleteListener.onDeleteBooking(booking));
        ivfeedbackBtn.setOnClickListener(view -> feedbackListener.onFeedbackRequested(booking));
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }
}
