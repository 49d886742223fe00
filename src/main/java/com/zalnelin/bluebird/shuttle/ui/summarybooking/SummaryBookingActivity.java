/*
 * Screen that shows one shuttle booking, either as the summary right after booking or as the
 * detail of an earlier one, and lets the user cancel it or ask for help. The launch extras give
 * the booking as JSON plus three flags, which clearText reads before anything else. When
 * showBookingDetail delivers the user, unregisterNetworkReceiver sets which views are visible from
 * the flags and fills the booking fields. Cancelling goes from a confirmation dialog to
 * hasPresenter, which shows a loading dialog. Either registerNetworkReceiver (cancel succeeded) or
 * showError then dismisses that dialog.
 */
package com.zalnelin.bluebird.shuttle.ui.summarybooking;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.customview.CustomRecyclerView;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.shuttle.model.BookingShuttleDetail;
import com.zalnelin.bluebird.shuttle.ui.bookinglist.BookingListActivity;
import com.zalnelin.bluebird.dialog.loading.LoadingDialog;

import dagger.android.AndroidInjection;

import java.text.ParseException;

import javax.inject.Inject;

public class SummaryBookingActivity extends BaseAuthorizedActivity implements SummaryBookingPresenter.View {

    /**
     * Filled by AndroidInjection.inject in initComponents; hasPresenter uses it to send the cancel
     * request.
     */
    @Inject
    SummaryBookingPresenterImpl presenter;

    @BindView(R.id.tv_total_cost_booking)
    TextView tvTotalCost;

    @BindView(R.id.btn_booking_list)
    Button btnBookingList;

    @BindView(R.id.tv_pickup_point)
    TextView tvPickupPoint;

    @BindView(R.id.tv_destination_sumary)
    TextView tvDestination;

    @BindView(R.id.tv_total_seat)
    TextView tvTotalSeat;

    @BindView(R.id.tv_departure_date)
    TextView tvDepartureDate;

    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;

    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;

    @BindView(R.id.rv_stepper_summary)
    CustomRecyclerView rvStepperSummary;

    @BindView(R.id.tv_booking_time)
    TextView tvBookingTime;

    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;

    @BindView(R.id.iv_payment_method)
    ImageView ivPaymentMethod;

    @BindView(R.id.tv_status_order)
    TextView tvOrderStatus;

    @BindView(R.id.tv_booking_code)
    TextView tvBookingCode;

    @BindView(R.id.tv_info_detail_order)
    TextView tvInfoDetailBooking;

    @BindView(R.id.tv_success_booking)
    TextView tvSuccessBooking;

    @BindView(R.id.iv_success)
    ImageView ivSuccess;

    @BindView(R.id.iv_avatar_summary)
    ImageView ivAvatarSummary;

    @BindView(R.id.ll_need_help)
    LinearLayout llNeedHelp;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    /**
     * Set only by showBookingDetail; it supplies the avatar URL and gates filling the booking
     * fields.
     */
    private User bookingData;
    /**
     * Created in hasPresenter and dismissed by registerNetworkReceiver or showError, so those two
     * expect a cancel request to have been started.
     */
    private LoadingDialog loadingDialog4;
    /**
     * Parsed from the "booking_shuttle_model" extra; stays null when the intent has no extras.
     */
    private BookingShuttleDetail booking;
    /**
     * When the intent has no extras, this and the two flags below stay false, giving detail mode
     * for a finished, non-cancelled booking.
     */
    private boolean isSummary;
    private boolean isOnProgress;
    private boolean isCancel;

    @Override
    public void initComponents() {
        AndroidInjection.inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_summary_booking;
    }

    /**
     * Reads the launch extras before setting the title, because the title choice depends on
     * isSummary being loaded.
     */
    @Override
    public void clearText(TextView textView) {
        initLoadingDialog();
        if (isSummary)setTitle(getResources().getString(R.string.summary_title));
        else setTitle(getResources().getString(R.string.booking_detail_title));
        // Swaps the toolbar's up arrow for a close icon; pressing it arrives in
        // onOptionsItemSelected as android.R.id.home.
        ToolbarHelper.with(getSupportActionBar())
                .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_bar_close))
                .apply();

    }

    /**
     * Copies the booking and the summary, in-progress and cancel flags out of the launch extras
     * into fields that the rest of the screen reads.
     */
    private void initLoadingDialog() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            booking = new Gson().fromJson(bundle.getString("booking_shuttle_model"), BookingShuttleDetail.class);
            isSummary = bundle.getBoolean("is_summary");
            isOnProgress = bundle.getBoolean("is_onprogress");
            isCancel = bundle.getBoolean("is_cancel");
        }

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // In summary mode the close icon goes up to the declared parent activity rather than only
        // finishing. In detail mode it only finishes.
        if (android.R.id.home == item.getItemId()) {
            if (isSummary) {
                finish();
                if (NavUtils.getParentActivityIntent(this) != null) {
                    Intent upIntent = NavUtils.getParentActivityIntent(this);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing parent instance and removes the
                    // screens above it, instead of stacking a new copy.
                    upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    NavUtils.navigateUpTo(this, upIntent);
                }
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Back follows the same rule as the close icon in summary mode. In detail mode an in-progress
     * booking reopens BookingListActivity before finishing, while any other booking simply
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (isSummary) {
            finish();
            if (NavUtils.getParentActivityIntent(this) != null) {
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                NavUtils.navigateUpTo(this, upIntent);
            }
        } else {
            if (isOnProgress)
                startActivity(new Intent(this, BookingListActivity.class));
            finish();
        }
    }

    /**
     * Opens BookingListActivity through Flow and finishes this screen so that back does not return
     * to it.
     */
    @OnClick(R.id.btn_booking_list)
    public void openBookingList() {
        Flow.with(this).start(BookingListActivity.class);
        finish();
    }

    /**
     * ACTION_VIEW on the booking's help URL lets the system choose which app handles the link.
     */
    @OnClick(R.id.ll_need_help)
    public void openWhatsApp() {
        Uri uri = Uri.parse(booking.getWhatsAppUrl());
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(sendIntent);
    }

    /**
     * Shows a yes/no confirmation first. Only "yes" goes on to hasPresenter, while "no" just
     * closes the dialog.
     */
    @OnClick(R.id.btn_cancel)
    public void cancelBooking() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialogBuilder.setMessage(getResources().getString(R.string.cancel_booking_confirm_message));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            hasPresenter();
        }).setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    /**
     * Logs the analytics event, asks the presenter to cancel by booking code, then shows the
     * loading dialog that registerNetworkReceiver or showError later dismisses.
     */
    private void hasPresenter() {
        AnalyticsTracker.getInstance().track(this, 4);
        presenter.cancelBooking(booking.getBookingCode());
        loadingDialog4 = new LoadingDialog.Builder(this).setMessage(getResources().getString(R.string.loading)).build();
        loadingDialog4.show();
    }

    /**
     * Stores the user before filling the screen, because the fill step skips all booking fields
     * while bookingData is null.
     */
    @Override
    public void showBookingDetail(User data) {
        bookingData = data;
        unregisterNetworkReceiver();
    }

    /**
     * In detail mode it hides the booking-list button and the success icon and text. An
     * in-progress booking then shows help and cancel, while a finished one shows a red cancelled
     * or green completed note instead. The booking fields are filled only once a user is present.
     */
    private void unregisterNetworkReceiver() {
        if (!isSummary) {
            btnBookingList.setVisibility(View.GONE);
            if (isOnProgress) {
                llNeedHelp.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                tvInfoDetailBooking.setVisibility(View.GONE);
            } else {
                llNeedHelp.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvInfoDetailBooking.setVisibility(View.VISIBLE);
                tvInfoDetailBooking.setText(isCancel ? R.string.canceled_summary : R.string.completed_summary);
                // The one-argument Resources.getColor is deprecated on newer Android but still
                // returns the color.
                tvInfoDetailBooking.setTextColor(getResources().getColor(isCancel ? R.color.colorError : R.color.colorSuccess));
            }
            ivSuccess.setVisibility(View.INVISIBLE);
            tvSuccessBooking.setVisibility(View.INVISIBLE);
        }
        if (bookingData != null) {
            loadAvatar(bookingData.getAvatarUrl());
            rvStepperSummary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvStepperSummary.setNestedScrollingEnabled(false);
            tvBookingCode.setText(booking.getBookingCode());
            // Needs at least two stop points. The destination is always index 1, while the arrival
            // time below comes from the last stop, so with three stops they describe different
            // stops.
            tvPickupPoint.setText(booking.getStopPoints().get(0).getName());
            tvDestination.setText(booking.getStopPoints().get(1).getName());
            // The plural resource is picked by the seat count; for example 2 seats becomes "2 "
            // followed by the quantity-2 form of seats_title.
            tvTotalSeat.setText(booking.getTotalSeats() + " " + getResources().getQuantityString(R.plurals.seats_title, booking.getTotalSeats()));
            String date = "-";
            // Reformats the departure date from yyyy-MM-dd into a weekday, day, month and year. If
            // the date cannot be parsed, the field shows "-".
            try{
                date = DateFormatter.format(DateFormatter.parse(booking.getDepartureDate(), "yyyy-MM-dd"), "EEE, dd MMM yyyy");
            }catch (ParseException ignored){}
            tvDepartureDate.setText(date);
            tvBookingTime.setText(booking.getBookingTime());
            tvDepartureTime.setText(booking.getStopPoints().get(0).getDepartureTime());
            tvArrivalTime.setText(booking.getStopPoints().get(booking.getStopPoints().size() - 1).getArrivalTime());
            tvTotalCost.setText(CurrencyFormatter.format(booking.getTotalCost()));
            // A payment method other than cash, cc or ecv leaves the text and icon as the layout
            // defines them. The status switch below does the same for unknown statuses.
            switch (booking.getPaymentMethod()) {
                case "cash":
                    tvPaymentMethod.setText(getResources().getString(R.string.pay_by_cash_title));
                    ivPaymentMethod.setImageResource(R.drawable.payment_cash_mini);
                    break;
                case "cc":
                    tvPaymentMethod.setText(getResources().getString(R.string.credit_card));
                    ivPaymentMethod.setImageResource(R.drawable.logo_credit_card);
                    break;
                case "ecv":
                    tvPaymentMethod.setText(getResources().getString(R.string.evoucher));
                    ivPaymentMethod.setImageResource(R.drawable.payment_ecv);
                    break;
            }
            switch (booking.getOrderStatus()) {
                case "Booked":
                    tvOrderStatus.setText(getResources().getString(R.string.booked_title));
                    break;
                case "Paid":
                    tvOrderStatus.setText(getResources().getString(R.string.paid_title));
                    break;
                case "Cancelled":
                    tvOrderStatus.setText(getResources().getString(R.string.cancelled_title));
                    break;
                case "Completed":
                    tvOrderStatus.setText(getResources().getString(R.string.completed_title));
                    break;
                case "On Trip":
                    tvOrderStatus.setText(getResources().getString(R.string.on_trip_title));
                    break;
            }
            // Sets the transition animation for this screen after its contents are filled.
            overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_leave_left);
        }
    }

    /**
     * Glide uses the application context so the request is not tied to this activity's lifecycle.
     * The image is cropped to a circle, and both the original and the transformed images are
     * cached on disk.
     */
    private void loadAvatar(String avatarUrl) {
        Glide.with(getApplicationContext())
                .load(avatarUrl)
                .transform(new CircleTransformation(this))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatarSummary);
    }

    /**
     * Handles a successful cancel. It dismisses the loading dialog, then shows a dialog that
     * cannot be dismissed without pressing OK. OK opens BookingListActivity with "cancel_order"
     * set to true and finishes this screen.
     */
    @Override
    public void registerNetworkReceiver() {
        loadingDialog4.dismiss();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialogBuilder.setMessage(getResources().getString(R.string.booking_cancelled_description));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            startActivity(new Intent(this, BookingListActivity.class).putExtra("cancel_order", true));
            finish();
        });
        alertDialogBuilder.show();
    }

    /**
     * Dismisses the loading dialog started by hasPresenter and shows the error text as a toast.
     */
    @Override
    public void showError(String error) {
        loadingDialog4.dismiss();
        MessageToaster.show(this, error);
    }
}
