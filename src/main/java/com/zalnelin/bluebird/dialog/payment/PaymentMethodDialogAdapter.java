/*
 * Lists the top-level payment methods in the payment picker, one row per method. The owning dialog
 * sets the selection, day and car type on the adapter before items arrive, and each holder reads
 * them when binding. Binding a row sets the icon and title, an action link for codes accepted by
 * PaymentUtils.isEcvPayment, the balance or a spinner, remaining usage with expiry, the enabled
 * state and the check mark. Tapping the action link opens EcvDetailsActivity for that row's
 * method.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.util.ViewUtils;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.payment.ecv.details.EcvDetailsActivity;

public class PaymentMethodDialogAdapter extends BaseRecyclerAdapter {

    /**
     * A row is checked when it equals this method or when its details list contains it. That way a
     * parent row shows the check for a chosen detail.
     */
    private PaymentMethod selectedPaymentMethod;
    private String carType;
    private String day;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPaymentMethodViewHolder(parent, viewType);
    }

    public PaymentMethodViewHolder createPaymentMethodViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_payment, parent, false);
        return new PaymentMethodViewHolder(parent.getContext(), view);
    }

    public void setSelectedPaymentMethod(PaymentMethod selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDay(String day) {
        this.day = day;
    }

    protected class PaymentMethodViewHolder extends BaseViewHolder<PaymentMethod> {

        @BindView(R.id.option_item_layout)
        View itemLayout;
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.iv_item_check)
        ImageView ivItemCheck;
        @BindView(R.id.pb_balance_loading)
        ProgressBar pbBalanceLoading;
        @BindView(R.id.tv_option_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_action)
        TextView tvItemAction;
        @BindView(R.id.iv_item_balance)
        TextView tvItemBalance;
        @BindView(R.id.tv_item_remaining)
        TextView tvItemRemaining;
        @BindView(R.id.tv_expired)
        TextView tvExpired;

        /**
         * Stored from the constructor for the drawable lookup in bind. Other lookups go through
         * getContext from the base holder.
         */
        private final Context context;

        public PaymentMethodViewHolder(Context context, View itemView) {
            super(context, itemView);
            this.context = context;
        }

        @Override
        public void bind(PaymentMethod model) {
            // getIconRes(true) must return an existing drawable id, because
            // ContextCompat.getDrawable throws Resources.NotFoundException for an unknown one.
            ivItemIcon.setImageDrawable(ContextCompat.getDrawable(context, model.getIconRes(true)));
            ivItemIcon.setContentDescription(model.getContentDescription());
            tvItemTitle.setText(model.getTitle());
            tvItemAction.setVisibility(isActionAvailable(model.getCode()) ? View.VISIBLE : View.GONE);
            // The listener is reset on every bind, even when the link is hidden, so a recycled row
            // always opens the details of its current model.
            tvItemAction.setOnClickListener(view -> openEcvDetails(model));
            // Expiry starts hidden, and only showRemaining can reveal it again, so a recycled row
            // never keeps an old date.
            tvExpired.setVisibility(View.GONE);
            showBalance(model);
            showRemaining(model);

            if (model.isAvailable(day, carType)) {
                enableItem();
            } else {
                disableItem();
            }
            // The check mark does not depend on availability, so an unavailable selected method
            // still shows as checked.
            ivItemCheck.setVisibility(isChecked(model) ? View.VISIBLE : View.GONE);
        }

        private boolean isActionAvailable(String paymentMethodCode) {
            return PaymentUtils.isEcvPayment(paymentMethodCode);
        }

        private void openEcvDetails(PaymentMethod model) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("payment_method", model);
            bundle.putBoolean("is_close_back_action", true);

            Intent intent = new Intent(getContext(), EcvDetailsActivity.class);
            intent.putExtras(bundle);
            // Starting an activity this way needs a context that can start one, such as an
            // Activity context; other contexts would need a new-task flag.
            getContext().startActivity(intent);
        }

        private void showBalance(PaymentMethod model) {
            // While loading, only the spinner shows. Once loaded or failed, the row shows the
            // balance followed by the idr_label string.
            if (model.isBalanceSupported()) {
                if (model.isBalanceLoading()) {
                    tvItemBalance.setVisibility(View.GONE);
                    pbBalanceLoading.setVisibility(View.VISIBLE);
                } else if (model.isBalanceLoaded() || model.hasBalanceError()) {
                    tvItemBalance.setVisibility(View.VISIBLE);
                    pbBalanceLoading.setVisibility(View.GONE);
                    // Example: a balance of 50000 renders as 50000, a space, then the idr_label
                    // string.
                    tvItemBalance.setText(String.format("%s %s", model.getBalance(), getContext().getString(R.string.idr_label)));
                }
                // A hidden balance overrides the states above, but the spinner is left as set, so
                // a loading hidden balance still shows the spinner.
                if (model.isBalanceHidden()) tvItemBalance.setVisibility(View.GONE);
            } else {
                tvItemBalance.setVisibility(View.GONE);
                pbBalanceLoading.setVisibility(View.GONE);
            }
        }

        private void showRemaining(PaymentMethod model) {
            if (model.hasRemainingUsage()) {
                tvItemRemaining.setVisibility(View.VISIBLE);
                tvItemRemaining.setVisibility(View.VISIBLE);
                tvItemRemaining.setText(model.getRemainingUsageText(getContext()));
                // Expiry shows only for a non-null, empty details list. A null list or one with
                // entries hides it.
                if (model.getDetails() != null && model.getDetails().isEmpty()) {
                    tvExpired.setVisibility(View.VISIBLE);
                    tvExpired.setText(String.format(getContext().getString(R.string.expired_at), model.getFormattedExpiryDate("dd/MM/yyyy")));
                } else {
                    tvExpired.setVisibility(View.GONE);
                }
            } else {
                tvItemRemaining.setVisibility(View.GONE);
            }
        }

        private void enableItem() {
            ViewUtils.setImageAlpha(ivItemIcon, 1f);
            ViewUtils.setTextAlpha(tvItemTitle, 1f, false);
            itemLayout.setEnabled(true);
        }

        private void disableItem() {
            ViewUtils.setImageAlpha(ivItemIcon, 0.4f);
            // Dims the icon and title to 0.4 and disables the row layout. The dialog still checks
            // isAvailable itself when a row is tapped.
            ViewUtils.setTextAlpha(tvItemTitle, 0.4f, true);
            itemLayout.setEnabled(false);
        }

        private boolean isChecked(PaymentMethod model) {
            // Example: if detail D is selected and D is in method M's details, M is checked. Null
            // or empty details fall back to plain equality.
            return model.equals(selectedPaymentMethod)
                    || (model.getDetails() != null
                    && !model.getDetails().isEmpty()
                    && model.getDetails().contains(selectedPaymentMethod));
        }
    }
}
