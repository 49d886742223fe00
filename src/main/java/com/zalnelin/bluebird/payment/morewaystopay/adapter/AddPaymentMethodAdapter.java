/*
 * Supplies rows for a list of payment options, and each row shows the option's image, its name,
 * and either an added mark or an Add button. Rows are inflated from one layout and wrapped in a
 * holder that binds a PaymentOption. On each bind the adapter hands the holder its item-click
 * listener. A tap on Add then reports the row's current position to that listener.
 */
package com.zalnelin.bluebird.payment.morewaystopay.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.model.payment.PaymentOption;

public class AddPaymentMethodAdapter extends BaseRecyclerAdapter {

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return newViewHolder(parent, viewType);
  }

  /** The row's Add button tells the adapter's listener. */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The holder's click lambda reads listener only when tapped, so setting it after the
    // superclass bind still takes effect for this row.
    super.onBindViewHolder(holder, position);
    ((AddPaymentMethodViewHolder) holder).setListener(getOnItemClickListener());
  }

  public AddPaymentMethodViewHolder newViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_add_payment, parent, false);
    return new AddPaymentMethodViewHolder(parent.getContext(), view);
  }

  public static class AddPaymentMethodViewHolder extends BaseViewHolder<PaymentOption> {
    private OnItemClickListener listener;

    @BindView(R.id.rl_item)
    RelativeLayout llItem;
    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id.iv_payment_added)
    ImageView ivPaymentAdded;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    public AddPaymentMethodViewHolder(Context context, View itemView) {
      super(context, itemView);
    }

    public void setListener(OnItemClickListener listener) {
      this.listener = listener;
    }

    @Override
    public void bind(PaymentOption item) {
      // The background is reset on every bind because holders are reused across rows.
      llItem.setBackground(
              ContextCompat.getDrawable(getContext(), R.color.colorWhite)
      );
      // With memory and disk caching both off, the image is fetched again on each bind, and the
      // icon for the option's code shows until it arrives.
      Glide.with(getContext())
              .load(item.getImageUrl())
              .skipMemoryCache(true)
              .dontAnimate()
              .placeholder(PaymentUtils.getIconRes(item.getCode()))
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .into(ivPayment);
      tvPayment.setText(item.getName());

      // Both views are set in each branch so that a reused row does not keep the previous option's
      // state.
      if (item.isAdded()) {
        ivPaymentAdded.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.GONE);
      } else {
        ivPaymentAdded.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
      }

      tvAdd.setOnClickListener(v -> {
        if (listener != null) {
          // The position is read at tap time, so it reflects any change to the list since the
          // bind.
          listener.onItemClick(getAdapterPosition());
        }
      });
    }
  }
}
