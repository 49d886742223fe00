/*
 * Shows a shuttle booking for confirmation and submits it as a cash booking. initComponents reads
 * the route, schedule, discount and seat limit from the intent extras, fills the starting totals
 * and sets the promotion card from the payment label. onProfileLoaded, a View callback, stores the
 * user profile, fills the trip details and recomputes totals. The seat buttons keep seatCount
 * between 1 and maxBooking and rerun recreateIfLanguageChanged on each change. Submitting asks for
 * confirmation, sends the request through the presenter and shows a loading dialog that the
 * success or error callback dismisses; a success with a call-center number opens a dialog that
 * leads to a permission-checked phone call.
 */
package com.zalnelin.bluebird.shuttle.ui.confirmationbooking;

import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.analytics.AnalyticsEvents;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.dialog.input.InputDialogBuilder;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleRequestModel;
import com.zalnelin.bluebird.shuttle.model.ShuttleRoute;
import com.zalnelin.bluebird.shuttle.model.ShuttleSchedule;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter.StepperRouteAdapter;
import com.zalnelin.bluebird.shuttle.ui.bookingshuttle.adapter.StepperRouteListener;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.ShuttleCallCenterAdapter;
import com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter.CallCenterClickListener;
import com.zalnelin.bluebird.shuttle.ui.summarybooking.SummaryBookingActivity;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.dialog.loading.LoadingDialog;
import com.zalnelin.bluebird.util.DataManager;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class ConfirmationBookingActivity extends BaseAuthorizedActivity implements StepperRouteListener, ConfirmationBookingContract.View, CallCenterClickListener {
    /**
     * Request code for the CALL_PHONE permission prompt, taken from RequestCodeGenerator;
     * onRequestPermissionsResult compares against it to know the result belongs to
     * requestCallPermission.
     */
    private static final int REQUEST_CALL_PHONE = RequestCodeGenerator.next();

    @Inject
    ConfirmationBookingPresenter presenter;

    @BindView(R.id.btn_add_seat)
    Button btnAddSeat;
    @BindView(R.id.btn_remove_seat)
    Button btnRemoveSeat;
    @BindView(R.id.iv_avatar_confirmation)
    ImageView ivAvatarConfirmation;
    @BindView(R.id.layout_discount)
    ConstraintLayout layoutDiscount;
    @BindView(R.id.layout_additional_summary_booking)
    ConstraintLayout layoutAdditionalSummaryBooking;
    @BindView(R.id.rv_stepper_route_confirmation)
    CustomRecyclerView rvStepperRoute;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.tv_bus_no)
    TextView tvBusNo;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_grand_total)
    TextView tvGrandTotal;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_pickup_point)
    TextView tvPickupPoint;
    @BindView(R.id.tv_destination_sumary)
    TextView tvDestination;
    @BindView(R.id.tv_schedule_date)
    TextView tvScheduleDate;
    @BindView(R.id.tv_total_cost_booking)
    TextView tvTotalCost;
    @BindView(R.id.tv_seats)
    TextView tvTotalSeat;
    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id.promotion_icon)
    IconicsTextView promotionIcon;
    @BindView(R.id.promotion_code_group)
    CardView promotionLayout;
    @BindView(R.id.tv_promotion_code)
    TextView tvPromotionCode;
    /**
     * Number of seats being booked; removeSeat keeps it at 1 or more, addSeat keeps it at
     * maxBooking or less, and bookShuttle sends it as the total seat count.
     */
    private int seatCount = 1;

    /**
     * Created and shown by bookShuttle and dismissed by onBookingSuccess and showErrorMessage, so
     * those callbacks expect a booking to have been submitted first.
     */
    private LoadingDialog loadingDialog3;
    private ShuttleRoute routeShuttle;
    private ShuttleSchedule scheduleShuttle;
    /**
     * Discount from the extras, applied per seat when discountType is "nominal" and as a percent
     * of the total otherwise, as computed in recreateIfLanguageChanged.
     */
    private int discountValue;
    private String discountType;
    /**
     * Upper bound for seatCount, read from the extras (0 when the key is absent) and lowered to
     * the schedule's seat count by clampSeatLimit.
     */
    private int maxBooking;
    /**
     * Null until onProfileLoaded stores it; populateBookingDetails and bookShuttle read it.
     */
    private User userProfile;
    /**
     * Number picked in the call-center dialog with spaces and parentheses removed; kept in a field
     * so the permission callback can still dial it after the user grants access.
     */
    private String callCenterPhone;

    @Inject
    DataManager dataManager;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
        initLoadingDialog();
        hasPresenter();
        unregisterNetworkReceiver();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_confirmation_booking;
    }

    @Override
    public void clearText(TextView tvBookingTitle) {
        tvBookingTitle.setText(getString(R.string.confirmation_title));
        ToolbarHelper
                .with(getToolbar())
                .showBackButton()
                .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Restores the booking inputs from the intent extras; route and schedule arrive as JSON
     * strings and are parsed with Gson. With no extras every one of these fields keeps its default
     * of zero or null.
     */
    private void initLoadingDialog() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            maxBooking = bundle.getInt("max_booking");
            discountValue = bundle.getInt("discount");
            discountType = bundle.getString("discount_type");
            String shuttleRoute = bundle.getString("route_shuttle");
            Gson route = new Gson();
            routeShuttle = route.fromJson(shuttleRoute, ShuttleRoute.class);
            String shuttleSchedule = bundle.getString("schedule_shuttle");
            Gson schedule = new Gson();
            scheduleShuttle = schedule.fromJson(shuttleSchedule, ShuttleSchedule.class);
        }
    }

    /**
     * Fills the first totals for one seat (price, raw discount, and price minus discount) and dims
     * the remove button since seatCount starts at 1; the per-seat and percentage rules are applied
     * later by recreateIfLanguageChanged.
     */
    private void hasPresenter() {
        tvTotalSeat.setText(seatCount + getResources().getQuantityString(R.plurals.seats_title, seatCount));
        tvTotalCost.setText(CurrencyFormatter.format(scheduleShuttle.getPrice()));
        tvDiscount.setText(CurrencyFormatter.format(discountValue));
        tvGrandTotal.setText(CurrencyFormatter.format(scheduleShuttle.getPrice() - discountValue));
        if (seatCount == 1) {
            btnRemoveSeat.setAlpha(0.5f);
        }

        overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_leave_left);

    }

    /**
     * Treats the payment as cash when tvPayment's text equals the cash label, ignoring case, and
     * sets the promotion card from that.
     */
    private void unregisterNetworkReceiver() {
        boolean isPaymentCash = tvPayment.getText().toString().equalsIgnoreCase(getString(R.string.payment_cash));
        setPromotionEnabled(isPaymentCash);
    }

    // Promotion codes are only available for e-payment, so they are disabled for cash
    private void setPromotionEnabled(boolean cashPayment) {
        if (cashPayment) {
            promotionIcon.setTextColor(ContextCompat.getColor(this, R.color.textColorHint));
            // Turning off clickability stops taps on the card from reaching showPromotionDialog,
            // and the entered code is cleared so only the e-pay hint shows.
            promotionLayout.setClickable(false);
            promotionLayout.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorBackgroundLight));
            tvPromotionCode.setText("");
            tvPromotionCode.setHint(R.string.for_epay_only);
        } else {
            promotionIcon.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            promotionLayout.setClickable(true);
            promotionLayout.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            tvPromotionCode.setHint(R.string.title_promotion_code_activity);
        }
    }

    @OnClick(R.id.btn_remove_seat)
    public void removeSeat() {
        if (seatCount > 1) {
            btnAddSeat.setAlpha(1.0f);
            seatCount--;

            tvTotalSeat.setText(seatCount + getResources().getQuantityString(R.plurals.seats_title, seatCount));
            if (seatCount == 1) {
                btnRemoveSeat.setAlpha(0.5f);
            }
            recreateIfLanguageChanged();
        }
    }

    /**
     * Recomputes cost, discount and grand total for the current seatCount. Example with price
     * 50000 and 2 seats: a nominal discount of 5000 gives total 100000, discount 10000 and grand
     * total 90000; a percentage of 10 gives 100000*10/100 = 10000, also 90000. The discount row is
     * hidden when the discount is 0 or less.
     */
    private void recreateIfLanguageChanged() {
        int totalPrice = scheduleShuttle.getPrice() * seatCount;
        int tempTotalDiscount = 0;
        int totalAll;
        if ("nominal".equals(discountType)) {
            // Nominal discounts apply per seat
            tempTotalDiscount = seatCount * discountValue;
            totalAll = totalPrice - tempTotalDiscount;
        } else {
            // Otherwise the discount is a percentage of the total price
            tempTotalDiscount = totalPrice * discountValue / 100;
            totalAll = totalPrice - tempTotalDiscount;
        }

        // A discount larger than the total would make the grand total negative, so it is floored
        // at 0 while the discount text still shows the full discount.
        if (totalAll <= 0) {
            totalAll = 0;
        }
        tvTotalCost.setText(CurrencyFormatter.format(totalPrice));
        tvDiscount.setText(CurrencyFormatter.format(tempTotalDiscount));

        if (tempTotalDiscount <= 0) {
            layoutDiscount.setVisibility(View.GONE);
        } else {
            layoutDiscount.setVisibility(View.VISIBLE);
        }

        tvGrandTotal.setText(CurrencyFormatter.format(totalAll));
    }

    @OnClick(R.id.btn_add_seat)
    public void addSeat() {
        if (seatCount < maxBooking) {
            btnRemoveSeat.setAlpha(1.0f);
            seatCount++;

            tvTotalSeat.setText(seatCount + getResources().getQuantityString(R.plurals.seats_title, seatCount));
            if (seatCount >= maxBooking) {
                btnAddSeat.setAlpha(0.5f);
            }

            recreateIfLanguageChanged();
        }
    }

    @OnClick(R.id.promotion_code_group)
    public void showPromotionDialog() {
        InputDialogBuilder.with(this)
                .setTitle(getString(R.string.promotion_code_title))
                .setMaxLength(24)
                .setSingleLine(true)
                .setInput(getString(R.string.title_promotion_code_activity),
                        tvPromotionCode.getText().toString(),
                        this::onPromotionCodeEntered)
                .show();
    }

    private void onPromotionCodeEntered(String trim) {

    }

    @OnClick(R.id.btn_submit_order)
    public void submitOrderShuttle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);

        builder.setMessage(getResources().getString(R.string.confirm_payment_message));
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
            dialog.dismiss();
            bookShuttle();
        });

        builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Builds the request from the user profile, the schedule and route ids and seatCount, with
     * payment fixed to cash, and hands it to the presenter. The analytics event carries the grand
     * total as displayed, so it is the formatted text rather than a number.
     */
    private void bookShuttle() {
        AnalyticsTracker.getInstance().track(this, 1);
        BookingShuttleRequestModel model = new BookingShuttleRequestModel();
        model.setUserId(userProfile.getId());
        model.setPhoneNumber(userProfile.getPhone());
        model.setCustomerName(userProfile.getName());
        model.setEmail(userProfile.getEmail());
        model.setImageUrl(userProfile.getAvatarUrl());
        model.setScheduleId(scheduleShuttle.getId());
        model.setPickupId(routeShuttle.getPickupId());
        model.setDestinationId(routeShuttle.getDestinationId());
        model.setTotalSeat(seatCount);
        model.setPaymentType("cash");

        presenter.submitBooking(model);
        AnalyticsTracker.getInstance().track(AnalyticsEvents.createPaymentEvent(tvGrandTotal.getText().toString(), "cash"));
        loadingDialog3 = new LoadingDialog.Builder(this)
                .setMessage(getResources().getString(R.string.loading))
                .build();
        loadingDialog3.show();
    }


    @Override
    public void onProgressHidden() {
    }

    /** The route's stops are only shown here; a tap on one does nothing. */
    @Override
    public void performItemClick() {
    }

    @Override
    public void onProfileLoaded(User userProfile) {
        this.userProfile = userProfile;
        populateBookingDetails();
    }

    /**
     * Runs once the profile is known: clamps the seat limit, loads the avatar, shows the route
     * stepper with pickup and destination selected, formats the date, names the pickup and
     * destination stops, fills bus and times, then recomputes totals.
     */
    private void populateBookingDetails() {
        clampSeatLimit();
        loadAvatar(userProfile.getAvatarUrl());

        rvStepperRoute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvStepperRoute.setNestedScrollingEnabled(false);
        StepperRouteAdapter adapter = new StepperRouteAdapter(this, routeShuttle.getPoints());
        adapter.setSelection(routeShuttle.getPickupId(), routeShuttle.getDestinationId());
        rvStepperRoute.setAdapter(adapter);
        try {
            // A date not in yyyy-MM-dd form is logged and the date view keeps its previous text.
            Date date = DateFormatter.parse(scheduleShuttle.getDate(), "yyyy-MM-dd");
            tvScheduleDate.setText(DateFormatter.format(date, "EEE, dd MMM yyyy"));
        } catch (ParseException e) {
            Timber.i(e);
        }
        String departureName;
        String arrivalName;
        // Scans every stop and uses the names of those whose index equals the pickup or
        // destination id; if no stop matches, that view is left unchanged.
        for (int i = 0; i < routeShuttle.getPoints().size(); i++) {
            departureName = routeShuttle.getPoints().get(i).getName();
            arrivalName = routeShuttle.getPoints().get(i).getName();

            if (routeShuttle.getPoints().get(i).getIndex() == routeShuttle.getPickupId()) {
                tvPickupPoint.setText(departureName);
            }
            if (routeShuttle.getPoints().get(i).getIndex() == routeShuttle.getDestinationId()) {
                tvDestination.setText(arrivalName);
            }
        }

        tvBusNo.setText(scheduleShuttle.getBusNo());
        tvDepartureTime.setText(scheduleShuttle.getDepartureTime());
        tvArrivalTime.setText(scheduleShuttle.getArrivalTime());
        recreateIfLanguageChanged();
    }

    /**
     * Caps maxBooking at the schedule's seat count, e.g. an allowance of 5 on a schedule with 3
     * seats becomes 3, while a lower allowance stays as it is.
     */
    private void clampSeatLimit() {
        if (maxBooking > scheduleShuttle.getMaxSeat()) {
            maxBooking = scheduleShuttle.getMaxSeat();
        }
    }

    /**
     * Uses the application context so the load is tied to the application rather than this
     * activity, crops the image to a circle and caches on disk.
     */
    private void loadAvatar(String imgUrl) {
        Glide.with(getApplicationContext())
                .load(imgUrl)
                .transform(new CircleTransformation(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatarConfirmation);
    }


    @Override
    public void onBookingSuccess(BookingShuttleDetail bookingShuttleDetail) {
        loadingDialog3.dismiss();
        if ("".equalsIgnoreCase(bookingShuttleDetail.getCallCenterPhone())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_summary", true);
            bundle.putString("booking_shuttle_model", new Gson().toJson(bookingShuttleDetail));
            Flow.with(this).extras(bundle).start(SummaryBookingActivity.class);
            finish();
        } else {
            ArrayList<String> phoneList;
            phoneList = new ArrayList<>();
            phoneList.clear();
            phoneList.add(bookingShuttleDetail.getCallCenterPhone());
            View view = getLayoutInflater().inflate(R.layout.layout_shuttle_call_center, null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            CustomRecyclerView recyclerView = view.findViewById(R.id.rv_shuttle_call_center);
            TextView title = view.findViewById(R.id.tv_title_call_dialog);
            title.setText(bookingShuttleDetail.getTitle());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // This activity, which implements CallCenterClickListener, is passed to the adapter
            // along with the one-number list.
            recyclerView.setAdapter(new ShuttleCallCenterAdapter(this, phoneList));
            dialog.setView(view);
            dialog.create().show();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        loadingDialog3.dismiss();
        MessageToaster.show(this, error);
    }

    @Override
    public void onCallCenterClick(String phoneNumber) {
        callCenterPhone = phoneNumber.replaceAll("[ ()]", "");
        showCallConfirmDialog();
    }

    private void showCallConfirmDialog() {
        DialogBuilder.with(this)
                .setTitle(getString(R.string.call_phone_permission_title))
                .setMessage(getString(R.string.call_confirmation))
                .setOnConfirmListener(this::callIfPermitted)
                .show();
    }

    /**
     * Dials at once when CALL_PHONE is granted; otherwise requests it and leaves the call to
     * onRequestPermissionsResult.
     */
    private void callIfPermitted() {
        if(callCenterPhone != null) {
            if (hasCallPermission()) {
                dialNumber(callCenterPhone);
            } else {
                requestCallPermission();
            }
        }
    }

    private boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE, so the permission is checked
     * again here; without it nothing starts.
     */
    private void dialNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CALL_PHONE},
                REQUEST_CALL_PHONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && callCenterPhone != null) {
            dialNumber(callCenterPhone);
        }
    }

}
