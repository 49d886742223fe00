/*
 * Recycler adapter for the add payment list. It inflates the same row layout for every view type
 * and binds each PaymentOption to an icon and a name. Storing items and handling clicks come from
 * the base adapter, which the dialog calls through setItems and setOnItemClickListener.
 */
package com.zalnelin.bluebird.dialog.payment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.util.PaymentUtils;

public class AddPaymentMethodDialogAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AddPaymentMethodViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_payment, parent, false);

        return new AddPaymentMethodViewHolder(parent.getContext(), view);
    }

    /**
     * Inner class, not static, so each holder keeps a reference to its adapter.
     */
    protected class AddPaymentMethodViewHolder extends BaseViewHolder<PaymentOption> {

        @BindView(R.id.iv_payment)
        ImageView ivPayment;
        @BindView(R.id.iv_payment_added)
        ImageView ivPaymentAdded;
        @BindView(R.id.tv_payment)
        TextView tvPayment;

        public AddPaymentMethodViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(PaymentOption paymentOption) {
            // Loads the option's image URL with both the memory and disk caches skipped, so the
            // image is fetched again on every bind. Until it loads, the local icon for the
            // option's code is shown.
            Glide.with(getContext())
                    .load(paymentOption.getImageUrl())
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(PaymentUtils.getIconRes(paymentOption.getCode()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivPayment);
            tvPayment.setText(paymentOption.getName());
        }
    }
}
