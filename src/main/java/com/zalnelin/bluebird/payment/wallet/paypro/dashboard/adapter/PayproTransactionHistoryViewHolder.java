/*
 * Fills one row of the PayPro transaction history list from a PayproTransaction. The title shows
 * the id, the amount shows the formatted value followed by a currency label, and the date goes
 * through DateFormatter. The three TextViews are assigned by the matching _ViewBinding class.
 */
package com.zalnelin.bluebird.payment.wallet.paypro.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.DateFormatter;
import com.zalnelin.bluebird.model.paypro.PayproTransaction;

public class PayproTransactionHistoryViewHolder extends BaseViewHolder<PayproTransaction> {
  @BindView(R.id.tv_amount) TextView tvAmount;
  @BindView(R.id.tv_date) TextView tvDate;
  @BindView(R.id.tv_title) TextView tvTitle;

  /**
   * Kept so bind can look up the currency label string resource.
   */
  private Context context;

  public PayproTransactionHistoryViewHolder(Context context, View itemView) {
    super(context, itemView);
    this.context = context;
  }

  @Override
  public void bind(PayproTransaction item) {
    // The numeric id is shown as plain decimal text, e.g. 42 becomes "42".
    tvTitle.setText(Long.toString(item.getId()));

    // Joins the formatted amount and the label with one space; the amount is turned into a string
    // first because CurrencyFormatter.format is given text here.
    tvAmount.setText(String.format("%s %s",
        CurrencyFormatter.format(String.valueOf(item.getAmount())),
        context.getString(R.string.idr_label)));

    tvDate.setText(DateFormatter.format(item.getDate()));
  }
}
