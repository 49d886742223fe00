/*
 * Shows the details of one cancelled booking that arrives as a Parcelable intent extra.
 * initComponents runs in a fixed order. loadBooking reads the booking and sets the title.
 * setupToolbar fills the driver header, cost and date. registerNetworkReceiver, through
 * initLoadingDialog, turns booking fields into a list of labelled rows and gives them to a
 * RecyclerView adapter. Each later step reads the booking field, so loadBooking must run first.
 */
package com.zalnelin.bluebird.triphistory.canceldetail;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.model.booking.BookingDetailItem;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.triphistory.canceldetail.adapter.ContentHistoryDetailAdapter;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

public class TripHistoryCancelDetailActivity extends BaseActivity {

    @BindView(R.id.iv_driver_avatar) ImageView ivDriveAvatar;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.tv_cost) TextView tvCost;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_driver_name) TextView tvDriverName;
    @BindView(R.id.tv_service_type) TextView tvServiceType;
    @BindView(R.id.tv_star_rate) TextView tvStarRate;

    /**
     * Set once in loadBooking, and read by every later setup step.
     */
    private Booking booking;
    private List<BookingDetailItem> cancelItems;
    /**
     * The pattern groups digits in threes, so 1234567 becomes "1,234,567". The separator character
     * comes from the default locale's symbols.
     */
    private final DecimalFormat costFormat = new DecimalFormat("#,###,###");

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_cancelled;
    }

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        loadBooking();
        setupToolbar();
        registerNetworkReceiver();
    }

    private void loadBooking() {
        // If the "booking_model" extra is missing, booking is null and the next line throws.
        booking = getIntent().getParcelableExtra("booking_model");
        setTitleText(booking.getTitle(this));
    }

    /**
     * Fills the header. Glide shows the placeholder until the photo loads and crops the result to
     * a circle.
     */
    private void setupToolbar() {
        Glide.with(this)
                .load(booking.getDriverPhotoUrl())
                .placeholder(R.drawable.unknown_avatar)
                .transform(new BitmapTransformation[]{new CircleTransformation(this)})
                .into(ivDriveAvatar);
        tvDriverName.setText(booking.getDriverName());
        tvServiceType.setText(booking.getServiceType());
        // The driver_number_rate string must hold one format specifier that accepts the rating
        // value.
        tvStarRate.setText(String.format(getString(R.string.driver_number_rate), booking.getDriverRating()));
        tvCost.setText(booking.getFormattedCost(this, costFormat));
        // The booking time is stored in seconds
        tvDate.setText(DateFormatter.format(booking.getCreatedAt() * 1000L, "dd MMM yyyy, HH:mm"));
    }

    /**
     * initLoadingDialog must run before setItems, because it creates and fills cancelItems, which
     * is otherwise still null.
     */
    private void registerNetworkReceiver() {
        initLoadingDialog();
        ContentHistoryDetailAdapter adapter = new ContentHistoryDetailAdapter();
        adapter.setItems(cancelItems);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        // Turns off nested scrolling for the list.
        ViewCompat.setNestedScrollingEnabled(rvContent, false);
    }

    /**
     * Rebuilds cancelItems from scratch with six rows in fixed display order: pick-up, drop-off,
     * reason, payment, promo, purpose. Rows are added whatever their content.
     */
    private void initLoadingDialog() {
        cancelItems = new ArrayList<>();
        addItem(booking.getPickupAddress(), getString(R.string.pick_up_lbl));
        addItem(booking.getDropOffAddress(), getString(R.string.drop_off_lbl));
        addItem(booking.getCancelReason(), getString(R.string.cancelation_reason));
        // Only the payment row carries a card type, which the adapter uses to show a card icon.
        // Rows made with two arguments leave that icon hidden.
        addItem(booking.getPaymentMethod(), booking.getCardType(), getString(R.string.payment_method_title));
        addItem(booking.getPromoCode(), getString(R.string.promotion_code_lbl));
        addItem(booking.getTripPurpose(), getString(R.string.trip_purpose_lbl));
    }

    private void addItem(String content, String title) {
        BookingDetailItem bookingDetailItem = new BookingDetailItem(content, title);
        cancelItems.add(bookingDetailItem);
    }

    private void addItem(String content, String cardType, String title) {
        BookingDetailItem bookingDetailItem = new BookingDetailItem(content, cardType, title);
        cancelItems.add(bookingDetailItem);
    }

    /**
     * Ignores the passed view and only enables the action bar's back button.
     */
    @Override
    public void clearText(TextView textView) {
        ToolbarHelper.with(getSupportActionBar())
                .showBackButton()
                .apply();
    }
}
