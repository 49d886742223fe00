/*
 * Shows the payment icon, payment name and promotion text at the top of a trip detail list.
 * Callers push these values through the three setters and then call bind. bind ignores its item
 * argument and reads only the stored fields, so the setters must run before bind for new values to
 * appear.
 */
package com.zalnelin.bluebird.triphistory.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.triphistory.detail.TripDetailItem;

public class TripHistoryDetaiHeaderViewHolder extends BaseViewHolder<TripDetailItem> {

    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id.tv_payment_name)
    TextView tvPaymentName;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;

    private Drawable paymentIcon;
    private String paymentName;
    private String promotionText;

    public TripHistoryDetaiHeaderViewHolder(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bind(TripDetailItem item) {
        // A null icon, or a null or empty name or promotion, leaves that view showing whatever it
        // already had instead of clearing it.
        if (paymentIcon != null) {
            ivPayment.setImageDrawable(paymentIcon);
        }

        if (!TextUtils.isEmpty(paymentName)) {
            tvPaymentName.setText(paymentName);
        }

        if (!TextUtils.isEmpty(promotionText)) {
            tvPromotion.setText(promotionText);
        }
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setPaymentIcon(Drawable paymentIcon) {
        this.paymentIcon = paymentIcon;
    }

    public void setPromotion(String promotionText) {
        this.promotionText = promotionText;
    }
}
