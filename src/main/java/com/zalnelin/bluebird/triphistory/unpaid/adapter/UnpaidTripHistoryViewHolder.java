/*
 * Fills one row of the unpaid trip list from a Booking and wires its retry, recharge and
 * payment-selector actions. bind stores the booking and then runs each display step in a fixed
 * sequence, and every step reads that stored booking. The payment lists and both listeners come in
 * through setters. They are read during bind and again when a button is tapped, so they must be
 * supplied before bind runs. The retry section picks a payment method from those lists, then sets
 * the label, logo, balance, error text and button state from it.
 */
package com.zalnelin.bluebird.triphistory.unpaid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.customview.CircleTransformation;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.triphistory.PaymentSelectorListener;
import com.zalnelin.bluebird.triphistory.RetryPaymentListener;

import java.text.DecimalFormat;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class UnpaidTripHistoryViewHolder extends BaseViewHolder<Booking> {

    /**
     * Each field below is assigned from the row view by the id in its annotation when the binding
     * class is built, and is null again after unbind.
     */
    @BindView(R.id.btn_delete_booking) AutofitTextView btnDeleteBooking;
    @BindView(R.id.btn_recharge) Button btnRechargeBooking;
    @BindView(R.id.footer_loading) View footerLoading;
    @BindView(R.id.iv_driver_avatar) ImageView ivDriverAvatar;
    @BindView(R.id.iv_retry_payment_logo) ImageView ivRetryPaymentLogo;
    @BindView(R.id.iv_route) ImageView ivRouteImage;
    @BindView(R.id.iv_feedback) ImageView ivfeedbackBtn;
    @BindView(R.id.ll_no_retry_payment) LinearLayout llNoRetryPaymentLayout;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;
    @BindView(R.id.pb_loading_balance) ProgressBar pbLoadingBalance;
    @BindView(R.id.rl_retry_payment) RelativeLayout rlRetryPaymentLayout;
    @BindView(R.id.rl_retry_payment_selector) RelativeLayout rlRetryPaymentSelector;
    @BindView(R.id.tv_charge_status_booking) AutofitTextView tvChargeStatusBooking;
    @BindView(R.id.tv_cost) TextView tvCost;
    @BindView(R.id.tv_driver_name) TextView tvDriverName;
    @BindView(R.id.tv_error_message) TextView tvErrorMessage;
    @BindView(R.id.tv_history_time) TextView tvHistoryTime;
    @BindView(R.id.tv_remaining_balance) TextView tvRemainingBalance;
    @BindView(R.id.tv_retry_payment_display) TextView tvRetryPaymentDisplay;
    @BindView(R.id.tv_service_type) TextView tvServiceType;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_trip_purpose) TextView tvtripPurpose;

    private Context context;
    /**
     * Booking from the latest bind call; the click lambdas read this field when tapped, so they
     * act on whatever booking is bound at that moment.
     */
    private Booking booking;
    private RetryPaymentListener retryPaymentListener;
    private PaymentSelectorListener paymentSelectorListener;
    /**
     * Used by reference as set. creditCards is dereferenced during bind for credit card bookings,
     * and on a recharge tap when the found method is a card, so it must be set before either
     * happens.
     */
    private List<PaymentMethod> paymentMethods;
    private List<PaymentMethod> creditCards;
    /**
     * Kept so setOnItemClickListener can attach a click handler to the whole row.
     */
    private View rootView;

    public UnpaidTripHistoryViewHolder(Context context, View view) {
        super(context, view);
        this.context = context;
        this.rootView = view;
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        // With a null listener nothing is changed, so any handler attached earlier stays on the
        // row.
        if(rootView == null || onItemClickListener == null) {
            return;
        }
        // The position is read when tapped rather than when attached, so the callback gets the
        // row's current adapter position after items move.
        rootView.setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition()));
    }

    @Override
    public void bind(Booking data) {
        // Stored first because every step below reads this field instead of taking the booking as
        // an argument.
        this.booking = data;

        loadDriverAvatar();
        loadRouteImage();
        setTripTime();
        setDriverName();
        setServiceType();
        setCost();
        setStatus();
        updateFooterLoading();
        setChargeStatus();
        // Reads paymentMethods and creditCards, so the setters must have run before bind.
        bindRetryPayment();
        setTripPurpose();
        bindRechargeClick();
        bindRetryPaymentSelector();
    }

    private void loadDriverAvatar() {
        // The circle transform crops the photo round, and the placeholder shows until the image
        // loads or when loading fails.
        Glide.with(context)
                .load(booking.getDriverPhotoUrl())
                .transform(new CircleTransformation(context))
                .placeholder(R.drawable.unknown_avatar)
                .into(ivDriverAvatar);
    }

    private void loadRouteImage() {
        Glide.with(context)
                .load(booking.getRouteImageUrl())
                .placeholder(R.drawable.map_placeholder)
                .into(ivRouteImage);
    }

    private void setTripTime() {
        tvHistoryTime.setText(booking.formatTripTime(context, booking.getTripTime()));
    }

    private void setDriverName() {
        tvDriverName.setText(booking.getDriverName());
    }

    private void setServiceType(){
        final String emptyString = "";
        String serviceType;

        // The label is blank only when both parts are empty; otherwise both values go to the
        // history_time format, even if one is empty.
        if (TextUtils.isEmpty(booking.getServiceType()) && TextUtils.isEmpty(booking.getServiceTypeName())) {
            tvServiceType.setText(emptyString);
        } else {
            serviceType = String.format(context.getString(R.string.history_time),
                    booking.getServiceType(), booking.getServiceTypeName());
            tvServiceType.setText(serviceType);
        }
    }

    private void setCost() {
        // The pattern groups digits in threes and shows no fraction digits; the separator comes
        // from the default locale, so 1234567 reads 1,234,567 where that separator is a comma.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        String price = booking.getFormattedCost(context, decimalFormat);
        tvCost.setText(price);
    }

    private void setStatus() {
        String status = booking.getStatusText(context);
        tvStatus.setText(status);

        // The feedback icon is hidden on every unpaid row; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        ivfeedbackBtn.setVisibility(View.INVISIBLE);
    }

    private void updateFooterLoading() {
        // Set both ways on each bind so a reused holder doesn't keep the footer state of an
        // earlier booking.
        if (booking.isFooterLoading()) {
            footerLoading.setVisibility(View.VISIBLE);
        } else {
            footerLoading.setVisibility(View.GONE);
        }
    }

    private void setChargeStatus() {
        // Outstanding bookings get the outstanding background and a squash cost colour; any other
        // booking gets the failed background and red.
        tvHistoryTime.setBackground(
                androidx.core.content.ContextCompat.getDrawable(context,
                        booking.isOutstanding() ?
                                R.drawable.background_history_outstanding :
                                R.drawable.background_history_failed));

        tvCost.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                booking.isOutstanding()?
                        R.color.squash:
                        R.color.red));

        // In this list the delete button is always hidden and the charge status label always
        // shown.
        btnDeleteBooking.setVisibility(View.GONE);
        tvChargeStatusBooking.setVisibility(View.VISIBLE);
        tvChargeStatusBooking.setText(booking.getChargeStatusText(context));
    }

    private void bindRetryPayment() {
        PaymentMethod retryPaymentMethod = resolvePaymentMethod(booking);

        // Made visible first so a holder hidden for an earlier booking shows the section again; it
        // is hidden again when the booking can't retry.
        rlRetryPaymentLayout.setVisibility(View.VISIBLE);
        if (booking.canRetryPayment()) {
            showRetryPayment(booking, retryPaymentMethod);
        } else {
            rlRetryPaymentLayout.setVisibility(View.GONE);
        }
    }

    private void setTripPurpose() {
        String tripPurpose = booking.getTripPurpose();
        if (!TextUtils.isEmpty(tripPurpose)) {
            tvtripPurpose.setText(tripPurpose);
            tvtripPurpose.setVisibility(View.VISIBLE);
        } else {
            tvtripPurpose.setVisibility(View.GONE);
        }
    }

    private void bindRechargeClick() {
        // The method is looked up in paymentMethods at tap time, not taken from the one resolved
        // during bind; with no match the tap does nothing.
        btnRechargeBooking.setOnClickListener(v -> {
            PaymentMethod retryPaymentMethod = PaymentUtils.findPaymentMethod(booking, paymentMethods);
            if (retryPaymentMethod != null) {
                // The last argument is true only for a card method when creditCards is empty; the
                // && means creditCards is read only for card methods.
                retryPaymentListener.onRetryPayment(
                        getAdapterPosition(),
                        booking.getId(),
                        retryPaymentMethod.getType(),
                        retryPaymentMethod.getId(),
                        retryPaymentMethod.isCreditCard() && creditCards.isEmpty());
            }
        });
    }

    private void bindRetryPaymentSelector() {
        // The selector is enabled only for credit card bookings; the click handler is attached
        // either way and passes the bound booking.
        rlRetryPaymentSelector.setEnabled(booking.isCreditCardPayment());
        rlRetryPaymentSelector.setOnClickListener(v -> paymentSelectorListener.onSelectPayment(booking));
    }

    // Credit card bookings pick their method from the credit card list.
    private PaymentMethod resolvePaymentMethod(Booking booking) {
        // The lookup uses the booking field; the only caller passes that same booking, so the
        // parameter only chooses the list.
        return PaymentUtils.findPaymentMethod(this.booking,
                booking.isCreditCardPayment() ? creditCards : paymentMethods);
    }

    private void showRetryPayment(Booking booking, PaymentMethod retryPaymentMethod) {
        // Order matters: the reset clears no-card state left by an earlier bind, the no-card check
        // may set it again, and bindPaymentMethod runs last so its error-text visibility wins.
        resetRetryLayout();
        showNoCreditCardLayout(booking);
        bindPaymentMethod(retryPaymentMethod);
    }

    private void resetRetryLayout() {
        llNoRetryPaymentLayout.setVisibility(View.GONE);
        btnRechargeBooking.setText(R.string.retry_payment);
    }

    private void showNoCreditCardLayout(Booking booking) {
        // Only a credit card booking with no saved cards swaps the button to the add-card label;
        // other bookings keep the retry label set by resetRetryLayout.
        if(booking.isCreditCardPayment() && creditCards.isEmpty()) {
            llNoRetryPaymentLayout.setVisibility(View.VISIBLE);
            btnRechargeBooking.setText(R.string.add_new_credit_card);
            tvErrorMessage.setVisibility(View.GONE);
        }
    }

    private void bindPaymentMethod(PaymentMethod retryPaymentMethod) {
        // With no method found, the button is disabled and the label shows a message chosen by the
        // booking's outstanding status.
        if (retryPaymentMethod != null) {
            bindRemainingBalance(retryPaymentMethod);
            tvRetryPaymentDisplay.setText(retryPaymentMethod.getDisplayName());
            ivRetryPaymentLogo.setVisibility(View.VISIBLE);
            ivRetryPaymentLogo.setImageResource(retryPaymentMethod.getIconRes(false));
            // updateRetryLoading below can still change this when payment is allowed.
            btnRechargeBooking.setEnabled(
                    isPaymentAllowed(retryPaymentMethod));

            tvErrorMessage.setVisibility(
                    shouldShowError(retryPaymentMethod) ?
                            View.VISIBLE :
                            View.GONE);

            // Example: a wallet holding 50,000 for a 45,000 booking is allowed; while the booking
            // is retrying the button is disabled with the spinner shown, otherwise enabled with it
            // hidden.
            updateRetryLoading(retryPaymentMethod);
        } else {
            tvRetryPaymentDisplay.setText(getNoMethodMessage());
            ivRetryPaymentLogo.setVisibility(View.GONE);
            btnRechargeBooking.setEnabled(false);
            tvErrorMessage.setVisibility(View.GONE);
            tvRemainingBalance.setVisibility(View.GONE);
        }
    }

    private void bindRemainingBalance(PaymentMethod retryPaymentMethod) {
        // A wallet that is neither loading, loaded nor in error changes neither view, so both keep
        // what the previous bind left.
        if (retryPaymentMethod.isWallet()) {
            if (retryPaymentMethod.isBalanceLoading()) {
                tvRemainingBalance.setVisibility(View.GONE);
                pbLoadingBalance.setVisibility(View.VISIBLE);
            } else if (retryPaymentMethod.isBalanceLoaded() || retryPaymentMethod.hasBalanceError()) {
                tvRemainingBalance.setVisibility(View.VISIBLE);
                pbLoadingBalance.setVisibility(View.GONE);

                tvRemainingBalance.setText(
                        String.format("%s %s",
                                retryPaymentMethod.getFormattedBalance(),
                                getContext().getString(R.string.idr_label)));
            }
        } else {
            tvRemainingBalance.setVisibility(View.GONE);
            pbLoadingBalance.setVisibility(View.GONE);
        }
    }

    private String getNoMethodMessage() {
        // Outstanding bookings fill no_available_message with the booking's payment name; others
        // get the prompt to choose a credit card.
        return booking.isOutstanding()
                ? String.format(context.getString(R.string.no_available_message),
                        booking.getPaymentName())
                : context.getString(R.string.choose_a_credit_card_message);
    }

    private boolean shouldShowError(PaymentMethod retryPaymentMethod) {
        // Requires a loaded balance, so no error appears while the balance is still loading or
        // after it failed.
        return !isPaymentAllowed(retryPaymentMethod)
                && retryPaymentMethod.isBalanceLoaded();
    }

    // Wallets need enough balance; other methods decide for themselves.
    private boolean isPaymentAllowed(PaymentMethod retryPaymentMethod) {
        return retryPaymentMethod.isWallet()
                ? hasEnoughBalance(retryPaymentMethod.getBalance())
                : retryPaymentMethod.isUsable();
    }

    private boolean hasEnoughBalance(double balance) {
        // An equal amount counts as enough: a balance of 20,000 against an amount of 20,000
        // returns true.
        return (balance >= booking.getAmount());
    }

    private void updateRetryLoading(PaymentMethod retryPaymentMethod) {
        // When payment is not allowed nothing changes here, so the button stays disabled from
        // bindPaymentMethod and pbLoading keeps its previous visibility.
        if (isPaymentAllowed(retryPaymentMethod)) {
            if (booking.isRetryingPayment()) {
                showRetryLoading();
            } else {
                hideRetryLoading();
            }
        }
    }

    private void showRetryLoading() {
        btnRechargeBooking.setEnabled(false);
        pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideRetryLoading() {
        btnRechargeBooking.setEnabled(true);
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Stored without a null check; the click lambdas call the listeners directly, so both must be
     * set before a tap.
     */
    public void setRetryPaymentListener(RetryPaymentListener retryPaymentListener) {
        this.retryPaymentListener = retryPaymentListener;
    }

    public void setPaymentSelectorListener(PaymentSelectorListener paymentSelectorListener) {
        this.paymentSelectorListener = paymentSelectorListener;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setCreditCards(List<PaymentMethod> creditCards) {
        this.creditCards = creditCards;
    }
}
