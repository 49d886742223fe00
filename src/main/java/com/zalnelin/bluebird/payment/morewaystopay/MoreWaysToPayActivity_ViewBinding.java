/*
 * Assigns the more-ways-to-pay screen's recycler view field from the layout and clears it on
 * unbind, on top of the base activity's own bindings.
 */
package com.zalnelin.bluebird.payment.morewaystopay;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class MoreWaysToPayActivity_ViewBinding extends BaseActivity_ViewBinding {

  private MoreWaysToPayActivity target;

  public MoreWaysToPayActivity_ViewBinding(MoreWaysToPayActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a layout change
    // fails when the screen is created.
    target.rvAddPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_add_payment_method, "field 'rvAddPaymentMethod'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws; target is nulled before the fields so the binding counts as cleared.
    MoreWaysToPayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvAddPaymentMethod = null;

    super.unbind();
  }
}
