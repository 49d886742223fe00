/*
 * Finds the five views of a payment row in the inflated item view and stores them in the holder's
 * fields; unbind sets them back to null.
 */
package com.zalnelin.bluebird.payment.method.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

import me.grantland.widget.AutofitTextView;

public class PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodAdapter.PaymentMethodViewHolder target;

  /**
   * Every lookup is required. A missing id or a view of another type throws here, so the row
   * layout must contain all five views with these types.
   */
  public PaymentMethodAdapter$PaymentMethodViewHolder_ViewBinding(
      PaymentMethodAdapter.PaymentMethodViewHolder target, View source) {
    this.target = target;

    target.ivPaymentAction = Utils.findRequiredViewAsType(source, R.id.iv_payment_action, "field 'ivPaymentAction'", ImageView.class);
    target.ivPaymentImage = Utils.findRequiredViewAsType(source, R.id.iv_payment_image, "field 'ivPaymentImage'", ImageView.class);
    target.paymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'paymentName'", AutofitTextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.tvPaymentBalance = Utils.findRequiredViewAsType(source, R.id.tv_payment_balance, "field 'tvPaymentBalance'", TextView.class);
  }

  /**
   * A second call throws because the target reference is cleared before the fields.
   */
  @Override
  public void unbind() {
    PaymentMethodAdapter.PaymentMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivPaymentAction = null;
    target.ivPaymentImage = null;
    target.paymentName = null;
    target.pbLoading = null;
    target.tvPaymentBalance = null;
  }
}
