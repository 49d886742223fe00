/*
 * Shows the details of one past booking read from the launching intent, and lets the user retry a
 * failed payment, edit a trip purpose note and open feedback. initComponents runs five setup steps
 * in a fixed order: read the intent and fill the header, map and driver views; wire the bottom
 * sheet; build the detail list; style the header from the payment state; then ask the presenter
 * for payment methods. The presenter answers through the View callbacks. These store the payment
 * method list and the selected method, and redraw the retry section, balance line and list rows
 * from them. The booking field is shared state read by almost every method, so it must be set
 * before anything else uses it.
 */
package com.zalnelin.bluebird.triphistory.detail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.dialog.input.InputDialogBuilder;
import com.zalnelin.bluebird.dialog.payment.PaymentMethodDialog;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.DataManager;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.feedback.FeedbackActivity;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.triphistory.detail.adapter.TripDetailAdapter;
import com.ykhdzr.flow.Flow;

import dagger.android.AndroidInjection;

import timber.log.Timber;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TripHistoryDetailActivity extends BaseActivity implements TripHistoryDetailContract.View {

    @BindView(R.id.cl_history_detail)
    CoordinatorLayout clHistoryDetail;
    @BindView(R.id.ll_time_header)
    LinearLayout llTimeHeader;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_history_time)
    TextView tvHistoryTime;
    @BindView(R.id.tv_failed_transaction_message)
    TextView tvFailedTransactionMessage;
    @BindView(R.id.ll_no_retry_payment)
    LinearLayout llNoRetryPaymentLayout;
    @BindView(R.id.rl_retry_payment)
    RelativeLayout rlRetryPaymentLayout;
    @BindView(R.id.iv_retry_payment_logo)
    ImageView ivRetryPaymentLogo;
    @BindView(R.id.tv_retry_payment_display)
    TextView tvRetryPaymentDisplay;
    @BindView(R.id.tv_remaining_balance)
    TextView tvRemainingBalance;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.btn_recharge)
    Button btnRechargeBooking;
    @BindView(R.id.map_image)
    ImageView mapImageView;
    @BindView(R.id.iv_driver_avatar)
    ImageView ivDriverAvatar;
    @BindView(R.id.star_icon)
    View starIcon;
    @BindView(R.id.tv_star_rate)
    TextView tvStarRate;
    @BindView(R.id.tv_driver_name)
    TextView ivDriverName;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.tv_dropoff)
    TextView tvDropoff;
    @BindView(R.id.ll_booking_detail)
    LinearLayout llBookingDetail;
    @BindView(R.id.rv_detail_trip)
    RecyclerView rvDetailTrip;
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.ll_booking_info)
    LinearLayout llBookingInfo;
    @BindView(R.id.collapse_expand_icon)
    ImageView expandCollapseIndicator;
    @BindView(R.id.pb_loading_balance)
    ProgressBar pbLoadingBalance;

    /**
     * Turns the booking into the rows shown by tripDetailAdapter; it needs setBooking before
     * getItems.
     */
    @Inject
    DetailItemsProvider detailItemsProvider;

    @Inject
    FavoriteFieldValidator tracker;

    @Inject
    TripHistoryDetailPresenter presenter;
    @Inject
    DataManager sessionManager;

    private TripDetailAdapter tripDetailAdapter;

    /**
     * Stays null until onPaymentMethodsLoaded runs; updateNoPaymentView treats null (not loaded
     * yet) differently from an empty list.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * Can stay null when no default is found; the retry, list and payment-description code then
     * fall back to the booking's own payment fields.
     */
    private PaymentMethod selectedPaymentMethod;

    /**
     * Comes from the intent and is replaced by onBookingLoaded after a retry.
     */
    private Booking booking;
    /**
     * Null until the user opens the selector for a credit-card booking; refreshPaymentDialog and
     * showDetailPaymentMethods only touch it while its dialog is showing.
     */
    private PaymentMethodDialog paymentMethodDialog;
    /**
     * Comes from the intent extra of the same name; when true the feedback menu is not inflated.
     */
    private boolean failedTransaction;
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void initComponents() {
        // Injection must come first because the steps below use presenter and detailItemsProvider.
        AndroidInjection.inject(this);
        // Must run before the list and header steps, because it is the step that sets booking from
        // the intent.
        hasPresenter();
        unregisterNetworkReceiver();
        recreateIfLanguageChanged();
        updateHeaderStyle();
        // The result arrives asynchronously in onPaymentMethodsLoaded, so the payment views start
        // from the booking's own payment data.
        fetchTripDetails();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_details;
    }

    @Override
    public void clearText(TextView textView) {
        // Only the toolbar title is cleared; the passed text view is not changed.
        ToolbarHelper.with(getToolbar()).clearTitle().apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        // This item can only appear when canShowFeedback allowed the menu to be inflated.
        if (item.getItemId() == R.id.actions_feedback) {
            initLoadingDialog();
            value = true;
        } else {
            value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    /**
     * Starts FeedbackActivity with the booking id under "order_id" and the whole booking under
     * "booking_model".
     */
    private void initLoadingDialog() {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", booking.getId());
        bundle.putParcelable("booking_model", booking);

        Flow.with(this).extras(bundle).start(FeedbackActivity.class);
    }

    private void hasPresenter() {
        // Every later step reads booking, so this extra has to be present in the launching intent.
        booking = getIntent().getParcelableExtra("booking_model");
        failedTransaction = getIntent().getBooleanExtra("failed_transaction", false);

        setTitleText(booking.getTitle(this));
        tvPickup.setText(booking.getPickupAddress());
        tvDropoff.setText(booking.getDropOffAddress());
        tvHistoryTime.setText(formatHistoryTime());

        loadMapImage();
        showCost();
        loadDriverInfo();
    }

    private void unregisterNetworkReceiver() {
        // BottomSheetBehavior.from throws unless llBookingInfo is a direct child of a
        // CoordinatorLayout and carries a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(llBookingInfo);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // The overlay is hidden only on a full collapse; in every other state it keeps the
                // visibility and alpha that onSlide gave it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    overlay.setVisibility(View.GONE);
                    expandCollapseIndicator.setImageResource(R.drawable.ic_expand_gray);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    expandCollapseIndicator.setImageResource(R.drawable.ic_collapse_gray);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                overlay.setVisibility(View.VISIBLE);
                overlay.setAlpha(v);
            }
        });
    }

    private void recreateIfLanguageChanged() {
        // The adapter must exist before loadTripItems here and before any payment callback,
        // because updateSelectedPaymentView writes into it.
        tripDetailAdapter = new TripDetailAdapter();
        tripDetailAdapter.setOnAddNoteListener(() -> showTripPurposeDialog());

        rvDetailTrip.setLayoutManager(new LinearLayoutManager(this));
        rvDetailTrip.setAdapter(tripDetailAdapter);
        rvDetailTrip.setNestedScrollingEnabled(true);
        loadTripItems();
        loadRemark();
    }

    private void updateHeaderStyle() {
        // A failed payment gets a coloured header with light text. getHeaderColor picks the colour
        // for wallet and for other payment types.
        if (booking.isPaymentFailed()) {
            llTimeHeader.setBackgroundColor(getHeaderColor());
            tvCost.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimaryInverse));
            tvHistoryTime.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimaryInverse));
            tvFailedTransactionMessage.setVisibility(View.VISIBLE);

            if (booking.isRetryAllowed()) {
                rlRetryPaymentLayout.setVisibility(View.VISIBLE);
                // On the first call selectedPaymentMethod is still null, so the description is the
                // booking's payment name or, if that is missing, an empty string.
                tvFailedTransactionMessage.setText(String.format(getString(R.string.failed_transaction_warning),
                        getPaymentDescription()));
            } else {
                rlRetryPaymentLayout.setVisibility(View.GONE);
                tvFailedTransactionMessage.setText(R.string.recharging_transaction);
            }
        } else {
            llTimeHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhiteOverlay));
            tvCost.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvHistoryTime.setTextColor(ContextCompat.getColor(this, R.color.textColorBlack));

            rlRetryPaymentLayout.setVisibility(View.GONE);
            tvFailedTransactionMessage.setVisibility(View.GONE);
        }
    }

    private void fetchTripDetails() {
        // The app language is passed so the presenter can load the methods for this booking's
        // service type.
        presenter.loadPaymentMethods(booking.getServiceTypeId(), AppSettings.getLanguage(this));
    }

    /**
     * Returns null when parsing fails; TextView shows null as empty text.
     */
    private String formatHistoryTime() {
        if (!TextUtils.isEmpty(booking.getBookingTimeString())) {
            // The booking time string is used only when a scheduled time also exists. In the other
            // two branches the time comes from createdAt.
            if (!TextUtils.isEmpty(booking.getScheduledTime())) {
                try {
                    // The stored string is read with the pattern yyyyMMddHHmmss, then split into a
                    // date part and a time part for the history_time template.
                    Date date = DateFormatter.parse(booking.getBookingTimeString(), "yyyyMMddHHmmss");
                    return String.format(getString(R.string.history_time), DateFormatter.format(date, "dd MMM, yyyy"), DateFormatter.format(date, "HH:mm"));
                } catch (ParseException e) {
                    Timber.e(e);
                }
            } else {
                // createdAt is in seconds. Multiplying by a long literal gives milliseconds in
                // long arithmetic; for example, 90 seconds becomes 90000 ms.
                long millis = booking.getCreatedAt() * 1000L;

                return String.format(getString(R.string.history_time), DateFormatter.format(millis, "dd MMM, yyyy"), DateFormatter.format(millis, "HH:mm"));
            }
        } else {
            long millis = booking.getCreatedAt() * 1000L;

            return String.format(getString(R.string.history_time), DateFormatter.format(millis, "dd MMM, yyyy"), DateFormatter.format(millis, "HH:mm"));
        }

        return null;
    }

    private void loadMapImage() {
        // Without a URL the map view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(booking.getMapImageUrl())) {
            Glide.with(getApplicationContext())
                    .load(booking.getMapImageUrl())
                    .skipMemoryCache(false)
                    .into(mapImageView);
        }
    }

    private void showCost() {
        // The pattern groups digits in threes with no decimals, so 25000 is formatted as 25,000
        // using the default locale's grouping separator.
        DecimalFormat format = new DecimalFormat("#,###,###");
        tvCost.setText(booking.getFareText(this, format));
    }

    private void loadDriverInfo() {
        // The placeholder avatar is shown until the photo loads, and the photo is cropped to a
        // circle.
        Glide.with(getApplicationContext())
                .load(booking.getDriverPhotoUrl())
                .skipMemoryCache(false)
                .transform(new CircleTransformation(this))
                .placeholder(R.drawable.unknown_avatar)
                .into(ivDriverAvatar);

        ivDriverName.setText(booking.getDriverName());
        // Joins the car model and plate number with a bullet, for example "Model • Plate".
        tvCarName.setText(String.format("%s • %s", booking.getCarModel(), booking.getCarNumber()));
        tvStarRate.setText(String.format(getString(R.string.driver_number_rate), booking.getDriverRating()));
    }

    private void loadTripItems() {
        // The provider must receive the booking before getItems builds the rows from it.
        detailItemsProvider.setBooking(booking);
        tripDetailAdapter.setItems(detailItemsProvider.getItems());
    }

    private void loadRemark() {
        // The remark row is added only for a non-empty remark.
        if (!TextUtils.isEmpty(booking.getRemark())) {
            tripDetailAdapter.setRemark(booking.getRemark());
        }
    }

    private int getHeaderColor() {
        // Wallet payments get the squash colour; every other failed payment gets red.
        return ContextCompat.getColor(this, booking.isWalletPayment() ? R.color.squash : R.color.red);
    }

    /**
     * Order of preference: the booking's own payment name, then the selected method's display
     * name, then an empty string.
     */
    private String getPaymentDescription() {
        if (!TextUtils.isEmpty(booking.getPaymentName())) {
            return booking.getPaymentName();
        } else {
            return selectedPaymentMethod != null ? selectedPaymentMethod.getDisplayName() : "";
        }
    }

    /**
     * Bound to a tap on the overlay by the view binding.
     */
    @OnClick
    public void collapsedBookingInfo() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Toggles between collapsed and expanded. Taps while the sheet is dragging or settling are
     * ignored.
     */
    @OnClick
    public void expandedBookingInfo() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown even when nothing was inflated.
        if (canShowFeedback()) {
            getMenuInflater().inflate(R.menu.menu_feedback, menu);
        }
        return true;
    }

    private boolean canShowFeedback() {
        return !booking.isFeedbackSent() && !failedTransaction;
    }

    private void showTripPurposeDialog() {
        // Opens with the current trip purpose prefilled and input limited to 72 characters; the
        // confirmed text goes to submitTripPurpose.
        InputDialogBuilder
                .with(this)
                .setTitle(getString(R.string.trip_purpose))
                .setMaxLength(72)
                .setCancelable(true)
                .setInput(getString(R.string.trip_purpose_hint),
                        booking.getTripPurpose(),
                        text -> submitTripPurpose(text))
                .show();
    }

    private void submitTripPurpose(String text) {
        // Blank or whitespace-only input is dropped, but non-blank text is sent without trimming.
        // For example, " a " is sent as " a ".
        if (text.trim().length() > 0) {
            presenter.saveTripPurpose(booking.getId(), text);
        }
    }

    @Override
    public void setTripNote(String content) {
        // Changes only the in-memory booking, so the next purpose dialog opens with this value.
        booking.setTripPurpose(content);
    }

    @Override
    public void showErrorMessage(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> paymentMethods) {
        // The steps run in order: store the list, pick a default, refresh an open dialog, update
        // the list row, update the retry section, and finally set the balance line.
        this.paymentMethods = paymentMethods;
        selectedPaymentMethod = PaymentUtils.selectDefaultPaymentMethod(booking, paymentMethods);
        showDetailPaymentMethods();
        updateSelectedPaymentView();
        updateRetryPaymentView();

        updateBalanceView(selectedPaymentMethod);
    }

    @Override
    public void onPaymentMethodUpdated(PaymentMethod updatedPaymentMethod) {
        // indexOf uses equals, so an updated copy replaces the stored entry it matches. Updates
        // for methods not in the list are ignored.
        int updatedPaymentMethodIndex = paymentMethods.indexOf(updatedPaymentMethod);
        if (updatedPaymentMethodIndex >= 0) {
            paymentMethods.set(updatedPaymentMethodIndex, updatedPaymentMethod);
            refreshPaymentDialog(updatedPaymentMethod);
            // Replacing the selection with the fresh instance keeps its balance state current.
            // When nothing was selected, picking a default is tried again with the updated list.
            if (updatedPaymentMethod.equals(selectedPaymentMethod)) {
                selectedPaymentMethod = updatedPaymentMethod;
            } else if (selectedPaymentMethod == null) {
                selectedPaymentMethod = PaymentUtils.selectDefaultPaymentMethod(booking, paymentMethods);
            }
            updateSelectedPaymentView();
            updateRetryPaymentView();

            updateBalanceView(selectedPaymentMethod);
        }
    }

    @Override
    public void showToastMessage(String message) {
        MessageToaster.show(this, message);
    }

    @Override
    public void showRetrySuccess() {
        DialogBuilder.with(this)
                .setMessage(getString(R.string.retry_success_message))
                .setOnConfirmListener(() -> {
                    // Reloads the booking after confirmation; onBookingLoaded then restyles the
                    // header and retry section.
                    presenter.fetchBooking(booking.getId());
                })
                .show();
    }

    @Override
    public void onRetryError(String errorMessage) {
        MessageToaster.show(this, errorMessage);
        // The booking is reloaded even on error, so the header and retry section show the server's
        // current state.
        presenter.fetchBooking(booking.getId());
    }

    @Override
    public void onBookingLoaded(Booking booking) {
        // Only the header and retry section are redrawn. The list rows, driver info and cost keep
        // the old booking's values.
        this.booking = booking;
        updateHeaderStyle();
        updateRetryPaymentView();
    }

    @Override
    public void showRetryErrorMessage(String message) {
        MessageToaster.show(this, message);
    }

    private void refreshPaymentDialog(PaymentMethod updatedPaymentMethod) {
        // Only an open dialog is updated; a dismissed one is left alone.
        if (paymentMethodDialog != null && paymentMethodDialog.getDialog() != null && paymentMethodDialog.getDialog().isShowing()) {
            paymentMethodDialog.setSelectedPaymentMethod(updatedPaymentMethod);
        }
    }

    private void showDetailPaymentMethods() {
        if (paymentMethodDialog != null && paymentMethodDialog.getDialog() != null && paymentMethodDialog.getDialog().isShowing()) {
            paymentMethodDialog.setPaymentMethods(paymentMethods);
        }
    }

    private void updateSelectedPaymentView() {
        // Without a selected method, the row shows the booking's payment name and a default icon
        // chosen from its service type and currency.
        if (selectedPaymentMethod != null) {
            tripDetailAdapter.setPaymentName(selectedPaymentMethod.getDisplayName());
            tripDetailAdapter.setPaymentIcon(ContextCompat.getDrawable(this, selectedPaymentMethod.getIconRes(false)));
        } else {
            tripDetailAdapter.setPaymentName(booking.getPaymentName());
            tripDetailAdapter.setPaymentIcon(ContextCompat.getDrawable(this, PaymentUtils.getDefaultPaymentIcon(booking.getServiceTypeId(), booking.getCurrencyCode())));
        }
    }

    private void updateRetryPaymentView() {
        // First every retry control is reset to hidden or disabled, then the credit-card or wallet
        // branch turns on what applies. Other payment types keep the reset state. When retry is
        // not allowed nothing changes here, and updateHeaderStyle hides the section.
        if (booking.isRetryAllowed()) {
            llNoRetryPaymentLayout.setVisibility(View.GONE);
            tvErrorMessage.setVisibility(View.GONE);
            ivRetryPaymentLogo.setVisibility(View.GONE);
            btnRechargeBooking.setEnabled(false);
            tvRemainingBalance.setVisibility(View.GONE);
            btnRechargeBooking.setText(R.string.retry_payment);

            if (booking.isCreditCardPayment()) {
                updateNoPaymentView();
            } else if (booking.isWalletPayment()) {
                updateInsufficientView();
            }
        }
    }

    private void updateBalanceView(PaymentMethod selectedPaymentMethod) {
        // The balance line is shown only for methods that support a balance. Loading shows the
        // spinner; loaded or error shows the text. Any other state leaves both views as they are.
        if (selectedPaymentMethod != null && selectedPaymentMethod.isBalanceSupported()) {
            if (selectedPaymentMethod.isBalanceLoading()) {
                tvRemainingBalance.setVisibility(View.GONE);

                pbLoadingBalance.setVisibility(View.VISIBLE);
            } else if (selectedPaymentMethod.isBalanceLoaded() || selectedPaymentMethod.hasBalanceError()) {
                tvRemainingBalance.setVisibility(View.VISIBLE);

                pbLoadingBalance.setVisibility(View.GONE);
                // Shows the formatted balance followed by the idr_label string.
                tvRemainingBalance.setText(String.format("%s %s", selectedPaymentMethod.getFormattedBalance(), getString(R.string.idr_label)));
            }
        } else {
            tvRemainingBalance.setVisibility(View.GONE);

            pbLoadingBalance.setVisibility(View.GONE);
        }
    }

    private void updateNoPaymentView() {
        // An empty list means no card to retry with, so the button becomes an add-card action. A
        // null list means the methods are not loaded yet and falls through to the selection check.
        if (paymentMethods != null && paymentMethods.isEmpty()) {
            llNoRetryPaymentLayout.setVisibility(View.VISIBLE);
            btnRechargeBooking.setText(R.string.add_new_credit_card);
            btnRechargeBooking.setEnabled(true);
        } else if (selectedPaymentMethod != null) {
            ivRetryPaymentLogo.setVisibility(View.VISIBLE);
            ivRetryPaymentLogo.setImageResource(selectedPaymentMethod.getIconRes(false));
            tvRetryPaymentDisplay.setText(selectedPaymentMethod.getDisplayName());
            btnRechargeBooking.setEnabled(true);
        } else {
            tvRetryPaymentDisplay.setText(getString(R.string.choose_a_credit_card_message));
        }
    }

    private void updateInsufficientView() {
        // The button is enabled only when the balance covers the total. The error text appears
        // only once the balance has loaded and is short, not while it is still loading.
        if (selectedPaymentMethod != null && selectedPaymentMethod.isBalanceSupported()) {
            btnRechargeBooking.setEnabled(hasSufficientBalance(selectedPaymentMethod));
            tvErrorMessage.setVisibility(hasInsufficientBalance(selectedPaymentMethod) ? View.VISIBLE : View.GONE);
            tvErrorMessage.setText(R.string.retry_payment_unsufficient_message);
            tvRetryPaymentDisplay.setText(selectedPaymentMethod.getDisplayName());
            ivRetryPaymentLogo.setImageResource(selectedPaymentMethod.getIconRes(false));
            ivRetryPaymentLogo.setVisibility(View.VISIBLE);
            // This shows the balance text that updateRetryPaymentView hid. In
            // onPaymentMethodsLoaded and onPaymentMethodUpdated, updateBalanceView runs afterwards
            // and decides the final visibility.
            tvRemainingBalance.setVisibility(View.VISIBLE);
        } else {
            tvRetryPaymentDisplay.setText(String.format(getString(R.string.no_available_message), booking.getDisplayId(this)));
        }
    }

    private boolean hasSufficientBalance(PaymentMethod paymentMethod) {
        // For methods without a balance, availability alone decides.
        return paymentMethod.isBalanceSupported()
                ? isAmountSufficient(paymentMethod.getBalance())
                : paymentMethod.isAvailable();
    }

    private boolean hasInsufficientBalance(PaymentMethod paymentMethod) {
        return !hasSufficientBalance(paymentMethod) && paymentMethod.isBalanceLoaded();
    }

    private boolean isAmountSufficient(double balanceAmount) {
        // An equal amount counts as enough; for example, a balance of 45,000 against a total of
        // 45,000 passes.
        return balanceAmount >= booking.getTotalAmount();
    }

    @OnClick
    protected void showRetryPaymentSelector() {
        // Only credit-card bookings open the selector; a tap on any other payment type does
        // nothing.
        if (booking.isCreditCardPayment()) {
            paymentMethodDialog = PaymentMethodDialog.newInstance(paymentMethods, selectedPaymentMethod, DateFormatter.today(), booking.getCarType(), false);
            paymentMethodDialog.setOnPaymentSelectedListener(method -> {
                // Choosing a method redraws the list row and retry section but not the balance
                // line.
                this.selectedPaymentMethod = method;
                updateSelectedPaymentView();
                updateRetryPaymentView();
            });
            paymentMethodDialog.showDialog(getFragmentManager());
        }
    }

    @OnClick
    protected void rechargeFailedTransaction() {
        // Without a selection, the booking's original method id and type are retried.
        if (selectedPaymentMethod != null) {
            presenter.retryPayment(booking.getId(), selectedPaymentMethod.getId(), selectedPaymentMethod.getType());
        } else {
            presenter.retryPayment(booking.getId(), booking.getPaymentMethodId(), booking.getPaymentMethod());
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

}
