/*
 * Success dialog shown after a payment method is added, built on the shared content dialog. Both
 * factories store the content text and the source screen, and the second also stores the added
 * method. setupViews reads these back and shows the back button only for one source. It then
 * relabels the main button and fills a detail block for trip voucher or isEcv methods. Back taps
 * go to an optional listener.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.DialogButtonListener;
import com.zalnelin.bluebird.dialog.customcontent.CustomContentDialog;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;

public final class AddPaymentMethodSuccessDialog extends CustomContentDialog {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_dialog)
    Button btnDialog;
    @BindView(R.id.rl_detail_content)
    View rlDetailContent;
    @BindView(R.id.tv_expired)
    TextView tvExpires;
    @BindView(R.id.tv_expires_title)
    TextView tvExpiresTitle;
    @BindView(R.id.tv_max_trip)
    TextView tvMaxTrip;
    @BindView(R.id.tv_max_trip_title)
    TextView tvMaxTripTitle;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_sender_title)
    TextView tvSenderTitle;

    private String sourceAddPayment;
    private PaymentMethod paymentMethod;
    private DialogButtonListener dismissListener;

    public static AddPaymentMethodSuccessDialog newInstance(String content, String sourceAddPayment) {
        AddPaymentMethodSuccessDialog dialog = new AddPaymentMethodSuccessDialog();
        Bundle args = new Bundle();
        args.putString("dialog_content", content);
        args.putString("source_add_payment", sourceAddPayment);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Use this factory when the detail block should be filled. The other factory stores no method,
     * so the block is left as the layout sets it.
     */
    public static AddPaymentMethodSuccessDialog newInstanceWithMethod(String content, PaymentMethod paymentMethod,
                                                                      String sourceAddPayment) {
        AddPaymentMethodSuccessDialog dialog = new AddPaymentMethodSuccessDialog();
        Bundle args = new Bundle();
        args.putString("dialog_content", content);
        args.putParcelable("payment_method", paymentMethod);
        args.putString("source_add_payment", sourceAddPayment);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void setupViews() {
        // The base setup runs first, so the shared views are ready before the values here are read
        // and shown.
        super.setupViews();
        loadContent();
        showContent();
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        sourceAddPayment = getArguments().getString("source_add_payment");
        // A missing key gives null. A null source hides the back button, and a null method skips
        // the details.
        paymentMethod = getArguments().getParcelable("payment_method");
    }

    @Override
    protected void showContent() {
        super.showContent();
        // equals is called on the constant, so a null source hides the button instead of throwing.
        btnBack.setVisibility(PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue().equals(sourceAddPayment) ? View.VISIBLE : View.GONE);
        btnDialog.setText(getString(R.string.get_started));

        populatePaymentDetails();
    }

    private void populatePaymentDetails() {
        // This only ever sets the block visible, and a null method leaves it untouched. If the
        // method is neither kind, the block is shown but its rows keep the text from the layout.
        if (paymentMethod != null) {
            rlDetailContent.setVisibility(View.VISIBLE);
            if (paymentMethod.isTripVoucher()) {
                // colon_label is formatted with the inner label string as its argument, and each
                // title is built the same way.
                tvExpiresTitle.setText(getString(R.string.colon_label, getString(R.string.expired_date)));
                tvSenderTitle.setText(getString(R.string.colon_label, getString(R.string.sender)));
                tvMaxTripTitle.setText(getString(R.string.colon_label, getString(R.string.max_trip)));

                tvExpires.setText(paymentMethod.getFormattedExpiryDate("dd/MM/yyyy"));
                tvMaxTrip.setText(paymentMethod.getTripCount());
                tvSender.setText(paymentMethod.getSender());
            } else if (paymentMethod.isEcv()) {
                tvExpiresTitle.setText(getString(R.string.colon_label, getString(R.string.remaining_trip)));
                tvSenderTitle.setText(getString(R.string.colon_label, getString(R.string.sender)));
                tvMaxTripTitle.setText(getString(R.string.colon_label, getString(R.string.remaining_budget)));

                tvExpires.setText(paymentMethod.getTripCount());
                tvMaxTrip.setText(paymentMethod.getBudget());
                tvSender.setText(paymentMethod.getSender());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_add_payment_method_success;
    }

    @Override
    protected boolean keepOpenOnButtonClick() {
        return true;
    }

    @OnClick
    public void backClicked() {
        // The dialog does not dismiss itself here, so closing it is left to the listener. With no
        // listener set, the tap does nothing.
        if (dismissListener != null) {
            dismissListener.onButtonClick();
        }
    }

    public void setDismissListener(DialogButtonListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
