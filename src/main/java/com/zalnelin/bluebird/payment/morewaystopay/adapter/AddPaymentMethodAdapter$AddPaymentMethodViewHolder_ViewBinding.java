/*
 * Looks up the five views of one add-payment row in an item view and assigns them to the view
 * holder's fields, then nulls them all on unbind. It implements Unbinder directly, so unlike the
 * activity bindings it has no superclass binding to chain to. Each lookup throws if the row layout
 * lacks the id or holds a different view type.
 */
package com.zalnelin.bluebird.payment.morewaystopay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class AddPaymentMethodAdapter$AddPaymentMethodViewHolder_ViewBinding implements Unbinder {

  private AddPaymentMethodAdapter.AddPaymentMethodViewHolder target;

  public AddPaymentMethodAdapter$AddPaymentMethodViewHolder_ViewBinding(AddPaymentMethodAdapter.AddPaymentMethodViewHolder target,
                                                                        View source) {
    this.target = target;

    target.ivPayment = Utils.findRequiredViewAsType(source, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    target.ivPaymentAdded = Utils.findRequiredViewAsType(source, R.id.iv_payment_added, "field 'ivPaymentAdded'", ImageView.class);
    // The field named llItem receives the RelativeLayout with id rl_item; renaming the holder's
    // field requires changing this assignment too.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'llItem'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPaymentMethodAdapter.AddPaymentMethodViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivPayment = null;
    target.ivPaymentAdded = null;
    target.llItem = null;
    target.tvAdd = null;
    target.tvPayment = null;
  }
}
