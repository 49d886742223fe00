/*
 * Looks up the three header views in the row's layout and stores them on the holder, then clears
 * those fields again on unbind.
 */
package com.zalnelin.bluebird.triphistory.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class TripHistoryDetaiHeaderViewHolder_ViewBinding implements Unbinder {
  private TripHistoryDetaiHeaderViewHolder target;

  public TripHistoryDetaiHeaderViewHolder_ViewBinding(TripHistoryDetaiHeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch shows up as soon as the holder is bound.
    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
  }

  @Override
  public void unbind() {
    TripHistoryDetaiHeaderViewHolder target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayment = null;
    target.tvPaymentName = null;
    target.tvPromotion = null;
  }
}
