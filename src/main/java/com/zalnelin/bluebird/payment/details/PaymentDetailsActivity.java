/*
 * Shows one saved payment method passed in the launching intent, either an e-voucher or a credit
 * card, and lets a card be edited or removed. On start it reads the method, fills the matching
 * layout, then asks the presenter for the user's bookings. The presenter answers through
 * onBookingsLoaded, onShowError, onRemoveSuccess and onRemoveError. A removal waits for that
 * booking list, because a card tied to an active booking is refused here before any remove request
 * is sent. Editing opens the credit card screen for a result, and an OK result is passed straight
 * back to this screen's caller.
 */
package com.zalnelin.bluebird.payment.details;

import com.ykhdzr.flow.Flow;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BaseActivity;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.dialog.payment.RemoveCreditCardConfirmDialog;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.payment.creditcard.CreditCardActivity;
import com.zalnelin.bluebird.util.ToolbarHelper;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class PaymentDetailsActivity extends BaseActivity implements PaymentDetailsContract.View {

    @BindView(R.id.btn_delete_cc) Button btnDelete;
    @BindView(R.id.btn_edit_cc) Button btnEdit;
    @BindView(R.id.center_view) View centerView;
    @BindView(R.id.rl_credit_card) View creditCardLayout;
    @BindView(R.id.ecv_card_layout) View ecvCardLayout;
    @BindView(R.id.iv_card_type) ImageView ivCardType;
    @BindView(R.id.tv_card_number) TextView tvCardNumber;
    @BindView(R.id.tv_cvv) TextView tvCvv;
    @BindView(R.id.tv_cvv_label) TextView tvCvvLable;
    @BindView(R.id.tv_ecv_name) TextView tvEcvName;
    @BindView(R.id.tv_ecv_remaining_budget) TextView tvEcvRemainingBudget;
    @BindView(R.id.tv_ecv_remaining_trip) TextView tvEcvRemainingTrip;
    @BindView(R.id.tv_expired) TextView tvExpires;
    @BindView(R.id.tv_payment_detail_information) TextView tvPaymentDetailInformation;

    /**
     * Filled by AndroidInjection.inject in initComponents, so it is null before that call.
     */
    @Inject PaymentDetailsPresenter presenter;

    /**
     * Set from the "payment_method" extra; the populate and removal steps all read it.
     */
    private PaymentMethod paymentMethod;
    /**
     * Null until the first onBookingsLoaded; removeCard treats null as "not loaded yet".
     */
    private List<Booking> bookings;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_details;
    }

    /**
     * Only configures the back button; the title is set later by setTitleText in populateDetails.
     */
    @Override
    public void clearText(TextView toolbarTitle) {
        ToolbarHelper.with(getToolbar())
                     .showBackButton()
                     .apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the edit screen is handled: its data is forwarded to this
        // activity's caller and this screen closes, so the caller receives the edit result
        // directly.
        if (requestCode == CreditCardActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void initComponents() {
        // Injection has to run first because the presenter is used at the end of this method.
        AndroidInjection.inject(this);
        readPaymentMethod();
        populateDetails();

        // The loading state stays up until onBookingsLoaded or onShowError hides it.
        showLoading();
        presenter.loadBookings();
    }

    private void readPaymentMethod() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            paymentMethod = bundle.getParcelable("payment_method");
        }
    }

    private void populateDetails() {
        // The two checks are independent ifs; a method that is neither an eCV nor a credit card
        // leaves the layout as inflated.
        if (paymentMethod.isEcv()) {
            setButtonsVisibility(true);
            setupEcvDetails();
            setTitleText(getString(R.string.evoucher_detail_title));
        }

        if (paymentMethod.isCreditCard()) {
            setButtonsVisibility(false);
            setupCreditCardDetails();
            setTitleText(getString(R.string.credit_card_detail_title));
            // The note is shown only for cards that cannot be removed, which are also the cards
            // whose delete button is disabled.
            tvPaymentDetailInformation.setVisibility(paymentMethod.isRemovable() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The flag picks the layout: true shows the voucher layout and hides the card layout, the
     * spacer and both buttons, and false does the reverse. In both cases the delete button's
     * enabled state follows isRemovable.
     */
    private void setButtonsVisibility(boolean isEcv) {
        ecvCardLayout.setVisibility(isEcv ? View.VISIBLE : View.GONE);
        creditCardLayout.setVisibility(isEcv ? View.GONE : View.VISIBLE);
        centerView.setVisibility(isEcv ? View.GONE : View.VISIBLE);
        btnDelete.setVisibility(isEcv ? View.GONE : View.VISIBLE);
        btnDelete.setEnabled(paymentMethod.isRemovable());
        btnEdit.setVisibility(isEcv ? View.GONE : View.VISIBLE);
    }

    private void setupEcvDetails() {
        String ecvName = paymentMethod.getDisplayName();

        // An empty display name keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(ecvName)) {
            tvEcvName.setText(ecvName);
        }

        tvEcvRemainingBudget.setText(paymentMethod.getRemainingBudgetText(this));
        tvEcvRemainingTrip.setText(paymentMethod.getRemainingTripText(this));
    }

    private void setupCreditCardDetails() {
        // The CVV label and value are always hidden on this screen.
        tvCvvLable.setVisibility(View.GONE);
        tvCvv.setVisibility(View.GONE);

        String cardNumber = paymentMethod.getCardNumber();
        String expiry = paymentMethod.getExpiryMonth() + "/" + paymentMethod.getExpiryYear();

        if (!TextUtils.isEmpty(cardNumber)) {
            // Keeps only the last four characters and masks the rest in the card type's grouping:
            // a number ending in 4321 shows as "**** ****** *4321" for Amex and "**** **** ****
            // 4321" otherwise.
            String lastFourCharacters = cardNumber.substring(cardNumber.length() - 4);

            tvCardNumber.setText(paymentMethod.isAmex() ? String.format("**** ****** *%s", lastFourCharacters)
                    : String.format("**** **** **** %s", lastFourCharacters));
        }

        ivCardType.setImageResource(paymentMethod.getIconRes(false));

        // The expiry, month then year joined by a slash, is shown only when a card holder name is
        // present; otherwise the not-available string is shown.
        if (!TextUtils.isEmpty(paymentMethod.getCardHolder())) {
            tvExpires.setText(expiry);
        } else {
            tvExpires.setText(R.string.na);
        }
    }

    @OnClick(R.id.btn_delete_cc)
    public void removeCreditCard() {
        RemoveCreditCardConfirmDialog dialog = RemoveCreditCardConfirmDialog.newInstance();
        // The removal runs only if the user confirms in the dialog.
        dialog.setDialogButtonListener(this::removeCard);
        dialog.showDialog(getFragmentManager());
    }

    @OnClick(R.id.btn_edit_cc)
    public void editCreditCard() {
        Bundle bundle = new Bundle();
        // The flag opens the credit card screen in edit mode, and the request code matches the
        // check in onActivityResult.
        bundle.putBoolean("is_edit_credit_card", true);
        Flow.with(this)
            .requestCode(CreditCardActivity.REQUEST_CODE)
            .extras(bundle)
            .start(CreditCardActivity.class);
    }

    private void removeCard() {
        // If the bookings are not loaded yet, this starts another load and returns.
        // onBookingsLoaded only stores the list, so the user has to confirm the removal again
        // afterwards.
        if (bookings == null) {
            showLoading();
            presenter.loadBookings();
        } else if (isCardInUse()) {
            MessageToaster.show(this, getString(R.string.credit_card_in_use));
        } else {
            showLoading();
            // Both buttons are disabled while the request is pending so it cannot be sent twice;
            // onRemoveError enables them again.
            btnDelete.setEnabled(false);
            btnEdit.setEnabled(false);
            presenter.removePaymentMethod(paymentMethod.getId());
        }
    }

    /**
     * True when any booking paid with this method is neither cancelled nor completed. Because &&
     * binds tighter than ||, each step is (match and still active) or the earlier result, so one
     * hit stays true to the end. An empty list gives false.
     */
    private boolean isCardInUse() {
        boolean isCardInUse = false;

        for (Booking booking : bookings) {
            isCardInUse = booking.getPaymentId().equals(paymentMethod.getId())
                    && !booking.isCancelled()
                    && !booking.isCompleted() || isCardInUse;
        }

        return isCardInUse;
    }

    @Override
    public void onRemoveSuccess() {
        hideLoading();
        // The screen closes only after the success toast calls back through its listener.
        MessageToaster.withListener(this::finish)
                      .show(this, getString(R.string.remove_credit_card_success));
    }

    @Override
    public void onRemoveError(String errorMessage) {
        hideLoading();
        btnDelete.setEnabled(true);
        btnEdit.setEnabled(true);

        MessageToaster.show(this, errorMessage);
    }

    @Override
    public void onBookingsLoaded(List<Booking> bookings) {
        // This is the list isCardInUse checks; a later load replaces it.
        this.bookings = bookings;
        hideLoading();
    }

    @Override
    public void onShowError(String errorMessage) {
        hideLoading();
        MessageToaster.show(this, errorMessage);
    }
}
