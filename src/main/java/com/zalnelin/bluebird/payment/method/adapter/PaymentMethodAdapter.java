/*
 * Turns PaymentMethod items into list rows. Every item uses the same row layout, and each holder's
 * bind sets the icon, name, action icon, balance and a full or dimmed look from the method's
 * flags. List storage, item lookup and click dispatch are inherited from BaseRecyclerAdapter.
 */
package com.zalnelin.bluebird.payment.method.adapter;

import android.content.Context;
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
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.util.ViewUtils;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

import me.grantland.widget.AutofitTextView;

public class PaymentMethodAdapter extends BaseRecyclerAdapter {

    /**
     * viewType is ignored, so every row uses payment_item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPaymentMethodViewHolder(parent, viewType);
    }

    public PaymentMethodViewHolder createPaymentMethodViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_item, parent, false);
        return new PaymentMethodViewHolder(parent.getContext(), view);
    }

    public static class PaymentMethodViewHolder extends BaseViewHolder<PaymentMethod> {

        @BindView(R.id.iv_payment_action)
        ImageView ivPaymentAction;

        @BindView(R.id.iv_payment_image)
        ImageView ivPaymentImage;

        @BindView(R.id.tv_payment_name)
        AutofitTextView paymentName;

        @BindView(R.id.pb_loading)
        ProgressBar pbLoading;

        @BindView(R.id.tv_payment_balance)
        TextView tvPaymentBalance;

        public PaymentMethodViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * The icon comes from getIconRes(false). The enabled flag chooses full or 0.4 alpha for
         * the icon and the name.
         */
        @Override
        public void bind(PaymentMethod paymentMethod) {
            ivPaymentAction.setVisibility(paymentMethod.isActionAvailable() ? View.VISIBLE : View.GONE);
            ivPaymentImage.setImageDrawable(ContextCompat.getDrawable(getContext(), paymentMethod.getIconRes(false)));
            ivPaymentImage.setContentDescription(paymentMethod.getContentDescription());
            paymentName.setText(paymentMethod.getName());

            updateBalance(paymentMethod);

            if (paymentMethod.isEnabled()) {
                showEnabledState();
            } else {
                showDisabledState();
            }
        }

        /**
         * Visibility is set only inside the branch that matches. A method that supports a balance
         * but is neither loading, loaded nor in error keeps whatever this recycled holder showed
         * last. A loaded or failed balance shows as the balance, a space, then the idr_label
         * string. isBalanceHidden is checked afterwards and hides only the text, not the progress
         * bar.
         */
        private void updateBalance(PaymentMethod paymentMethod) {
            if (paymentMethod.isBalanceSupported()) {
                if (paymentMethod.isBalanceLoading()) {
                    tvPaymentBalance.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.VISIBLE);
                } else if (paymentMethod.isBalanceLoaded() || paymentMethod.hasBalanceError()) {
                    tvPaymentBalance.setVisibility(View.VISIBLE);
                    pbLoading.setVisibility(View.GONE);
                    tvPaymentBalance.setText(String.format("%s %s", paymentMethod.getBalance(), getContext().getString(R.string.idr_label)));
                }

                if (paymentMethod.isBalanceHidden()) {
                    tvPaymentBalance.setVisibility(View.GONE);
                }
            } else {
                tvPaymentBalance.setVisibility(View.GONE);
                pbLoading.setVisibility(View.GONE);
            }
        }

        /**
         * Restores icon and name to full opacity; showDisabledState dims both to 0.4.
         */
        private void showEnabledState() {
            ViewUtils.setImageAlpha(ivPaymentImage, 1f);
            ViewUtils.setTextAlpha(paymentName, 1f, false);
        }

        private void showDisabledState() {
            ViewUtils.setImageAlpha(ivPaymentImage, 0.4f);
            ViewUtils.setTextAlpha(paymentName, 0.4f, true);
        }
    }

}
