/*
 * Assigns the holder's three TextView fields from the row view and clears them again on unbind,
 * following the ButterKnife binding pattern.
 */
package com.zalnelin.bluebird.payment.wallet.paypro.dashboard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PayproTransactionHistoryViewHolder_ViewBinding implements Unbinder {
  private PayproTransactionHistoryViewHolder target;

  public PayproTransactionHistoryViewHolder_ViewBinding(PayproTransactionHistoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view is not a TextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PayproTransactionHistoryViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping references to the row's views.
    target.tvAmount = null;
    target.tvDate = null;
    target.tvTitle = null;
  }
}
