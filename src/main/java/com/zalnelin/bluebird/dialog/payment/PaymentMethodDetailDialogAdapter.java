/*
 * Lists the sub-options of one payment method in the second step of the payment picker. The owning
 * dialog sets the selected method, day and car type on the adapter before handing over items, and
 * each holder reads those adapter fields while binding a row. Rows are grouped: a row shows its
 * header text only when its group key differs from the row above. Rows that are not available for
 * the day and car type get dimmed text.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.util.ViewUtils;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

public class PaymentMethodDetailDialogAdapter extends BaseRecyclerAdapter {

    /**
     * Each row is compared with this value through equals to decide whether it shows the check
     * mark. A null value leaves every row unchecked.
     */
    private PaymentMethod selectedPaymentMethod;
    /**
     * carType and day are only passed on to PaymentMethod.isAvailable. These setters do not rebind
     * rows, so they must be called before items are shown.
     */
    private String carType;
    private String day;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    public PaymentMethodDetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_detail_payment, parent, false);
        return new PaymentMethodDetailViewHolder(parent.getContext(), view);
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

    public class PaymentMethodDetailViewHolder extends BaseViewHolder<PaymentMethod> {

        @BindView(R.id.option_item_layout)
        View itemLayout;
        @BindView(R.id.iv_item_check)
        ImageView ivItemCheck;
        @BindView(R.id.tv_display)
        TextView tvDisplay;
        @BindView(R.id.tv_expired)
        TextView tvExpiers;
        @BindView(R.id.tv_remaining_usage)
        TextView tvRemainingUsage;

        public PaymentMethodDetailViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(PaymentMethod model) {
            ivItemCheck.setVisibility(model.equals(selectedPaymentMethod) ? View.VISIBLE : View.GONE);
            bindDisplayText(model);
            bindExpiryDate(model);
            tvRemainingUsage.setText(model.getRemainingUsageText(getContext()));

            // Only the display text is dimmed here and the row itself is not disabled. The
            // dialog's detail click handler gates on isSelectable instead.
            if (model.isAvailable(day, carType)) {
                enableDisplay();
            } else {
                disableDisplay();
            }
        }

        private void bindDisplayText(PaymentMethod model) {
            PaymentMethod prevModel = null;
            // For the first row the position is 0, so prevIndex is -1 and the header shows. An
            // unattached holder reports NO_POSITION (-1), which gives -2 and also shows the
            // header.
            int prevIndex = getAdapterPosition() - 1;
            if (prevIndex >= 0) prevModel = (PaymentMethod) PaymentMethodDetailDialogAdapter.this.getItem(prevIndex);

            // Items of the same group as the previous one hide their header text
            if (prevModel != null) {
                // Example: group keys A, A, B show headers on rows 0 and 2 only. This relies on
                // items of one group sitting next to each other in the list.
                if (model.getGroupKey().equals(prevModel.getGroupKey())) {
                    tvDisplay.setVisibility(View.GONE);
                } else {
                    tvDisplay.setVisibility(View.VISIBLE);
                }
            } else {
                tvDisplay.setVisibility(View.VISIBLE);
            }

            // A null or empty detail shows the name alone. Otherwise name X and detail Y render as
            // "X - Y".
            if (TextUtils.isEmpty(model.getDetail())) {
                tvDisplay.setText(model.getDisplayName());
            } else {
                tvDisplay.setText(String.format("%s - %s", model.getDisplayName(), model.getDetail()));
            }
        }

        private void bindExpiryDate(PaymentMethod model) {
            // expired_at serves as the format string, and the expiry date formatted as dd/MM/yyyy
            // is its only argument.
            tvExpiers.setText(String.format(getContext().getString(R.string.expired_at), model.getFormattedExpiryDate("dd/MM/yyyy")));
        }

        private void enableDisplay() {
            ViewUtils.setTextAlpha(tvDisplay, 1f, false);
        }

        private void disableDisplay() {
            // Unavailable rows use alpha 0.4, the same value the main payment list uses for
            // unavailable items.
            ViewUtils.setTextAlpha(tvDisplay, 0.4f, true);
        }

    }
}
